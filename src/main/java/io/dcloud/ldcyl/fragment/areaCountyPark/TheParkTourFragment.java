/*
 * Shows park tour records in the same paged layout as the county industry list, using
 * QueryAllTheParkTourPresenter to fetch pages of 50 rows. Keyboard search and pull-to-refresh set
 * page back to 1 and empty resultList before they request data. Load-more only advances page, and
 * the new results are appended. queryAllTheParkTourSuccess adds the rows on the UI thread and
 * stops both animations, while showError steps page back. A tapped row opens
 * AreaCountyIndustrialActivity with its id and areaType 1, so the detail screen can tell which
 * list the entry came from.
 */
package io.dcloud.ldcyl.fragment.areaCountyPark;

import android.app.Activity;
import android.os.Bundle;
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
import io.dcloud.ldcyl.activity.AreaCountyIndustrialActivity;
import io.dcloud.ldcyl.adapter.AreaCountyIndustrialAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllTheParkTour.QueryAllTheParkTourPresenter;
import io.dcloud.ldcyl.mvp.queryAllTheParkTour.QueryAllTheParkTourView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses AreaCountyIndustrialAdapter to display the park tour rows.
 */
public class TheParkTourFragment extends BaseFragment implements QueryAllTheParkTourView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllTheParkTourPresenter queryAllTheParkTourPresenter;
    /**
     * Page counter for the presenter, starting at 1. Each request asks for a fixed page size of
     * "50".
     */
    int page = 1;
    /**
     * Accumulates rows across pages until a search or refresh clears it. The adapter and the tap
     * handler both read from this list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_park_tour;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given this exact list, so clearing it and notifying the adapter is enough
        // to blank the screen.
        areaCountyIndustrialAdapter = new AreaCountyIndustrialAdapter(getActivity(),resultList);
        recyclerView.setAdapter(areaCountyIndustrialAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action triggers a query. Other actions return false and keep
                // their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);
                    // Resetting the page and emptying the list before the request makes the new
                    // results start from the first row.
                    page = 1;
                    resultList.clear();
                    areaCountyIndustrialAdapter.notifyDataSetChanged();
                    // The current search text becomes the filter. An empty box sends "", the same
                    // as the initial load.
                    queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(),page+"","50");

                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms and then runs on the layout view's UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh discards the loaded rows and restarts at page 1 with the same
                        // filter text.
                        resultList.clear();
                        areaCountyIndustrialAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(),page+"","50");
                    }
                },500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request; showError rolls it back if the
                        // request fails.
                        page++;
                        // The search box text still applies, so later pages keep the active
                        // filter.
                        queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(),page+"","50");

                    }
                },500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // BaseFragment runs initView before initData, so the presenter exists before any listener
        // set in initView can be triggered by the user.
        queryAllTheParkTourPresenter = new QueryAllTheParkTourPresenter();
        queryAllTheParkTourPresenter.attachView(this);
        // The first load sends an empty filter and page "1", which agrees with the starting value
        // of page.
        queryAllTheParkTourPresenter.queryAllTheParkTour("","1","50");

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Runs on the UI thread because it changes page and the refresh layout.
        getActivity().runOnUiThread(() -> {
            // page never drops below 1. For example, if loading page 4 fails, page goes back to 3,
            // and the next load-more asks for 4 again.
            if (page > 1) {
                page--;
            }
            // Both animations are stopped, since either refresh or load-more may have sent the
            // request that failed.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllTheParkTourSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        // Skips the update when the fragment is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{

            // Appending the rows is what makes load-more grow the list.
            resultList.addAll(result);
            areaCountyIndustrialAdapter.setNewData(resultList);
            // The tap listener is replaced after each success. It takes the "id" from resultList
            // at the tapped position.
            areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",tempId);
                    // areaType 1 is what this list sends. The county industry list opens the same
                    // activity with 0.
                    bundle.putInt("areaType",1);
                    forward(AreaCountyIndustrialActivity.class,bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
