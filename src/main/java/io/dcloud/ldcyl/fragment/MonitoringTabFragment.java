/*
 * Shows one industry's monitoring records as a paged list of months and opens screens to add or
 * view a record. initView wires the list and the pull-to-refresh and load-more handlers, initData
 * creates the presenter and loads page 1, and the presenter answers through findMonitorListSuccess
 * or showError, which append rows or roll the page number back on the UI thread. page and
 * resultList are shared by every path: refreshData resets both, load more raises page before
 * asking, and the adapter is built on resultList itself. refreshData needs both the adapter from
 * initView and the presenter from initData.
 */
package io.dcloud.ldcyl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.TheDataCollectionActivity;
import io.dcloud.ldcyl.activity.TheDataCollectionInfoActivity;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.findMonitorList.FindMonitorListPresenter;
import io.dcloud.ldcyl.mvp.findMonitorList.FindMonitorListView;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * Industry monitoring: this industry's list of data filings; new filings can be added.
 * Filing screens are started through the host activity, so their results (301/401) reach
 * TheIndustrialChainActivity.onActivityResult, which calls refreshData().
 */
public class MonitoringTabFragment extends BaseFragment implements FindMonitorListView {

    /**
     * Both finishLoadMore and finishRefresh are called on every reply, success or error, so
     * whichever spinner is running stops without tracking which one started.
     */
    @BindView(R.id.fragment_monitoring_tab_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_monitoring_tab_recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initData, not initView; the refresh and load-more handlers and refreshData all
     * dereference it, so none may run before initData.
     */
    FindMonitorListPresenter findMonitorListPresenter;
    MonitoringAdapter monitoringAdapter;
    /**
     * 1-based number of the last page asked for; load more raises it before the request and
     * showError lowers it again, never below 1, so a failed page is asked for again. E.g. page 3
     * fails, page drops back to 2, and the next load more asks for 3 again.
     */
    int page = 1;
    /**
     * Every row loaded so far, in page order; item clicks index into this same list by position.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String industryId = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_monitoring_tab;
    }

    @Override
    protected void initView(View rootView) {
        // getArguments() returns null when the fragment was created without a Bundle, which makes
        // this line throw, so the creator must always pass one; a missing key gives null in place
        // of the "" default.
        industryId = getArguments().getString("industryId");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        monitoringAdapter = new MonitoringAdapter(resultList);
        recyclerView.setAdapter(monitoringAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms later on the main thread, posted through the layout's own
                // view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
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
                        // Raised first so the request asks for the next page; with 50 per page,
                        // page n covers rows (n-1)*50+1 to n*50, e.g. page 2 is rows 51 to 100.
                        page++;
                        findMonitorListPresenter.findMonitorList(industryId, page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        findMonitorListPresenter = new FindMonitorListPresenter();
        findMonitorListPresenter.attachView(this);
        refreshData();
    }

    /**
     * Reloads the first page
     */
    public void refreshData() {
        // Reset page and empty the list before asking, because the reply is appended;
        // notifyDataSetChanged clears the rows on screen now instead of when the reply arrives.
        page = 1;
        resultList.clear();
        monitoringAdapter.notifyDataSetChanged();
        findMonitorListPresenter.findMonitorList(industryId, "1", "50");
    }

    /**
     * Adds a new filing
     */
    @OnClick(R.id.fragment_monitoring_tab_tv_add)
    public void onAdd(View view) {
        // The user object is dereferenced directly, so getCurrentUser must not return null; a null
        // or empty token counts as not logged in.
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            showToast("请先登录");
            return;
        }
        Intent intent = new Intent(getActivity(), TheDataCollectionActivity.class);
        intent.putExtra("industryId", industryId);
        getActivity().startActivityForResult(intent, 301);
    }

    /**
     * Left empty: progress shows only through the refresh layout's header and footer.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Run on the UI thread because views and the page counter are touched; getActivity() must
        // still be non-null when the reply arrives.
        getActivity().runOnUiThread(() -> {
            showToast(errorMsg);
            // Undoes the increment made by load more; a failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void findMonitorListSuccess(List<ExtendMap<String, Object>> companies) {
        getActivity().runOnUiThread(() -> {
            // Appended, not replaced, so a reload depends on refreshData having cleared the list;
            // an empty page adds nothing and leaves the rows as they were.
            resultList.addAll(companies);
            monitoringAdapter.setNewData(resultList);
            // Set again on each reply, each replacing the last; it reads resultList at click time,
            // so it always sees the current rows.
            monitoringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), TheDataCollectionInfoActivity.class);
                    // The clicked row's "id" is sent as the "id" extra; request code 401 returns
                    // to the host activity.
                    intent.putExtra("id", resultList.get(position).getString("id"));
                    getActivity().startActivityForResult(intent, 401);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * One row per filing: its month.
     */
    static class MonitoringAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

        /**
         * Keeps the caller's list, so rows added to resultList show after a notify without being
         * copied.
         */
        MonitoringAdapter(List<ExtendMap<String, Object>> data) {
            super(R.layout.item_monitoring_tab, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
            // Each row shows only the item's "monthsStr" value.
            TextView tvMonth = helper.getView(R.id.item_monitoring_tab_tv_month);
            tvMonth.setText(item.getString("monthsStr"));
        }
    }
}
