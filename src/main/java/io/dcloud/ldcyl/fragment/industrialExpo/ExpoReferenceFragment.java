/*
 * Shows a searchable, paged list of policy reference entries and opens UniversalInfoActivity for a
 * tapped row. A keyboard search, pull-to-refresh and load-more each call
 * QueryAllPolicyReferencePresenter with the search text, a page number and a page size of 20.
 * Results return through queryAllPolicyReferenceSuccess and failures through showError. Both page
 * and resultList are shared by these paths: a search or refresh resets page to 1 and clears
 * resultList, load-more increments page, and each success appends. The presenter is created only
 * in the delayed task of initData, and the listeners registered in initView depend on it being
 * there.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.ldcyl.activity.UniversalInfoActivity;
import io.dcloud.ldcyl.adapter.ExpoBlueprintAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllPolicyReference.QueryAllPolicyReferencePresenter;
import io.dcloud.ldcyl.mvp.queryAllPolicyReference.QueryAllPolicyReferenceView;

import java.util.ArrayList;
import java.util.List;

public class ExpoReferenceFragment extends BaseFragment implements QueryAllPolicyReferenceView {


    @BindView(R.id.fragment_reference_expo_et_search)
    EditText etSearch;

    @BindView(R.id.fragment_reference_expo_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_reference_expo_recycler_view)
    RecyclerView recyclerView;

    /**
     * Displays resultList; holds that same list instance, so clearing the list clears the display.
     */
    ExpoBlueprintAdapter expoBlueprintAdapter;

    /**
     * 1-based page number last requested; converted to a string for each query.
     */
    int page = 1;

    /**
     * All rows received since the last search or refresh, in display order; item clicks look up
     * their row here by position.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Stays null until about 100 ms after initData runs.
     */
    QueryAllPolicyReferencePresenter queryAllPolicyReferencePresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_reference_expo;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing resultList itself means the clear-and-notify steps below need no copy to empty
        // the list.
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action of the soft keyboard starts a query; any other action
                // returns false and is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // Searches always restart at page 1; typing "tax" sends ("tax", "1", "20").
                    queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms after the pull gesture before clearing the list and querying page
                // 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), "" + page, "20");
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
                        // page is raised first, so page 2 becomes a request for "3"; on failure
                        // showError lowers it back.
                        page++;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), "" + page, "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // First load uses empty search text and page 1, posted with a 100 ms delay.
        new Handler().postDelayed(() -> {
            queryAllPolicyReferencePresenter = new QueryAllPolicyReferencePresenter();
            queryAllPolicyReferencePresenter.attachView(this);
            queryAllPolicyReferencePresenter.queryAllPolicyReference("", "1", "20");
        }, 100);
    }

    @Override
    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> result) {
        // A null activity means the fragment is detached, and the result is discarded.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // New rows are added after the existing ones, so consecutive pages accumulate.
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's "id" entry is passed on; gotoType 3 marks this as the reference
                    // list, where the message list uses 2.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putInt("gotoType", 3);
                    forward(UniversalInfoActivity.class, bundle);
                }
            });
            // Ends whichever of refresh or load-more started this request.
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
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Rolls back the load-more increment so a retry asks for the same page; page 1 is
            // never lowered to 0.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast(errorMsg);
        });
    }
}
