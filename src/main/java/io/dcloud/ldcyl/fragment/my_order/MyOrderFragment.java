/*
 * Shows the order records matching the orderType and status arguments in a paged, pull-to-refresh
 * list, and lets each row pay, cancel or delete its order. initView reads the arguments and wires
 * the adapter, the refresh listeners and the WeChat API. initData attaches the four presenters and
 * asks for page 1 with those arguments, so that query depends on initView having run first. Every
 * presenter callback does its work inside runOnUiThread before touching views. Cancel and delete
 * both end in refreshData, which empties the list and reloads from page 1, while a pay reply
 * becomes a PayReq sent through the WeChat API.
 */
package io.dcloud.ldcyl.fragment.my_order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.MyOrderAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.cancelEntry.CancelEntryPresenter;
import io.dcloud.ldcyl.mvp.cancelEntry.CancelEntryView;
import io.dcloud.ldcyl.mvp.deleteEntry.DeleteEntryPresenter;
import io.dcloud.ldcyl.mvp.deleteEntry.DeleteEntryView;
import io.dcloud.ldcyl.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.ldcyl.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.ldcyl.mvp.queryEntryRecord2.QueryEntryRecordPresenter2;
import io.dcloud.ldcyl.mvp.queryEntryRecord2.QueryEntryRecordView2;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements QueryEntryRecordView2, GetEntryPayInfoView,
        CancelEntryView, DeleteEntryView {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_order;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_quesheng)
    ImageView ivQueSheng;
    /**
     * page is the last page that loaded, and requestedPage is the page of the request in flight;
     * the success callback copies requestedPage into page. Example: with page at 2, load-more sets
     * requestedPage to 3; if that fails, page stays 2 and the next pull asks for 3 again.
     */
    int page = 1;
    private int requestedPage = 1;

    MyOrderAdapter myOrderAdapter;
    QueryEntryRecordPresenter2 queryEntryRecordPresenter;
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;
    CancelEntryPresenter cancelEntryPresenter;
    DeleteEntryPresenter deleteEntryPresenter;

    /**
     * Backing list, handed to the adapter in its constructor and again in setNewData; each success
     * appends to it and refreshData empties it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();

    private String orderType = "-1";
    private String status = "";

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        // Arguments must be set before the view is built, or this line throws; a missing key makes
        // getString return null, and that null is then passed to every query.
        orderType = bundle.getString("orderType");
        status = bundle.getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapter = new MyOrderAdapter(getActivity(), resultList,orderBtnCallback);
        recyclerView.setAdapter(myOrderAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced only when the request succeeds, so a failed load
                        // is retried on the next pull.
                        requestedPage = page + 1;
                        queryEntryRecordPresenter.queryEntryRecord(orderType, status, "" + requestedPage, "20");
                    }
                }, 500);
            }
        });

        // The API object is created at once, while registerApp runs two seconds later through a
        // Handler. getEntryPayInfoSuccess calls registerApp again before each send, so a payment
        // started before that delay still registers the app.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        new Handler().postDelayed(() -> api.registerApp("YOUR_WECHAT_APP_ID"), 2000);

    }

    @Override
    public void initData() {
        super.initData();
        queryEntryRecordPresenter = new QueryEntryRecordPresenter2();
        queryEntryRecordPresenter.attachView(this);
        // First load. The third argument is the page number as a string, and the fourth stays "20"
        // in every query of this file.
        queryEntryRecordPresenter.queryEntryRecord(orderType, status, "" + page, "20");

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);

        cancelEntryPresenter = new CancelEntryPresenter();
        cancelEntryPresenter.attachView(this);

        deleteEntryPresenter = new DeleteEntryPresenter();
        deleteEntryPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // This one method serves all four view interfaces, so a failure reported through showError
        // by any of the presenters lands here and stops both indicators.
        getActivity().runOnUiThread(() -> {
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryEntryRecordSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Commits the requested page. After a refresh both values are 1; after a load-more,
            // page moves to the page just fetched.
            page = requestedPage;
            resultList.addAll(result);
            myOrderAdapter.setNewData(resultList);
            myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // The empty-state image follows the list, so it shows again when a reload (after a
            // cancel or delete) returns nothing.
            if (resultList.size() > 0)
                ivQueSheng.setVisibility(View.GONE);
            else
                ivQueSheng.setVisibility(View.VISIBLE);
        });
    }

    private IWXAPI api;

    /**
     * Copies the seven payment fields from the server reply into a PayReq and hands it to the
     * WeChat API; the results of registerApp, checkArgs and sendReq are only logged or printed.
     */
    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> result) {
        getActivity().runOnUiThread(() -> {
            final PayReq req = new PayReq();
            req.appId = result.getString("appid");
            req.partnerId = result.getString("partnerid");
            req.prepayId = result.getString("prepayid");
            req.nonceStr = result.getString("noncestr");
            req.timeStamp = result.getString("timestamp");
            req.packageValue = result.getString("package");
            req.sign = result.getString("sign");
            boolean regiBoole = api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("注册结果：" + regiBoole);
            Log.d("dana", "check args " + req.checkArgs());
            boolean reqBool = api.sendReq(req);
            System.out.println(reqBool);
        });
    }

    @Override
    public void cancelEntrySuccess(String msg) {
        getActivity().runOnUiThread(() -> {
            showToast("已取消订单");
            refreshData();
        });
    }

    @Override
    public void deleteEntrySuccess(String msg) {
        getActivity().runOnUiThread(() -> {
            showToast("已删除订单");
            refreshData();
        });
    }

    /**
     * Restarts the list at page 1. Clearing and notifying first removes the old rows from the
     * screen before the reply arrives.
     */
    public void refreshData() {
        resultList.clear();
        myOrderAdapter.notifyDataSetChanged();
        page = 1;
        // Resetting requestedPage matters too. If it were left at, say, 4 from an earlier
        // load-more, the next success would set page to 4 while the list holds only page 1.
        requestedPage = 1;
        queryEntryRecordPresenter.queryEntryRecord(orderType, status, "" + page, "20");
    }

    /**
     * Row-button handler given to the adapter. Each method only starts a request, and the outcome
     * comes back through getEntryPayInfoSuccess, cancelEntrySuccess, deleteEntrySuccess or
     * showError.
     */
    private MyOrderAdapter.OrderBtnCallback orderBtnCallback = new MyOrderAdapter.OrderBtnCallback() {
        @Override
        public void orderToPay(String serialNo, String totalAmount) {
            //进行支付操作,serialNo为订单号，totalAmount为总金额
            getEntryPayInfoPresenter.getEntryPayInfo(serialNo,totalAmount,"1");
        }

        @Override
        public void orderCancel(String recordId) {

            //进行取消订单操作
            cancelEntryPresenter.cancelEntry(recordId);
        }

        @Override
        public void orderDel(String recordId) {

            //进行删除订单操作
            deleteEntryPresenter.deleteEntry(recordId);
        }
    };
}
