/*
 * Shows a searchable, pageable list of work news for the fixed category "4", and opens the work
 * news detail screen with that same type when an item is tapped. initView wires search,
 * pull-to-refresh and load-more to the presenter. initData creates the presenter and asks for page
 * 1, and queryAllWorkNewsSuccess appends each response to resultList on the UI thread. page,
 * resultList and the search text are shared: search and refresh reset to page 1 and clear the
 * list, load-more raises the page, and showError lowers it again after a failed load-more.
 */
package io.dcloud.ldcyl.fragment.volunteer_the_scene;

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

public class VolunteerTheSceneFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.activity_yyzx_et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page counter, never lowered below 1.
     */
    int page = 1;
    /**
     * List the adapter displays and the click handler reads by position; it is appended on success
     * and cleared only by search and refresh.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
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
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default processing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Clearing before the request makes the new keyword's results replace the old
                    // list.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", "4", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Runs 500 ms after the pull, posted on the refresh layout's view so it executes
                // on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "4", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the call; for example, page 2 goes to 3, and
                        // showError returns it to 2 if the request fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "4", etSearch.getText().toString(), page + "", "50");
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
        // First load: empty keyword, page 1, and the same fixed category the listeners use.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "4", "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Appending keeps earlier pages; setNewData receives the same list object the adapter
            // was created with.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // Set again on each success; only the tapped row's id is read, and the type passed on
            // is always "4".
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("type", "4");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            // Both are finished since either refresh or load-more may have started this request.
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
        getActivity().runOnUiThread(() -> {
            // A failed refresh at page 1 leaves the counter at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
