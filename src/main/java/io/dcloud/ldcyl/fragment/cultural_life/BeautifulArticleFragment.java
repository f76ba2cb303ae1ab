/*
 * Shows a paged list of articles with pull-to-refresh and load-more. The "type" argument chooses
 * the data source: "0" lists work news and "1" to "3" list reference info of that type. Both
 * presenter callbacks append into the shared resultList, which backs the adapter, and page follows
 * the last page requested. showError rolls page back one step, so a failed load-more is retried on
 * the same page. Tapping an item opens a detail activity, with an id and a type passed in a
 * Bundle.
 */
package io.dcloud.ldcyl.fragment.cultural_life;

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
import io.dcloud.ldcyl.activity.PhotographyInfoActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.BeautifulArticleAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo.QueryAllReferenceInfoPresenter;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo.QueryAllReferenceInfoView;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class BeautifulArticleFragment extends BaseFragment
implements QueryAllWorkNewsView, QueryAllReferenceInfoView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    BeautifulArticleAdapter moreDynamicAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    QueryAllReferenceInfoPresenter queryAllReferenceInfoPresenter;

    /**
     * Page number of the last request, starting at 1. Refresh sets it back to 1, load-more raises
     * it by one, and a failed request beyond page 1 lowers it again.
     */
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Replaced in initData by the "type" argument. Only "0", "1", "2" and "3" match a switch case;
     * any other value sends no request.
     */
    private String type = "1";
    @Override
    public int getRootLayout() {
        return R.layout.fragment_photography;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new BeautifulArticleAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each request is posted 500 ms later on the refresh layout's view, rather than
                // sent straight from the listener.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新列表数据
                        resultList.clear();
                        // Clearing the list and notifying first shows an empty list until page 1
                        // comes back. Without the clear, the results would be appended after the
                        // old rows.
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        switch (type) {
                            case "0":
                                // Work news is always requested with the fixed arguments "0", "7"
                                // and "", and 50 rows per page.
                                queryAllWorkNewsPresenter.queryAllWorkNews("0", "7", "", page + "", "50");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                                break;
                        }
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
                        //加载下一页数据
                        page++;
                        // The dispatch matches the refresh case, but uses the page number that was
                        // just raised. For example, after pages 1 and 2 have loaded, this requests
                        // page 3.
                        switch (type) {
                            case "0":
                                queryAllWorkNewsPresenter.queryAllWorkNews("0", "7", "", page + "", "50");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                                break;
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenters are created here, only the one that matches the type. The refresh and
        // load-more handlers depend on that presenter already existing.
        type = getArguments().getString("type");
        switch (type) {
            case "0":
                queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
                queryAllWorkNewsPresenter.attachView(this);
                // The first request always asks for page "1", which agrees with the starting value
                // of page.
                queryAllWorkNewsPresenter.queryAllWorkNews("0", "7", "", "1", "50");
                break;
            case "1":
            case "2":
            case "3":
                queryAllReferenceInfoPresenter = new QueryAllReferenceInfoPresenter();
                queryAllReferenceInfoPresenter.attachView(this);
                queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // A callback can arrive after the fragment is detached. With no activity, there is no UI
        // thread to post to and no views to update.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Undoes the page++ from a failed load-more. For example, page 4 fails, page goes back
            // to 3, and the next load-more asks for page 4 again. A failed page-1 request leaves
            // page at 1.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished because the same callback serves refresh and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> workNewsList) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            resultList.addAll(workNewsList);
            // resultList is already the adapter's list, so passing it again refreshes the display
            // with the rows just appended.
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on every successful load. It reads resultList at the
            // tapped position, so it matches the rows currently shown.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("id", tempId);
                    // Work news items always open the detail screen with type "7". Reference info
                    // items pass their own "type" field instead.
                    resultBundle.putString("type", "7");
                    forward(WorkDynamicInfoActivity.class, resultBundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
    @Override
    public void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> refereceInfoList) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            resultList.addAll(refereceInfoList);
            moreDynamicAdapter.setNewData(resultList);
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> data = resultList.get(position);
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("id", data.getString("id"));
                    resultBundle.putString("type", data.getString("type"));
                    forward(PhotographyInfoActivity.class, resultBundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
