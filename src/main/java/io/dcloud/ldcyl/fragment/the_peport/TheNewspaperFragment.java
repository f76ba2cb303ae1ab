/*
 * Shows a searchable, paged list of newspaper items for the category id in the fragment arguments
 * and opens TheNewspaperInfoActivity with the tapped item's "id" and "type".
 * QueryAllWorkNewsPresenter loads each page of 50 and reports back through queryAllWorkNewsSuccess
 * or showError. Those callbacks share the page counter and resultList with the search, refresh and
 * load-more handlers registered in initView. Search and refresh clear the list and restart at page
 * 1, while load-more raises the page and appends the next results.
 */
package io.dcloud.ldcyl.fragment.the_peport;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import io.dcloud.ldcyl.activity.TheNewspaperInfoActivity;
import io.dcloud.ldcyl.adapter.TheNewspaperAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class TheNewspaperFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Holds the TheNewspaperAdapter, which is built over resultList.
     */
    TheNewspaperAdapter moreDynamicAdapter;
    /**
     * Current page, starting at 1; it is raised before a load-more request and lowered in
     * showError when that request fails.
     */
    int page = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_newspaper;
    }

    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    String id = "";

    @Override
    protected void initView(View rootView) {
        id = getArguments().getString("id");

        // An empty id ends setup here, leaving the list, search, refresh and load-more handlers
        // unset.
        if (TextUtils.isEmpty(id)) {
            new NullPointerException();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new TheNewspaperAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // The call passes a fixed "0", the category id, the search text, the page as a
                    // string and "50" as page size.
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload is posted to run 500 ms later; it empties the list before requesting
                // page 1 again.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");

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

                        // Incrementing first means the request names the next page; the success
                        // callback appends its rows after the current ones.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");

                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Presenter creation happens here, and every listener from initView calls through this
        // field.
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);

        // Initial request: page "1" with an empty keyword.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // Work is moved onto the UI thread before the list and views change.
        getActivity().runOnUiThread(() -> {
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // Clicks read resultList at the tapped position, the same list the adapter was given
            // through setNewData.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ExtendMap extendMap = resultList.get(position);

                    String id = extendMap.getString("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", extendMap.getString("type"));
                    forward(TheNewspaperInfoActivity.class, bundle);
                }
            });

            // Both the refresh and the load-more indicator are stopped, whichever started the
            // request.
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
        // Errors are not shown to the user here; the callback only restores state.
        getActivity().runOnUiThread(() -> {
            // Example: a load-more from page 3 to 4 fails, page goes back to 3 and the next
            // load-more retries page 4; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
