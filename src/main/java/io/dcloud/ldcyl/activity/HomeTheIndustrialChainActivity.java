/*
 * Shows a paged, searchable list of work-news records for one industry and one category, both
 * taken from the launching intent. initData attaches the presenter and asks for page 1. The search
 * action, pull-to-refresh and load-more all repeat the same query with the current search text.
 * Results come back through queryAllWorkNewsSuccess, which appends them to resultList, the list
 * the adapter shows, while showError steps the page counter back. page and resultList are shared
 * by every path, so a fresh query must clear the list and reset page to 1 first.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 重点项目、招商引资列表
 */
public class HomeTheIndustrialChainActivity extends BaseActivity implements QueryAllWorkNewsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    /**
     * Last page asked for, counted from 1 and sent as a string; load-more raises it before
     * querying and showError lowers it again.
     */
    int page = 1;

    //分页容纳结果集
    List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();

    /**
     * Works on resultList itself, so each clear or addAll on that list needs a notify call for the
     * screen to match.
     */
    MoreDynamicAdapter moreDynamicAdapter;

    String type = ""; //3:重点项目     4:招商引资

    /**
     * Industry filter passed unchanged as the first query argument.
     */
    private String industryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_the_industrial_chain;
    }

    @Override
    public void initView() {
        // The extras must hold "type" and "industryId"; type also picks the toolbar title, which
        // stays unset for any value other than "3" or "4".
        Bundle bd = getIntent().getExtras();
        type = bd.getString("type");
        industryId = bd.getString("industryId");
        switch (type) {
            case "3":
                setToolbar(toolbar, tvTitle, "重点项目");
                break;
            case "4":
                setToolbar(toolbar, tvTitle, "招商引资");
                break;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreDynamicAdapter = new MoreDynamicAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        //点击搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // A search restarts at page 1 with an empty list, so results for a new keyword
                    // are not appended to the old ones.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // Every query asks for pages of 50 rows.
                    queryAllWorkNewsPresenter.queryAllWorkNews(industryId,
                            type, etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                // Returning false leaves all other editor actions to the EditText's default
                // handling.
                return false;
            }
        });

        //刷新加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared inside the delayed runnable, so old rows stay visible for
                // the 500 ms before the reload starts.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,
                                type, etSearch.getText().toString(), page + "", "50");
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
                        // If this page fails, showError lowers page again. For example, page 2
                        // fails, page goes back to 1, and the next load-more asks for page 2
                        // again.
                        page += 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,
                                type, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All the listeners set in initView call this presenter, so it must be attached before any
        // of them can fire.
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load uses page 1 and an empty keyword, matching the starting value of page.
        queryAllWorkNewsPresenter.queryAllWorkNews(industryId, type, "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // Moved to the UI thread because it changes views and resultList, which the listeners also
        // change there.
        runOnUiThread(() -> {
            // Pages pile up because results are appended; an empty result adds nothing but still
            // stops the spinners.
            resultList.addAll(result); //有数据就加
            moreDynamicAdapter.setNewData(resultList);
            // Re-set on each success; it reads the tapped row from resultList, the same list the
            // adapter shows.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bd = new Bundle();
                    bd.putString("id", tempId);
                    bd.putString("type", type);
                    forward(WorkDynamicInfoActivity.class, bd);
                }
            });
            // Both spinners are stopped whichever gesture started the query.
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
        runOnUiThread(() -> {
            showToast(errorMsg);
            // Only pages after the first are rolled back, so page never drops below 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
