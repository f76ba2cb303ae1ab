/*
 * Shows a searchable, pull-to-refresh list of work news that loads in pages of 50, always querying
 * with the fixed arguments "0" and "6". initData creates the presenter and asks for page 1 with an
 * empty keyword. A search or a refresh resets page to 1 and empties resultList before it asks
 * again, and load-more moves page forward. queryAllWorkNewsSuccess appends each response to
 * resultList, which is the same list the adapter holds, then ends whichever refresh or load-more
 * is running. showError steps page back so that the next load-more asks for the same page again.
 */
package io.dcloud.ldcyl.fragment.happy_college;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.BeautifulArticleAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for QueryAllWorkNewsPresenter. page and resultList are shared state between the
 * listeners set up in initView and the callbacks that run on the UI thread.
 */
public class ActiveDynamicFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Built over resultList itself, so a change to that list followed by a notify call updates the
     * rows on screen.
     */
    BeautifulArticleAdapter moreDynamicAdapter;
    /**
     * One-based page number, sent as text, for example "1" and then "2".
     */
    int page = 1;
    /**
     * All the rows loaded so far, in request order. It is emptied by a search or a refresh and
     * grown by each successful response.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        // Uses the photography fragment's layout, which must contain et_search, recycler_view and
        // smart_refresh_layout for the bindings to succeed.
        return R.layout.fragment_photography;
    }

    @Override
    protected void initView(View view) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment's resultList instance, so later clear() and addAll()
        // calls act on the adapter's data.
        moreDynamicAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old rows are cleared and the adapter notified before the request goes
                    // out, so stale results disappear at once and the new ones are appended when
                    // they arrive.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // page was just reset, so page + "" is "1" and the search always starts from
                    // the first page with the current keyword.
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", "6", etSearch.getText().toString(), page + "", "50");
                    return true;
                } else {
                    return false;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull gesture rather than at once.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        // Refresh keeps whatever keyword is in the search box, so it reloads the
                        // filtered list from page 1.
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "6", etSearch.getText().toString(), page + "", "50");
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
                        // The page is advanced before the request; a failed request steps it
                        // back in showError.
                        page++;
                        // With 50 items per page, moving from page 2 to page 3 asks for the next
                        // 50 rows, which are appended after the first 100.
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "6", etSearch.getText().toString(), page + "", "50");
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
        // Same query as a search with an empty keyword, fixed to page "1" and size "50".
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "6", "", "1", "50");

    }

    /**
     * No loading UI of its own; progress is shown only through the refresh layout.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // Runs on the UI thread because the callback may arrive off it; getActivity() returns null
        // once detached, so the response is then dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appends instead of replacing, so after pages 1 and 2 the list holds up to 100 items.
            // A search or refresh must clear it first to start over.
            resultList.addAll(result);
            // Passes the same list the adapter already wraps, so this mainly makes the adapter
            // redraw.
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on every response and replaces the previous one. It
            // reads from resultList, so the positions match the rows shown.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // Passes the same "6" that the query uses, so the detail screen receives a
                    // matching type.
                    bundle.putString("type", "6");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            // Both finish calls are made because the callback cannot tell whether a refresh or a
            // load-more started the request; finishing the one that is not running has no visible
            // effect.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();



        });
    }
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Rolls back the increment from load-more. For example, a failed request for page 3
            // leaves page at 2, so the next load-more asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
