/*
 * Lists work news items with keyword search, pull-to-refresh and paged load-more, fetched through
 * QueryAllWorkNewsPresenter in pages of 50. initData attaches the presenter and requests page 1
 * with an empty keyword. A search action or a refresh clears resultList and requests page 1 again;
 * load-more requests the next page with the current search text. Each success appends to
 * resultList, gives it to the adapter and ends any refresh or load-more animation; a failure ends
 * them too and steps page back. page and resultList are shared by the listeners and presenter
 * callbacks, and the callbacks switch to the UI thread before touching them.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class DynamicWorkFragment extends BaseFragment implements QueryAllWorkNewsView{
    /**
     * The current text here is the keyword for every request after the first.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MoreDynamicAdapter moreDynamicAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * The 1-based number of the last requested page, sent to the presenter as a string.
     */
    int page=1;
    /**
     * The same list is given to the adapter at construction and again in setNewData, so clearing
     * it here also empties the adapter's data.
     */
    List<ExtendMap<String,Object>> resultList=new ArrayList<>();
    @Override
    public int getRootLayout() {
        return R.layout.fragment_dynamic_work;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is handled; returning false for other actions leaves
                    // them to the default handling.
                    case EditorInfo.IME_ACTION_SEARCH://搜索操作
                        hideKeyboard(etSearch);
                        // Resetting page and clearing the list before the query keeps results from
                        // the previous keyword out of the new list. The first two arguments are
                        // the same in every call; the last is the page size, 50.
                        page=1;
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        queryAllWorkNewsPresenter.queryAllWorkNews("0","1", etSearch.getText().toString(),page+"","50");
                        return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The request runs 500 ms later on the UI thread through a view post.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before the page-1 request makes the success callback rebuild
                        // the list instead of adding duplicates.
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page=1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0","1", etSearch.getText().toString(),page+"","50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page increases before the request; showError lowers it again if the
                        // request fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0","1", etSearch.getText().toString(),page+"","50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created and attached here. The first request passes the literal page
        // "1", matching page's starting value.
        queryAllWorkNewsPresenter=new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        queryAllWorkNewsPresenter.queryAllWorkNews("0","1", "","1","50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // A result can arrive after the fragment has left its activity; in that case it is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Appends: after a search or refresh the list was already cleared, so page 1 replaces
            // the old content, while a load-more extends it.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on each success. It reads resultList at the tapped
            // position and opens the detail activity with that item's id and type "1".
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId=resultList.get(position).getString("id");
                    Bundle bundle=new Bundle();
                    bundle.putString("id",tempId);
                    bundle.putString("type","1");
                    forward(WorkDynamicInfoActivity.class,bundle);
                }
            });
            // Both finish calls are made whatever started the request, so one success ends either
            // the refresh or the load-more animation.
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
        // Presenter callbacks may arrive off the UI thread, so page and the refresh layout are
        // changed only inside runOnUiThread.
        getActivity().runOnUiThread(() -> {
            // page drops only while above 1. For example, a failed load-more for page 3 brings
            // page back to 2, so the next load-more asks for page 3 again, while a failed page-1
            // request leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
