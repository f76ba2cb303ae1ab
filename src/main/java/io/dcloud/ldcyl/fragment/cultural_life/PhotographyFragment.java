/*
 * Shows a paged list of reference info, using the "type" argument as the category. One presenter
 * loads 50 rows per page into the shared resultList, which backs the adapter. Pull-to-refresh
 * clears the list and starts again from page 1, and load-more asks for the next page. On failure,
 * page moves back so the same page is requested again. Tapping an item opens an image detail
 * screen, passing a URL built from the item's "coverimg" field.
 */
package io.dcloud.ldcyl.fragment.cultural_life;

import android.app.Activity;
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
import io.dcloud.ldcyl.activity.ImgUrlDetailsActivity;
import io.dcloud.ldcyl.adapter.PhotographyAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo.QueryAllReferenceInfoPresenter;
import io.dcloud.ldcyl.mvp.queryAllReferenceInfo.QueryAllReferenceInfoView;

import java.util.ArrayList;
import java.util.List;

public class PhotographyFragment extends BaseFragment
        implements QueryAllReferenceInfoView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    PhotographyAdapter moreDynamicAdapter;
    QueryAllReferenceInfoPresenter queryAllReferenceInfoPresenter;

    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private String type = "1";
    @Override
    public int getRootLayout() {
        return R.layout.fragment_photography;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new PhotographyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新列表数据
                        resultList.clear();
                        // The list is emptied and the adapter notified before page 1 is requested
                        // again, so the new rows replace the old ones instead of following them.
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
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
                        // page is raised before the request. For example, with pages 1 and 2
                        // loaded, this asks for page 3.
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The type must be read before the presenter's first request, because every request passes
        // it as the category.
        type = getArguments().getString("type");
        queryAllReferenceInfoPresenter = new QueryAllReferenceInfoPresenter();
        queryAllReferenceInfoPresenter.attachView(this);
        // Sends the first request with page still at its starting value of 1.
        queryAllReferenceInfoPresenter.queryAllReferenceInfo(type, page + "", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The work is posted to the UI thread so the page counter and the refresh layout change
        // there, whatever thread the presenter calls back on.
        getActivity().runOnUiThread(() -> {
            // Undoes the page++ from a failed load-more, so the next load-more asks for the same
            // page. A failed page-1 request leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> refereceInfoList) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(refereceInfoList);
            moreDynamicAdapter.setNewData(resultList);
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Uses the tapped row from resultList. The detail activity receives a full
                    // URL, formed by joining a fixed prefix to the relative "coverimg" value.
                    String coverimg = resultList.get(position).getString("coverimg");
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("url", "https://static.media.example/" + coverimg);
                    forward(ImgUrlDetailsActivity.class, resultBundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
