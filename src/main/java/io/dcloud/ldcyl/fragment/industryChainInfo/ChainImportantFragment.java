/*
 * Lists investment news for one industry chain, 50 rows per page, with keyword search,
 * pull-to-refresh and load-more, backed by QueryAllInvestmentNewsById_101Presenter. initView takes
 * industryId from the arguments and sets up the adapter and listeners. initData attaches the
 * fragment as the presenter's view and requests page 1, and replies arrive in
 * queryAllInvestmentNewsById_101Success or showError. A non-null reply shows the list container
 * llState2 and appends to resultList, while a null reply shows llState1 instead. Tapping a row
 * opens ChainImportantInfoActivity with the row's id.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ChainImportantInfoActivity;
import io.dcloud.ldcyl.adapter.ChainInformationAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101Presenter;
import io.dcloud.ldcyl.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101View;

import java.util.ArrayList;
import java.util.List;

public class ChainImportantFragment extends BaseFragment implements QueryAllInvestmentNewsById_101View {
    /**
     * Shown in place of the list when a reply carries no result list (null).
     */
    @BindView(R.id.ll_state_1)
    LinearLayout llState1;
    /**
     * Container holding the list, shown whenever a reply carries a result list.
     */
    @BindView(R.id.ll_state_2)
    LinearLayout llState2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    ChainInformationAdapter chainInformationAdapter;
    QueryAllInvestmentNewsById_101Presenter queryAllInvestmentNewsById_101Presenter;
    /**
     * 1-based page sent with each request: search and refresh reset it to 1, load-more raises it,
     * and showError lowers it again, never below 1.
     */
    int page = 1;
    /**
     * The same list object the adapter is constructed with and later given through setNewData, so
     * changes here are what the list displays once notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Replaced in initView by the "industryId" argument before any listener can use it.
     */
    private String industryId = "1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_important;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        // Arguments are required; a fragment created without them fails on this line.
        industryId = bundle.getString("industryId");
        String title = bundle.getString("title");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainInformationAdapter = new ChainInformationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainInformationAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Old rows are cleared and the adapter notified before searching, otherwise
                    // the search result would be appended below them.
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    // Unlike the enterprise list, this presenter takes the keyword first, then
                    // industry id, page and page size.
                    queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), industryId + "", "1", "50");
                    return true;
                }
                return false;
            }
        });


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posted with a 500 ms delay onto the refresh layout's view, so the reset and
                // request run on the UI thread.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        // Refresh keeps the text currently in the search box as the keyword.
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), industryId + "", page + "", "50");

                    }
                }, 500);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request succeeds; showError rolls a failed page back, an
                        // empty page is not rolled back.
                        page++;
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), industryId + "", page + "", "50");

                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        queryAllInvestmentNewsById_101Presenter = new QueryAllInvestmentNewsById_101Presenter();
        queryAllInvestmentNewsById_101Presenter.attachView(this);
        // The first load uses an empty keyword and page 1, the same request a refresh with an
        // empty search box would send.
        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101("", industryId + "", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllInvestmentNewsById_101Success(List<ExtendMap<String, Object>> result) {

        // Views and the adapter are changed only inside this UI-thread runnable, so the presenter
        // may deliver the reply from another thread.
        getActivity().runOnUiThread(() -> {
            // Null switches to the llState1 view; an empty but non-null list still shows the list
            // container.
            if (result != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);
                // Each page is appended: pages 1 and 2 give 100 rows in request order.
                resultList.addAll(result);
                chainInformationAdapter.setNewData(resultList);
                chainInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position is used as an index into resultList, matching the adapter
                        // because both share that list.
                        String tempId = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(ChainImportantInfoActivity.class, bundle);
                    }
                });
                // Both finish calls are made since one success path serves refresh, search and
                // load-more alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            } else {
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // A failed load-more from page 2 to 3 sets page back to 2, so retrying requests page 3
            // again.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
