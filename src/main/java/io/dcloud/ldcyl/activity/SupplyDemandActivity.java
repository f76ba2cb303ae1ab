/*
 * Lists supply and demand posts in pages of 20 and lets the user search, refresh and load more.
 * resultList is shared with SupplyDemandAdapter2, and page tracks the last page requested. A
 * search or refresh clears the list and resets page to 1 before asking the presenter, while
 * load-more raises page first. Each reply is appended to the list on the UI thread, and a failure
 * lowers page again. Tapping an item opens SupplyDemandInfoActivity with the item's id, and the
 * add button opens AddSupplyDemandActivity.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.SupplyDemandAdapter2;
import io.dcloud.ldcyl.mvp.queryAllDemandInformation.QueryAllDemandInformationPresenter;
import io.dcloud.ldcyl.mvp.queryAllDemandInformation.QueryAllDemandInformationView;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandActivity extends BaseActivity implements QueryAllDemandInformationView {
    @BindView(R.id.activity_supply_demand_et_search)
    EditText etSearch;
    @BindView(R.id.activity_supply_demand_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_supply_demand_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    SupplyDemandAdapter2 supplyDemandAdapter;
    QueryAllDemandInformationPresenter queryAllDemandInformationPresenter;
    /**
     * The same list object goes to the adapter and to setNewData, so clearing or appending to it
     * here changes what the adapter shows once notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * The page number last sent to the presenter, starting at 1; showError never lowers it below
     * 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_demand;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "供需信息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        supplyDemandAdapter = new SupplyDemandAdapter2(this, resultList);
        recyclerView.setAdapter(supplyDemandAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; any other action returns false
                // so its default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    supplyDemandAdapter.notifyDataSetChanged();
                    // The search text is the filter, and the page is passed as the literal "1",
                    // matching the reset just above.
                    queryAllDemandInformationPresenter.queryAllDemandInformation(
                            etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Both refresh and load-more wait 500 ms on the refresh layout's view before
                // querying.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing happens before the request, so the list is empty until the
                        // reply arrives and calls setNewData.
                        resultList.clear();
                        supplyDemandAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllDemandInformationPresenter.queryAllDemandInformation(
                                etSearch.getText().toString(), page + "", "20");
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
                        // The page number is raised before the request; a failed load rolls it
                        // back in showError.
                        page++;
                        queryAllDemandInformationPresenter.queryAllDemandInformation(
                                etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllDemandInformationPresenter = new QueryAllDemandInformationPresenter();
        queryAllDemandInformationPresenter.attachView(this);
        // The first load uses an empty search string, page 1 and 20 rows.
        queryAllDemandInformationPresenter.queryAllDemandInformation("", "1", "20");
    }

    @Override
    public void queryAllDemandInformationSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends rather than replaces, which is what lets load-more extend the list; search
            // and refresh clear it first.
            resultList.addAll(result);
            supplyDemandAdapter.setNewData(resultList);
            // The listener is set again on every reply and looks up the position in resultList at
            // tap time, so it follows the current contents.
            supplyDemandAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tempId = resultList.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(SupplyDemandInfoActivity.class, bundle);
            });

            // Both are finished because the reply does not say whether a refresh or a load-more
            // requested it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });
    }

    @OnClick(R.id.activity_supply_demand_iv_add)
    public void toAdd(View view) {
        forward(AddSupplyDemandActivity.class);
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
            // Undoes the load-more increment: if loading page 3 fails, page goes back to 2, so the
            // next load-more asks for 3 again; at page 1 nothing changes.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
