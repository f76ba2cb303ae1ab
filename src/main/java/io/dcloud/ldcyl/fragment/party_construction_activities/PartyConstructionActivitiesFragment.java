/*
 * Shows a searchable, pull-to-refresh list of items fetched page by page through
 * QueryAllWorkNewsPresenter with the arguments "0" and "2" and a page size of "50". Search,
 * refresh and load-more send requests, and the presenter replies through queryAllWorkNewsSuccess
 * or showError. The shared page counter and resultList tie those callbacks to the listeners:
 * results accumulate until a search or refresh clears the list and resets page to 1. The presenter
 * is only created in initData, so the listeners depend on it having run first.
 */
package io.dcloud.ldcyl.fragment.party_construction_activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class PartyConstructionActivitiesFragment extends BaseFragment implements QueryAllWorkNewsView {

    /**
     * Stays null until initData creates and attaches it.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    @BindView(R.id.activity_yyzx_et_search)
    EditText etSearch;
    //刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //分页
    int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter shows this list, and each success appends to it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MoreDynamicAdapter moreDynamicAdapter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query. Other actions return false and pass
                // through to the field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    // Resetting before the request stops new search results from being added after
                    // old pages. After three loaded pages, a search starts again from page 1 on an
                    // empty list.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", "2", etSearch.getText().toString(), page + "", "50");

                    return true;
                }
                return false;
            }
        });


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The work runs 500 ms after the pull, posted on the refresh layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh clears and restarts at page 1 but keeps the current search text
                        // as the filter.
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "2", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same 500 ms delay as refresh before the next page is requested.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request and is not rolled back on an
                        // empty response.
                        page += 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "2", etSearch.getText().toString(), page + "", "50");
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
        // The initial request is page 1 with an empty search term, matching page's initial value.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "2", "", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Only rolls back page and stops the indicators; no message is shown for the error.
        getActivity().runOnUiThread(() -> {
            // Reverts the load-more step. If the request for page 4 fails, page returns to 3 and
            // the next load-more retries page 4. Page stays at least 1.
            if (page > 1) {
                page -= 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // New items are appended, and the adapter is given the whole accumulated list again.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);

            // Re-registered on each success. The newest listener replaces the earlier one.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes resultList, the list the adapter is showing.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // The type "2" passed to the detail screen matches the category argument in
                    // every request from this fragment.
                    bundle.putString("type", "2");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            // Both finish calls run whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
