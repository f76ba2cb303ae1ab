/*
 * Shows a searchable, paged list of encyclopedia articles that QueryAllWorkNewsPresenter fetches
 * with type "17" and page size "50", displayed by BeautifulArticleAdapter over the shared
 * resultList. initView wires the search key, pull-to-refresh and load-more handlers, which reset
 * or advance page and then call the presenter. initData creates and attaches the presenter and
 * issues the first request, and every handler calls that presenter, so initData must have run
 * before any handler fires. Results come back through queryAllWorkNewsSuccess, which appends them
 * and ends the refresh indicators. showError toasts the message, steps a failed load-more page
 * back and ends the indicators too.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.BeautifulArticleAdapter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 生活百科
 */
public class EncyclopediaActivity extends BaseActivity implements QueryAllWorkNewsView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Created and attached in initData and stays null until then, so the search, refresh and
     * load-more handlers depend on that call having run first.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    BeautifulArticleAdapter moreDynamicAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number, sent as a string. Search and refresh set it back to 1, load-more adds
     * one before its request, and showError subtracts one when it is above 1.
     */
    int page = 1;

    /**
     * The same list object is passed both to the adapter's constructor and to setNewData. Clearing
     * it in place and calling notifyDataSetChanged therefore empties the visible list at once.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedia;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "生活百科");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        moreDynamicAdapter = new BeautifulArticleAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query. Returning false for any other
                // action leaves it to the default handling.
                if ((id == EditorInfo.IME_ACTION_SEARCH)) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied before the new query because the success callback only
                    // appends. Without this, the new matches would be added below the old results.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // The keyword is read from etSearch at the moment of the search, and page is
                    // sent as "1" because it was just reset.
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }


        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The clear-and-reload runs 500 ms after the pull gesture rather than right away.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        // Refresh keeps the current search text, so the reloaded first page
                        // matches the active filter rather than the unfiltered list.
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", etSearch.getText().toString(), page + "", "50");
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
                        // The page is incremented before the request; showError rolls it back if
                        // the request fails.
                        page++;
                        // The same keyword is sent again, so the next page continues the filtered
                        // result set.
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load always sends an empty keyword, whatever etSearch holds at that point.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "17", "", page + "", "50"); // 加载首页最新的数据

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors toast and end any refresh or load-more in progress.
        runOnUiThread(() -> {
            showToast(errorMsg);
            // Example: a load-more moves page from 1 to 2. If that request fails, page returns to
            // 1, so the next load-more asks for 2 again. A failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Results are appended. After a search or refresh the list was cleared first, so page
            // 1 replaces the old content. A page-2 result follows the first 50 rows, as rows 51 to
            // 100.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // The item listener is installed again on every success, and each new one replaces the
            // previous. The position it receives indexes resultList directly.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {// 点击获取文章的ID
                    // The clicked row's "id" field and the fixed type "17" are what
                    // WorkDynamicInfoActivity receives.
                    String tempId = resultList.get(position).getString("id"); // 点击哪一条获取的就是哪一条的ID
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("type", "17"); // 17表示是百科
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
