/*
 * Lists project showcase entries in a paged RecyclerView with keyword search. initData creates the
 * presenter and requests page "1" with an empty keyword. Searching from the keyboard or pulling to
 * refresh empties the list and requests page 1 again, while load-more requests the next page. Each
 * request uses the current search text. Results are appended to resultList, which the adapter
 * shares, and both outcomes stop the refresh and load-more indicators on the UI thread; an error
 * moves page back one so a retry asks for the same page.
 */
package io.dcloud.ldcyl.fragment.declaration;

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
import io.dcloud.ldcyl.activity.DeProjectInfoActivity;
import io.dcloud.ldcyl.adapter.DeProjectAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllProjectShow.QueryAllProjectShowPresenter;
import io.dcloud.ldcyl.mvp.queryAllProjectShow.QueryAllProjectShowView;

import java.util.ArrayList;
import java.util.List;

public class DeProjectFragment extends BaseFragment implements QueryAllProjectShowView {

    @BindView(R.id.de_project_et_search)
    EditText etSearch;
    @BindView(R.id.de_project_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.de_project_recycler_view)
    RecyclerView recyclerView;

    DeProjectAdapter deProjectAdapter;
    /**
     * Assigned in initData. The listeners look up this field when they run, so it must be set
     * before any user-triggered search or reload.
     */
    QueryAllProjectShowPresenter queryAllProjectShowPresenter;
    /**
     * One-based number of the most recently requested page.
     */
    int page = 1;
    /**
     * The adapter is constructed on this list, so changes here show after a notify.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_project;
    }

    @Override
    protected void initView(View rootView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deProjectAdapter = new DeProjectAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deProjectAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; false hands any other action back to the
                // editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Old rows are cleared and the adapter notified before the new page-1 request
                    // goes out.
                    resultList.clear();
                    deProjectAdapter.notifyDataSetChanged();
                    queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 500 ms the reload runs on the layout's handler, which is the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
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
                        // For example, page moves from 1 to 2 here and falls back to 1 if
                        // showError follows.
                        page += 1;
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllProjectShowPresenter = new QueryAllProjectShowPresenter();
        queryAllProjectShowPresenter.attachView(this);
        queryAllProjectShowPresenter.queryAllProjectShow("", "1", "50");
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
            // This reverts a failed load-more increment while keeping page at least 1.
            if (page > 1) {
                page -= 1;
            }
            // The error may end either a refresh or a load-more, so both indicators are stopped.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Appended page after page; search and refresh empty the list before page 1 is
            // requested.
            resultList.addAll(result);
            // Hands the adapter the same list object and redraws it.
            deProjectAdapter.setNewData(resultList);
            // Re-registered on each success. It reads resultList when clicked, so position lines
            // up with the visible rows.
            deProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // The detail activity receives only the entry id, under the key "id".
                    forward(DeProjectInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
