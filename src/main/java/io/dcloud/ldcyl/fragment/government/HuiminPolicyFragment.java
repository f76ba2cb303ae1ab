/*
 * Shows a searchable, paged list of items, fifty per page, fetched through a presenter with the
 * fixed leading arguments "0" and "5", and opens a detail screen for a tapped item. initData
 * creates and attaches the presenter and asks for page 1 with no keyword. Search, pull-to-refresh
 * and load-more reuse the current text and the shared page counter. queryAllWorkNewsSuccess
 * appends results and stops the indicators, while showError undoes a load-more step. The listeners
 * rely on the presenter made in initData.
 */
package io.dcloud.ldcyl.fragment.government;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.KnowledgeOfThePartyAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class HuiminPolicyFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    KnowledgeOfThePartyAdapter moreDynamicAdapter;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Starts at 1; load-more raises it before requesting, and showError rolls it back when above
     * 1.
     */
    int page = 1;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    /**
     * Holds rows from every loaded page in order; tapped positions index into it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_huimin_policy;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new KnowledgeOfThePartyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etSearch);
                // The search resets paging and empties the list, so the new keyword's first page
                // replaces what was shown.
                page = 1;
                resultList.clear();
                // Refreshes the view right away so the cleared list is not displayed with old rows
                // while the request runs.
                moreDynamicAdapter.notifyDataSetChanged();
                queryAllWorkNewsPresenter.queryAllWorkNews("0", "5", etSearch.getText().toString(), "" + page, "50");
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 500 ms after the pull, then clears and requests page 1 with the current
                // search text.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "5", etSearch.getText().toString(), "" + page, "50");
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
                        // Increments first; for example, page 3 becomes 4 and "4" is sent along
                        // with the same keyword.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "5", etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // Requests the literal "1", which matches the initial page value.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "5", "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // Moves list and view changes onto the UI thread, whatever thread the presenter answers
        // on.
        getActivity().runOnUiThread(() -> {
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the row at tap time, so later appended pages are reachable. It
                    // forwards the id with type "5" to the detail screen.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("type", "5");
                    forward(WorkDynamicInfoActivity.class, bundle);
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
            // Returns a failed load-more to the previous page so the next load-more retries it;
            // for example, 4 goes back to 3. A failed page 1 leaves the counter at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
