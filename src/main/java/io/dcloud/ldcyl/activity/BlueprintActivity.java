/*
 * Shows a paged, searchable list of blueprint entries and opens a detail screen when a row is
 * tapped. initData creates the presenter after a 100 ms delay and asks for page 1 with an empty
 * keyword and 20 rows. The search key, pull-to-refresh and load-more all call the same query with
 * the current search text. Each successful page is appended to resultList, which the adapter
 * shares, and both refresh indicators are stopped. On error the page counter is stepped back, so
 * the next load-more asks for the same page again.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.ldcyl.adapter.ExpoBlueprintAdapter;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class BlueprintActivity extends BaseActivity implements QueryAllBlueprintView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_blueprint_et_search)
    EditText etSearch;
    @BindView(R.id.activity_blueprint_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_specialty_refreshLayout)
    SmartRefreshLayout refreshLayout;

    QueryAllBlueprintPresenter queryAllBlueprintPresenter;
    /**
     * 1-based page number, sent to the presenter as a string. Search and refresh reset it to 1,
     * load-more raises it before the request, and showError undoes that raise when it is above 1.
     */
    int page = 1;
    /**
     * Backing list shared with expoBlueprintAdapter. Items are appended on success and cleared
     * only by search and refresh, so load-more grows it page by page.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    ExpoBlueprintAdapter expoBlueprintAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blueprint;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "规划蓝图");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same list object, so clearing resultList and then calling
        // notifyDataSetChanged empties the screen before the new request returns.
        expoBlueprintAdapter = new ExpoBlueprintAdapter(this, resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // Page 1 is passed literally here, matching the reset of page above, so a
                    // later load-more will request page 2.
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the gesture. Clearing happens inside the runnable,
                // so the old rows stay on screen for that interval.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request, for example from 2 to 3; if that request
                        // fails, showError brings it back to 2.
                        page++;
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The presenter exists only once this runnable has run, about 100 ms after initData. The
        // listeners set in initView expect it to be non-null by the time the user acts.
        new Handler().postDelayed(() -> {
            queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
            queryAllBlueprintPresenter.attachView(this);
            queryAllBlueprintPresenter.queryAllBlueprint("", "1", "20");
        }, 100);
    }

    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> result) {
        // List and view updates are posted to the UI thread, whatever thread the presenter calls
        // back on.
        runOnUiThread(() -> {
            resultList.addAll(result);
            // setNewData receives the same resultList instance, which by now holds every page
            // loaded so far.
            expoBlueprintAdapter.setNewData(resultList);

            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, which is the adapter's data. The tapped row's
                    // "id" is sent to UniversalInfoActivity together with gotoType 1.
                    String tempId = resultList.get(position).getString("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putInt("gotoType", 1);  //1是规划蓝图
                    forward(UniversalInfoActivity.class, bundle);
                }
            });

            // Both are finished regardless of which gesture started the load; a failed request
            // finishes them in showError.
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
            // Only load-more raises page above 1, so this rolls back a failed load-more, for
            // example page 3 back to 2. A failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
