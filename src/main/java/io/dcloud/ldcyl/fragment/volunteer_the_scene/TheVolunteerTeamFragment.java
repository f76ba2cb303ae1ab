/*
 * Shows a searchable, pageable list of volunteer teams filtered by the type passed in the fragment
 * arguments, and opens a team detail screen when a row is tapped. initView wires search,
 * pull-to-refresh and load-more to the presenter, and initData reads type, creates the presenter
 * and requests the first page. All of them share page, resultList and the search text. Search and
 * refresh reset to page 1 and clear the list, load-more raises the page, success appends, and
 * showError lowers the page after a failed load-more.
 */
package io.dcloud.ldcyl.fragment.volunteer_the_scene;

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
import io.dcloud.ldcyl.activity.TheVolunteerTeamInfoActivity;
import io.dcloud.ldcyl.adapter.TheVolunteerTeamAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllTeamInfos.QueryAllTeamInfosPresenter;
import io.dcloud.ldcyl.mvp.queryAllTeamInfos.QueryAllTeamInfosView;

import java.util.ArrayList;
import java.util.List;

public class TheVolunteerTeamFragment extends BaseFragment implements QueryAllTeamInfosView {

    @BindView(R.id.activity_yyzx_et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number, sent as a string with every request.
     */
    int page = 1;
    /**
     * Rows shown by the adapter and read by the click handler; only search and refresh empty it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    QueryAllTeamInfosPresenter queryAllTeamInfosPresenter;
    TheVolunteerTeamAdapter moreDynamicAdapter;

    /**
     * Team type from the arguments, set in initData and sent as the first query argument by every
     * request, including those made by initView's listeners.
     */
    private String type = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new TheVolunteerTeamAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query; other editor actions return false and
                // get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Resetting page and list first makes the new keyword's results replace the
                    // old list instead of extending it.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is posted 500 ms later on the refresh layout's view, which runs it on
                // the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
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
                        // Raised before the call: after page 1 this sends page 2, and if that
                        // fails showError puts it back to 1.
                        page++;
                        queryAllTeamInfosPresenter.queryAllTeamInfos(type, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        type = getArguments().getString("type");
        queryAllTeamInfosPresenter = new QueryAllTeamInfosPresenter();
        queryAllTeamInfosPresenter.attachView(this);
        // page is still 1 here, so the first request is for page 1 with an empty keyword.
        queryAllTeamInfosPresenter.queryAllTeamInfos(type, "", page + "", "50");
    }

    @Override
    public void queryAllTeamInfosSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Results are appended so a loaded page joins the earlier ones; setNewData gets the
            // same list the adapter was built with.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // Set again on each success; the tapped row's id and name are passed to the detail
            // screen.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putString("name", extendMap.getString("name"));
                    forward(TheVolunteerTeamInfoActivity.class, bundle);
                }
            });
            // Both calls are made so the indicator of whichever gesture started the request is
            // stopped.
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
            // Page 1 is kept; a failed load of page 3 drops the counter to 2, so the next
            // load-more retries page 3.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
