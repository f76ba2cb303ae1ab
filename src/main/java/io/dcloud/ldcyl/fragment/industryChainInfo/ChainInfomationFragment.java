/*
 * Lists reference information for one industry chain, 50 rows per page, with keyword search,
 * pull-to-refresh and load-more, through QueryAllReferenceInfo101Presenter. initView reads
 * industryId as an int from the arguments and sets up the adapter and listeners. initData attaches
 * the fragment to the presenter and requests page 1, and results return through
 * queryAllReferenceInfoSuccess or showError. Search and refresh clear the shared resultList and
 * reset page, load-more advances page, and replies are appended. A tap opens
 * ChainInformationInfoActivity with the row's id.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ChainInformationInfoActivity;
import io.dcloud.ldcyl.adapter.ChainInformationAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo101.QueryAllReferenceInfo101Presenter;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo101.QueryAllReferenceInfo101View;

import java.util.ArrayList;
import java.util.List;

public class ChainInfomationFragment extends BaseFragment implements QueryAllReferenceInfo101View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    ChainInformationAdapter chainInformationAdapter;
    QueryAllReferenceInfo101Presenter queryAllReferenceInfo101Presenter;
    /**
     * Shared with the adapter as its data list, both at construction and through setNewData, so it
     * is what the RecyclerView shows.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Held as an int, unlike the other industry-chain lists; it is turned into text with
     * industryId + "", so 7 is sent as "7".
     */
    private int industryId = 1;
    /**
     * Current 1-based page: reset to 1 by search and refresh, raised by load-more, lowered by
     * showError after a failed load, never below 1.
     */
    int page = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_infomation;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        // Read with getInt, so a missing "industryId" key gives 0 rather than failing; a missing
        // bundle throws here.
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainInformationAdapter = new ChainInformationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainInformationAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any action other than search returns false and is left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying first stops the search result from being added after
                    // the previous rows.
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    // The keyword goes first, then the industry id, page and page size; "1"
                    // matches the page just reset.
                    queryAllReferenceInfo101Presenter.queryAllReferenceInfo(etSearch.getText().toString(), industryId + "", "1", "50");
                    return true;
                }
                return false;
            }
        });


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 500 ms post runs the reset and request on the UI thread through the refresh
                // layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        // The search box text is reused, so refreshing keeps the active keyword.
                        queryAllReferenceInfo101Presenter.queryAllReferenceInfo(etSearch.getText().toString(), industryId + "", page + "", "50");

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
                        // Moves to the next 50-row page before the reply; showError lowers it again
                        // if the request fails.
                        page++;
                        queryAllReferenceInfo101Presenter.queryAllReferenceInfo(etSearch.getText().toString(), industryId + "", page + "", "50");

                    }
                }, 500);
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        queryAllReferenceInfo101Presenter = new QueryAllReferenceInfo101Presenter();
        queryAllReferenceInfo101Presenter.attachView(this);
        // The first request has an empty keyword and page 1, matching a refresh with an empty
        // search box.
        queryAllReferenceInfo101Presenter.queryAllReferenceInfo("", industryId + "", "1", "50");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> result) {
        // List and view changes happen only on the UI thread, whatever thread the presenter
        // replies from.
        getActivity().runOnUiThread(() -> {
            // Pages accumulate: page 1 then page 2 of 50 rows leave 100 rows in resultList.
            resultList.addAll(result);
            chainInformationAdapter.setNewData(resultList);
            chainInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, which is valid because that list is the
                    // adapter's own data.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(ChainInformationInfoActivity.class, bundle);
                }
            });
            // Both indicators are closed because the same callback answers refresh, search and
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // A failed load-more is rolled back: from 3 to 2, so the next attempt asks for page 3
            // again; at page 1 nothing changes.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
