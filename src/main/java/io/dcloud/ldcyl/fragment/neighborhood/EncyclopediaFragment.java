/*
 * Lists the items returned by QueryAllWorkNewsPresenter for type "17" in a paged, pull-to-refresh
 * list, and opens WorkDynamicInfoActivity for a tapped row. initData attaches the presenter and
 * requests page 1. A refresh empties the list and restarts at page 1, and a load-more asks for the
 * next page. Each success appends rows to resultList and ends both indicators. page is moved
 * before each request and moved back by showError.
 */
package io.dcloud.ldcyl.fragment.neighborhood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.BeautifulArticleAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaFragment extends BaseFragment implements QueryAllWorkNewsView {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_encyclopedia;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page of the latest request. It is raised before a load-more is sent and lowered again on
     * failure, but never below 1.
     */
    int page = 1;

    BeautifulArticleAdapter moreDynamicAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    /**
     * Rows shown by the adapter; click positions index into this list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and notifying before the request removes stale rows at once.
                        // page must be 1 again so that later load-mores count from the start.
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        // Only the page argument varies between queries in this file; the other
                        // four values stay the same.
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", "",""+page,"50");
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
                        // The page is raised before the request; showError lowers it again if the
                        // load-more fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", "",""+page,"50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", "",""+page,"50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            resultList.addAll(result);

            moreDynamicAdapter.setNewData(resultList);

            // The listener is set again on every success. It reads the tapped row's id from
            // resultList by position and sends it, with type "17", to the detail activity.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("type", "17");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Like the other callbacks this stops the refresh indicators, so a failed refresh or
        // load does not leave them running.
        getActivity().runOnUiThread(() -> {
            // Worked case: a failed request for page 3 sets page back to 2, so the next load-more
            // asks for 3 again. A failed first-page load leaves page at 1.
            if (page > 1) {
                page--;
            }
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
