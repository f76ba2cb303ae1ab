/*
 * Shows a paged list fetched through a presenter with an empty keyword, fifty rows per page, with
 * pull-to-refresh and load-more but no search box. initData creates and attaches the presenter and
 * requests page 1. The refresh and load-more listeners reuse that presenter and the shared page
 * counter. queryAllSuccess appends each reply to resultList and stops the indicators, while
 * showError undoes a failed load-more step. The listeners need the presenter from initData before
 * they fire.
 */
package io.dcloud.ldcyl.fragment.government;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.TwoCommitteeMembersAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAll.QueryAllPresenter;
import io.dcloud.ldcyl.mvp.queryAll.QueryAllView;

import java.util.ArrayList;
import java.util.List;

public class TwoCommitteeMembersFragment extends BaseFragment implements QueryAllView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TwoCommitteeMembersAdapter twoCommitteeMembersAdapter;
    QueryAllPresenter queryAllPresenter;
    /**
     * Sent as a string; raised by load-more and lowered by showError when above 1.
     */
    int page = 1;

    /**
     * Accumulates rows across pages; the adapter is built over it and refreshed after each reply.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_two_committee_members;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        twoCommitteeMembersAdapter = new TwoCommitteeMembersAdapter(getActivity(), resultList);
        recyclerView.setAdapter(twoCommitteeMembersAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Runs 500 ms after the pull. It empties the list and redraws before asking for
                // page 1, so the reply is not appended to stale rows.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        twoCommitteeMembersAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllPresenter.queryAll("", "" + page, "50");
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
                        // Steps forward before requesting; for example, page 1 becomes 2 and "2"
                        // is sent.
                        page++;
                        queryAllPresenter.queryAll("", "" + page, "50");
                    }
                }, 500);
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        queryAllPresenter = new QueryAllPresenter();
        queryAllPresenter.attachView(this);
        queryAllPresenter.queryAll("", "" + page, "50");

    }

    @Override
    public void queryAllSuccess(List<ExtendMap<String, Object>> result) {
        // Touches the list and views, so it runs on the UI thread whatever thread delivered the
        // reply.
        getActivity().runOnUiThread(() -> {
            // Each reply is appended, so pages stack in the order they arrive.
            resultList.addAll(result);
            twoCommitteeMembersAdapter.setNewData(resultList);
            twoCommitteeMembersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                }
            });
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
        getActivity().runOnUiThread(() -> {
            // A failed load-more from 2 returns to 1, so the next load-more asks for 2 again. A
            // failed page 1 leaves the counter unchanged.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
