/*
 * Shows a searchable, pull-to-refresh, paged list of blueprints, 20 per page, and opens
 * UniversalInfoActivity for the item that is tapped. The presenter is created and asked for page 1
 * 100 ms after initData, through a Handler. Search and refresh both reset page and clear
 * resultList, and load-more increments page before it requests. queryAllBlueprintSuccess appends
 * to resultList, the same list the adapter wraps, and showError moves page back after a failed
 * request.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.UniversalInfoActivity;
import io.dcloud.ldcyl.adapter.ExpoBlueprintAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for QueryAllBlueprintPresenter, with page and resultList shared between the
 * listeners and the UI-thread callbacks.
 */
public class ExpoBlueprintFragment extends BaseFragment implements QueryAllBlueprintView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    ExpoBlueprintAdapter expoBlueprintAdapter;
    /**
     * Stays null until the delayed task in initData runs, so the search, refresh and load-more
     * handlers depend on that task having already run.
     */
    QueryAllBlueprintPresenter queryAllBlueprintPresenter;


    /**
     * One-based page number, sent as text.
     */
    int page = 1;
    /**
     * All the blueprints loaded so far. The adapter holds this same instance.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_blueprint_expo;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Giving the adapter resultList itself lets clear() and addAll() followed by a notify call
        // drive the list on screen.
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles only the search action; other editor actions return false and keep their
                // default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied before the request so that the response starts a fresh
                    // list instead of adding to the old results.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // Sends the page as the literal "1", which matches the page = 1 set just
                    // above.
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "1", "20");
                    return true;
                } else {
                    return false;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload is posted 500 ms after the pull gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        // Refresh reuses the current search text, so it reloads the filtered list
                        // from page 1 in pages of 20.
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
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
                        // Incremented before the request; showError rolls it back if the request
                        // fails.
                        page++;
                        // For example, moving from page 1 to page 2 asks for rows 21 to 40, which
                        // are appended after the first 20.
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Presenter creation and the first request are put off by 100 ms on the current thread's
        // Looper, so the presenter is null until then.
        new Handler().postDelayed(() -> {
            queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
            queryAllBlueprintPresenter.attachView(this);
            // First page of 20 with an empty keyword.
            queryAllBlueprintPresenter.queryAllBlueprint("", "1", "20");
        }, 100);

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Each response is appended, so after two pages the list holds up to 40 items.
            resultList.addAll(result);
            // Hands back the list the adapter already wraps, which makes the list redraw.
            expoBlueprintAdapter.setNewData(resultList);
            // The listener is replaced on every response and looks the item up in resultList, so
            // the positions line up with the rows shown.
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // gotoType 1 is passed as an int, unlike the string extras used for the id.
                    bundle.putInt("gotoType", 1);
                    forward(UniversalInfoActivity.class, bundle);
                }
            });
            // Both finish calls are made because the callback does not know whether a refresh or a
            // load-more is in progress.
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
            // Undoes the load-more increment. A failed request for page 4 leaves page at 3, and
            // page never drops below 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
