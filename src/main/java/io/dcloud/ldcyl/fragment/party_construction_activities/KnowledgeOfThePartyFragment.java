/*
 * Shows a searchable, pull-to-refresh list of items that QueryAllWorkNewsPresenter fetches page by
 * page, always with the arguments "0" and "3" and a page size of "50". The fragment is the
 * presenter's view. Search, refresh and load-more each send a request, and the presenter answers
 * through queryAllWorkNewsSuccess or showError. Those callbacks and the listeners share page and
 * resultList, which the adapter also displays, so results pile up across pages until a search or
 * refresh clears them. The listeners call the presenter created in initData, so it must exist
 * before any of them fires.
 */
package io.dcloud.ldcyl.fragment.party_construction_activities;

import android.app.Activity;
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
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.KnowledgeOfThePartyAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 党的知识
 */
public class KnowledgeOfThePartyFragment extends BaseFragment implements QueryAllWorkNewsView {

    /**
     * Created and attached in initData and null until then; every listener below dereferences it.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    @BindView(R.id.activity_yyzx_et_search)
    EditText etSearch;
    //刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //分页
    int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Each success appends to this list, and the adapter shows it. Clearing it and then calling
     * notifyDataSetChanged empties the screen.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    KnowledgeOfThePartyAdapter moreDynamicAdapter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over resultList, and the item click handler later indexes that same
        // list by position.
        moreDynamicAdapter = new KnowledgeOfThePartyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action lets the field handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    // The page and the list are reset before the request so results for the new
                    // term are not appended to the old ones. For example, after pages 1 to 3 are
                    // loaded, a search restarts at page 1 with an empty list.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // The field text is sent as typed, and the page number goes as a string, such
                    // as "1".
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", "3", etSearch.getText().toString(), page + "", "50");

                    return true;
                }
                return false;
            }
        });


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The clearing and the request run 500 ms after the gesture, posted to the refresh
                // layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the same reset as a search, and it reuses the current search
                        // text, so a refresh keeps the filter.
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "3", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the response arrives and is stepped back only
                        // if the request fails, so it still moves forward even if that page later
                        // comes back empty.
                        page += 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", "3", etSearch.getText().toString(), page + "", "50");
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
        // The first load asks for page 1 with no search text, matching page's starting value of 1.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "3", "", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // If the fragment has no activity when the error arrives, nothing is shown and page keeps
        // its advanced value.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            showToast(errorMsg);
            // Undoes the load-more increment. If the request for page 3 fails, page goes back to
            // 2, so the next load-more asks for page 3 again. Page never drops below 1.
            if (page > 1) {
                page -= 1;
            }
            // Both indicators are finished whichever gesture started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // The result is applied on the UI thread because the adapter and the refresh layout must
        // only be touched from there. The result is dropped if the fragment is no longer attached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appends the new page. Passing the same accumulated list to setNewData rebinds the
            // adapter to it.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);

            // The click listener is set again on every success, replacing the previous one.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // The type sent to the detail screen is "3", the same value as the category
                    // argument in every request here.
                    bundle.putString("type", "3");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
