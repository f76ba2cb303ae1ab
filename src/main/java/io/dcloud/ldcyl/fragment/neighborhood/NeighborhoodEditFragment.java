/*
 * Lists entries from QueryAllGoodsExchangesPresenter, for the type given in the arguments, in a
 * paged, pull-to-refresh list whose rows can be edited or deleted through
 * HouseRentingEditAdapter.EditCallback. initView reads type and wires the list, and initData
 * creates both presenters and loads page 1. Becoming visible, pulling to refresh and a successful
 * delete each clear the list and request page 1 again, while load-more asks for the next page.
 * Each query success appends to resultList and shows the iv_null image only when the list is
 * empty.
 */
package io.dcloud.ldcyl.fragment.neighborhood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.HouseRentingInfoEditActivity;
import io.dcloud.ldcyl.adapter.HouseRentingEditAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.delGoodsExchange.DelGoodsExchangePresenter;
import io.dcloud.ldcyl.mvp.delGoodsExchange.DelGoodsExchangeView;
import io.dcloud.ldcyl.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesPresenter;
import io.dcloud.ldcyl.mvp.queryAllGoodsExchanges.QueryAllGoodsExchangesView;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodEditFragment extends BaseFragment implements QueryAllGoodsExchangesView,
        HouseRentingEditAdapter.EditCallback, DelGoodsExchangeView {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_neighborhood_edit;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    /**
     * Page of the latest request: raised by load-more and set back to 1 on each reload.
     */
    int page = 1;

    HouseRentingEditAdapter houseRentingAdapter;
    QueryAllGoodsExchangesPresenter queryAllGoodsExchangesPresenter;
    DelGoodsExchangePresenter delGoodsExchangePresenter;

    /**
     * Rows shown by the adapter; the positions passed to itemDelete and itemEdit index into this
     * list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();
    /**
     * Replaced in initView by the "type" argument. It is sent with every query and passed on to
     * the edit screen.
     */
    private String type = "1";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 页面变为可见时重新加载第一页
        if (isVisibleToUser) {
            if (resultList != null && queryAllGoodsExchangesPresenter != null) {
                resultList.clear();
                houseRentingAdapter.notifyDataSetChanged();
                page = 1;
                queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", "" + page, "20", type, "1");
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        type = bundle.getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        houseRentingAdapter = new HouseRentingEditAdapter(getActivity(), resultList,this);
        recyclerView.setAdapter(houseRentingAdapter);
        // The lambda parameter shadows the refreshLayout field, so inside the lambda that name
        // refers to the layout passed to the listener.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                resultList.clear();
                houseRentingAdapter.notifyDataSetChanged();
                page = 1;
                queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", "" + page, "20", type, "1");

            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request is sent; a successful reply is appended after
                        // the rows already shown.
                        page++;
                        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", "" + page, "20", type, "1");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllGoodsExchangesPresenter = new QueryAllGoodsExchangesPresenter();
        queryAllGoodsExchangesPresenter.attachView(this);
        queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", "" + page, "20", type, "1");

        delGoodsExchangePresenter = new DelGoodsExchangePresenter();
        delGoodsExchangePresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            resultList.addAll(result);
            houseRentingAdapter.setNewData(resultList);
            // The empty image is decided after appending, so a reload that returns nothing shows
            // it and any row hides it.
            if (resultList.size() > 0)
                ivNull.setVisibility(View.GONE);
            else
                ivNull.setVisibility(View.VISIBLE);
            houseRentingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void itemDelete(int item) {
        getActivity().runOnUiThread(() -> {
            String tempId = resultList.get(item).getString("id");
            delGoodsExchangePresenter.delGoodsExchange(tempId);
        });
    }

    @Override
    public void itemEdit(int item) {
        getActivity().runOnUiThread(() -> {
            ExtendMap<String, Object> tempExtendMap = resultList.get(item);
            String tempId = tempExtendMap.getString("id");
            Bundle bundle = new Bundle();
            bundle.putString("id", tempId);
            bundle.putString("type", type);
            bundle.putString("title", tempExtendMap.getString("title"));
            forward(HouseRentingInfoEditActivity.class, bundle);
        });
    }

    @Override
    public void delGoodsExchangeSuccess(String msg) {
        // Rather than removing one row locally, the list is emptied and page 1 is fetched again,
        // so the rows and the page number restart together.
        getActivity().runOnUiThread(() -> {
            showToast("删除成功");
            resultList.clear();
            houseRentingAdapter.notifyDataSetChanged();
            page = 1;
            queryAllGoodsExchangesPresenter.queryAllGoodsExchanges("", "" + page, "20", type, "1");

        });
    }
}
