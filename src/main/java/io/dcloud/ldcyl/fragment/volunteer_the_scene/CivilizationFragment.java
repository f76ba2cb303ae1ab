/*
 * Shows a searchable, pageable list of work news for the category id passed in the fragment
 * arguments, and opens a detail screen when an item is tapped. initView wires the search box,
 * pull-to-refresh and load-more to the presenter. initData creates the presenter and sends the
 * first request. All of these share the page counter, the search text and resultList. Results
 * arrive through queryAllWorkNewsSuccess, which appends to resultList on the UI thread, and
 * showError rolls the page counter back so a failed load-more is retried at the same page.
 */
package io.dcloud.ldcyl.fragment.volunteer_the_scene;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import io.dcloud.ldcyl.adapter.CivilizationAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class CivilizationFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.activity_yyzx_et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request: search and refresh reset it to 1, load-more
     * raises it, and showError lowers it again after a failed load-more.
     */
    int page = 1;
    /**
     * Backing list shared by the adapter and the item click handler; each response is appended to
     * it, and only search and refresh clear it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Category id read from the arguments in initView and sent as the second query argument by
     * every request.
     */
    String id = "";
    CivilizationAdapter moreDynamicAdapter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_civilization;
    }

    @Override
    protected void initView(View view) {
        // An empty or missing id stops setup here, so the adapter and the listeners are left
        // unset.
        id = getArguments().getString("id");
        if (TextUtils.isEmpty(id)) {
            new NullPointerException();
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new CivilizationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions lets their default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Page, list and adapter are reset before the request so the results for the
                    // new keyword replace the old ones rather than extend them.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout's own view
                // so that it runs on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");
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
                        // The page is raised before the request; for example, after page 1 this
                        // asks for page 2, and showError sets it back to 1 if that call fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");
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
        // With no id no first request is sent, matching the early return in initView.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // First request: empty keyword, page 1.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // getActivity() is null once the fragment is detached, and in that case the result is
        // dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Results are appended, so page 2 follows page 1 in the list; setNewData is handed the
            // same list object the adapter was built with.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on each success; it reads the tapped row from
            // resultList by position and passes that row's id and type to the detail screen.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("type", extendMap.getString("type"));
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            // Both finish calls are made so that whichever of refresh or load-more is running
            // stops its indicator.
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
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Page 1 is never lowered; a failed load-more of page 3 returns the counter to 2, so
            // the next pull asks for page 3 again.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
