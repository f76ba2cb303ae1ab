/*
 * Lists regulations in a searchable, paged RecyclerView. initData creates the presenter and
 * requests page "1" with an empty keyword. Keyboard search and pull-to-refresh clear the list and
 * reset page to 1, while load-more increments page. Every request sends the current search-box
 * text, so later pages follow the active keyword. Success appends rows, and both success and error
 * stop the refresh and load-more indicators on the UI thread; an error also steps page back so the
 * same page is asked for again.
 */
package io.dcloud.ldcyl.fragment.declaration;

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
import io.dcloud.ldcyl.activity.DeManageInfoActivity;
import io.dcloud.ldcyl.adapter.DeManageAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllRegulation.QueryAllRegulationPresenter;
import io.dcloud.ldcyl.mvp.queryAllRegulation.QueryAllRegulationView;

import java.util.ArrayList;
import java.util.List;

public class DeManageFragment extends BaseFragment implements QueryAllRegulationView {

    @BindView(R.id.de_manage_et_search)
    EditText etSearch;
    @BindView(R.id.de_manage_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.de_manage_recycler_view)
    RecyclerView recyclerView;
    DeManageAdapter deManageAdapter;
    /**
     * Assigned in initData. The listeners in initView read this field when they fire, not when
     * they are registered, so it only has to be set before the user searches, pulls or scrolls.
     */
    QueryAllRegulationPresenter queryAllRegulationPresenter;
    /**
     * One-based number of the last page requested. Load-more raises it, and search or refresh
     * resets it to 1.
     */
    int page = 1;
    /**
     * Shared with deManageAdapter, which is built on this same list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_manage;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deManageAdapter = new DeManageAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deManageAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false lets the
                // editor deal with any other action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Rows are cleared and the adapter notified before the request, so results for
                    // the old keyword disappear at once instead of mixing with the new ones.
                    resultList.clear();
                    deManageAdapter.notifyDataSetChanged();
                    // page + "" turns the counter into the string argument, for example 1 gives
                    // "1".
                    queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later through the layout's handler, which is on the UI
                // thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deManageAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page goes from 1 to 2; if that request fails, showError
                        // returns it to 1.
                        page += 1;
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllRegulationPresenter = new QueryAllRegulationPresenter();
        queryAllRegulationPresenter.attachView(this);
        queryAllRegulationPresenter.queryAllRegulation("", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // getActivity() is null once the fragment is detached, and then there is nothing to
        // update.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // This reverses a failed load-more. The guard keeps page at 1 or above, so a failed
            // first page stays 1.
            if (page > 1) {
                page -= 1;
            }
            // Both indicators are stopped because the error can follow either a refresh or a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllRegulationSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appending builds the list page after page; search and refresh have already emptied
            // it before their page-1 request.
            resultList.addAll(result);
            // Gives the adapter the same list object and redraws it.
            deManageAdapter.setNewData(resultList);
            // The listener is set again on each success; it reads resultList at click time, so
            // position matches the current rows.
            deManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(DeManageInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

}
