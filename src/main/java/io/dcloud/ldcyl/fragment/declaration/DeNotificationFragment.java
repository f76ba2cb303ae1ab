/*
 * Lists project notices in a searchable, paged RecyclerView. initData creates the presenter and
 * asks for page "1" with an empty keyword. A keyboard search or pull-to-refresh empties resultList
 * and restarts at page 1, and load-more moves to the next page. Each request carries the current
 * search text. Successful results are appended to the list the adapter shares, and success or
 * error both close the refresh and load-more indicators on the UI thread; on error, page is moved
 * back by one so the next load-more retries it.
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
import io.dcloud.ldcyl.activity.DeNotificationInfoActivity;
import io.dcloud.ldcyl.adapter.DeNotificationAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllProjectNotice.QueryAllProjectNoticePresenter;
import io.dcloud.ldcyl.mvp.queryAllProjectNotice.QueryAllProjectNoticeView;

import java.util.ArrayList;
import java.util.List;

public class DeNotificationFragment extends BaseFragment implements QueryAllProjectNoticeView {
    @BindView(R.id.de_notification_et_search)
    EditText etSearch;
    @BindView(R.id.de_notification_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.de_notification_recycler_view)
    RecyclerView recyclerView;

    DeNotificationAdapter deNotificationAdapter;
    /**
     * Set in initData. The listeners read this field only when they fire, so it must exist before
     * the first user search, pull or scroll.
     */
    QueryAllProjectNoticePresenter queryAllProjectNoticePresenter;

    /**
     * One-based page counter for the last request. Search and refresh reset it to 1, and load-more
     * adds one.
     */
    int page = 1;
    /**
     * The same list instance backs deNotificationAdapter.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_notification;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deNotificationAdapter = new DeNotificationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deNotificationAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through to return false, leaving them to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying first removes rows from the previous keyword before
                    // the new page-1 results arrive.
                    resultList.clear();
                    deNotificationAdapter.notifyDataSetChanged();
                    queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The delayed Runnable runs on the layout's UI thread after 500 ms.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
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
                        // For example, page goes from 2 to 3; a failure sends it back to 2 in
                        // showError.
                        page += 1;
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllProjectNoticePresenter = new QueryAllProjectNoticePresenter();
        queryAllProjectNoticePresenter.attachView(this);
        queryAllProjectNoticePresenter.queryAllProjectNotice("", "1" ,"50");
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // A null activity means the fragment is detached, so the callback is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // This undoes the load-more increment. Page never drops below 1, so a failed first
            // load keeps page 1.
            if (page > 1) {
                page -= 1;
            }
            // Stops whichever indicator, refresh or load-more, started the failed request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> result) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Pages accumulate in order, because search and refresh empty the list before
            // requesting page 1.
            resultList.addAll(result);
            // Passes the same list back to the adapter and redraws it.
            deNotificationAdapter.setNewData(resultList);
            // Replaced on every success. resultList is read at click time, so position indexes the
            // rows currently shown.
            deNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The notice id is the only value handed to the detail activity, under the key
                    // "id".
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(DeNotificationInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
