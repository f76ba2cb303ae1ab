/*
 * Lists the user's saved addresses and returns the tapped one to the calling screen.
 * QueryMyAddressPresenter loads into the shared resultList, which is cleared before every reload
 * (pull-to-refresh, delete success, onRestart) so each load replaces rather than appends. Deleting
 * goes from the adapter's callback to DelAddressPresenter, whose success reloads the list; the add
 * button opens ApplyAddAddressActivity. A tap packs the entry's id, consignee, mobile and joined
 * address into the intent and finishes with result code 2002.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MyAddressAdapter;
import io.dcloud.ldcyl.mvp.delAddress.DelAddressPresenter;
import io.dcloud.ldcyl.mvp.delAddress.DelAddressView;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressPresenter;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressView;

import java.util.ArrayList;
import java.util.List;
import butterknife.BindView;
import butterknife.OnClick;

public class ApplySelAddressActivity extends BaseActivity implements QueryMyAddressView, DelAddressView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_apply_sel_address_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_apply_sel_address_refreshLayout)
    SmartRefreshLayout refreshLayout;

    MyAddressAdapter myAddressAdapter;

    QueryMyAddressPresenter queryMyAddressPresenter;
    DelAddressPresenter delAddressPresenter;
    /**
     * Backing list shared with the adapter; cleared and notified before a query, then filled in
     * queryMyAddressSuccess.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sel_address;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)    //改变状态栏的颜色
                .statusBarDarkFont(true)   //改变字体的颜色为黑色
                .init();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reports a delete by id; the list is reloaded only once the delete succeeds.
        myAddressAdapter = new MyAddressAdapter(this, resultList, id ->
                //删除某个地址
                delAddressPresenter.delAddress(id));
        recyclerView.setAdapter(myAddressAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the list is emptied on screen before the query; new rows
                // arrive in queryMyAddressSuccess, which also stops the refresh animation.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        myAddressAdapter.notifyDataSetChanged();
                        queryMyAddressPresenter.queryMyAddress();
                    }
                }, 500);
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resultList.clear();
        myAddressAdapter.notifyDataSetChanged();
        queryMyAddressPresenter.queryMyAddress();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryMyAddressPresenter = new QueryMyAddressPresenter();
        queryMyAddressPresenter.attachView(this);
        // First load happens here; onRestart, refresh and delete success handle later ones.
        queryMyAddressPresenter.queryMyAddress();
        delAddressPresenter = new DelAddressPresenter();
        delAddressPresenter.attachView(this);
    }

    @Override
    public void queryMyAddressSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends to the list cleared just before the query, so after a normal reload it holds
            // exactly this result.
            resultList.addAll(result);
            //设置数据
            myAddressAdapter.setNewData(resultList);
            // The listener is replaced on each success and reads from this call's result, whose
            // positions match the adapter's when the list was empty before adding.
            myAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> stringObjectExtendMap = result.get(position);
                    // Example: province "P", city "C", area "A" and detail "Rm 1" give "P,C,A,Rm
                    // 1".
                    String address = stringObjectExtendMap.getString("provinceName") + "," + stringObjectExtendMap.getString("cityName") + ","
                            + stringObjectExtendMap.getString("areaName") + "," + stringObjectExtendMap.getString("address");
                    selAddress(stringObjectExtendMap.getString("id"), stringObjectExtendMap.getString("consignee"),
                            stringObjectExtendMap.getString("mobile"), address);
                }
            });


            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @Override
    public void delAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("\u6210\u529f\u5220\u9664\u5730\u5740");
            resultList.clear();
            myAddressAdapter.notifyDataSetChanged();
            queryMyAddressPresenter.queryMyAddress();
        });
    }

    /**
     * Returns the choice through the activity's own launch intent, so the caller gets its original
     * extras plus addressId, name, tel and address, under result code 2002.
     */
    final void selAddress(String addressId, String name, String tel, String address) {
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        bundle.putString("name", name);
        bundle.putString("tel", tel);
        bundle.putString("address", address);
        Intent intent = getIntent();
        intent.putExtras(bundle);
        setResult(2002, intent);
        finish();
    }

    //新增地址
    @OnClick(R.id.activity_apply_sel_address_tv_add)
    public void onAddAddress(View view) {
        Bundle bundle = new Bundle();
        // This title differs from the one ApplyAddAddressActivity checks for edit mode, so the
        // form opens empty and saves through the add presenter.
        bundle.putString("title", "\u65b0\u589e\u5730\u5740");
        forward(ApplyAddAddressActivity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        // No message is shown here; the refresh and load-more indicators are stopped so the layout
        // does not keep spinning.
        runOnUiThread(() -> {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
