/*
 * Shows two keyword-searchable lists behind a two-label toggle: one filled by
 * QueryAllCSTADsPresenter, the other by QueryAllEnterpriseNeedDatabasePresenter. initData attaches
 * both presenters and asks each for results with an empty keyword and the arguments "1" and "50".
 * The keyboard's search action clears both lists and asks again with the typed text. Each success
 * callback appends the returned rows to its own backing list on the UI thread and makes a tapped
 * row open a detail screen with that row's "id". onSwitch only changes which RecyclerView is
 * visible and restyles the two labels, so both lists stay loaded whichever one is shown.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ProductionResearchDockingAdapter;
import io.dcloud.ldcyl.mvp.queryAllCSTADs.QueryAllCSTADsPresenter;
import io.dcloud.ldcyl.mvp.queryAllCSTADs.QueryAllCSTADsView;
import io.dcloud.ldcyl.mvp.queryAllEnterpriseNeedDatabase.QueryAllEnterpriseNeedDatabasePresenter;
import io.dcloud.ldcyl.mvp.queryAllEnterpriseNeedDatabase.QueryAllEnterpriseNeedDatabaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *   @desc   : 产研对接页面
 * </pre>
 */

public class ProductionResearchDockingActivity extends BaseActivity implements QueryAllCSTADsView, QueryAllEnterpriseNeedDatabaseView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_production_research_docking_et_search)
    EditText etSearch;
    @BindView(R.id.activity_production_research_docking_rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_production_research_docking_rv_list_2)
    RecyclerView recyclerView2;
    @BindView(R.id.activity_production_research_docking_tv_switch1)
    TextView tvSwitch1;
    @BindView(R.id.activity_production_research_docking_tv_switch2)
    TextView tvSwitch2;

    /**
     * State for the first list: the adapter is built over resultList itself, so clearing or
     * appending to resultList and then notifying the adapter changes what recyclerView shows.
     */
    QueryAllCSTADsPresenter queryAllCSTADsPresenter;
    ProductionResearchDockingAdapter productionResearchDockingAdapter;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * The same arrangement for the second list, shown in recyclerView2; its rows open
     * RDDemandBaseActivity instead of TechnologyScreenActivity.
     */
    QueryAllEnterpriseNeedDatabasePresenter queryAllEnterpriseNeedDatabasePresenter;
    ProductionResearchDockingAdapter productionResearchDockingAdapter2;
    List<ExtendMap<String, Object>> resultList2 = new ArrayList<>();

    /**
     * Starts at 0, becomes 0 after the first label is tapped and 1 after the second.
     */
    int switchType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_research_docking;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产研对接");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object that the success callback appends to and the
        // search action clears.
        productionResearchDockingAdapter = new ProductionResearchDockingAdapter(this, resultList);
        recyclerView.setAdapter(productionResearchDockingAdapter);

        //初始化企业需求库列表
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        productionResearchDockingAdapter2 = new ProductionResearchDockingAdapter(this, resultList2);
        recyclerView2.setAdapter(productionResearchDockingAdapter2);

        // The presenter fields used in this listener are assigned in initData, so a search only
        // works once initData has run.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Both lists are emptied and redrawn before the new requests because the
                    // success callbacks append rather than replace; without this the new results
                    // would be added below the old ones.
                    resultList.clear();
                    resultList2.clear();
                    productionResearchDockingAdapter.notifyDataSetChanged();
                    productionResearchDockingAdapter2.notifyDataSetChanged();
                    // Both queries get the same typed text, so after a search either tab shows
                    // results for that keyword.
                    queryAllCSTADsPresenter.queryAllCSTADs(etSearch.getText().toString(), "1", "50");
                    queryAllEnterpriseNeedDatabasePresenter.queryAllEnterpriseNeedDatabase(etSearch.getText().toString(), "1", "50");
                    return true;
                }
                // Returning false for other actions leaves them to the default editor handling.
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllCSTADsPresenter = new QueryAllCSTADsPresenter();
        // Each presenter is attached before its first query so the result can reach this view's
        // callbacks.
        queryAllCSTADsPresenter.attachView(this);
        queryAllCSTADsPresenter.queryAllCSTADs("", "1", "50");

        queryAllEnterpriseNeedDatabasePresenter = new QueryAllEnterpriseNeedDatabasePresenter();
        queryAllEnterpriseNeedDatabasePresenter.attachView(this);
        queryAllEnterpriseNeedDatabasePresenter.queryAllEnterpriseNeedDatabase("", "1", "50");
    }

    /**
     * Loading and error callbacks from both presenters are ignored, so a failed query leaves its
     * list unchanged and shows no message.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void queryAllCSTADsSuccess(List<ExtendMap<String, Object>> _resultList) {
        // The list and adapter are touched inside runOnUiThread so they are updated on the main
        // thread whichever thread the presenter reports from.
        runOnUiThread(() -> {
            resultList.addAll(_resultList);
            // setNewData is passed the same list the adapter already holds, which makes it redraw
            // with the appended rows.
            productionResearchDockingAdapter.setNewData(resultList);

            // The listener is set again on every success; it reads resultList at click time, so a
            // tap on the third row uses resultList.get(2) and its "id".
            productionResearchDockingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(TechnologyScreenActivity.class, bundle);
                }
            });
        });
    }

    @Override
    public void queryAllEnterpriseNeedDatabaseSuccess(List<ExtendMap<String, Object>> _resultList) {
        runOnUiThread(() -> {
            // Rows are appended here too, which is why the search action clears resultList2 first.
            resultList2.addAll(_resultList);
            productionResearchDockingAdapter2.setNewData(resultList2);

            productionResearchDockingAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList2.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(RDDemandBaseActivity.class, bundle);
                }
            });
        });
    }

    /**
     * 列表切换
     *
     * @param view
     */
    @OnClick({R.id.activity_production_research_docking_tv_switch1, R.id.activity_production_research_docking_tv_switch2})
    public void onSwitch(View view) {
        // Only the visibility of the two lists and the colours of the two labels change; no query
        // is sent when switching.
        switch (view.getId()) {
            case R.id.activity_production_research_docking_tv_switch1:
                switchType = 0;
                tvSwitch1.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch2.setBackgroundResource(R.color.color_transparent);
                tvSwitch1.setTextColor(Color.parseColor("#ffffff"));
                tvSwitch2.setTextColor(Color.parseColor("#067AD7"));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                break;
            case R.id.activity_production_research_docking_tv_switch2:
                switchType = 1;
                tvSwitch1.setBackgroundResource(R.color.color_transparent);
                tvSwitch2.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch1.setTextColor(Color.parseColor("#067AD7"));
                tvSwitch2.setTextColor(Color.parseColor("#ffffff"));
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
