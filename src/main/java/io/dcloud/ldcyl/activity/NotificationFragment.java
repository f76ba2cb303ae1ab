/*
 * Shows a paged list of notices that can be searched, refreshed by pulling down and extended by
 * loading more. Every path sends the same presenter request: the search box text, the current page
 * number as a string and a page size of 50. Results arrive in queryAllNoticeFileSuccess and are
 * appended to resultList, which the adapter also displays. The page counter is reset to 1 by a
 * search or refresh, raised by load-more and lowered again when a request fails. The presenter is
 * created in initData, so the listeners set in initView depend on initData having run before they
 * fire.
 */
package io.dcloud.ldcyl.activity;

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
import io.dcloud.ldcyl.adapter.MoreNotificationAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements QueryAllNoticeFileView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search)
    EditText etSearch;
    
    /**
     * Built over resultList, so clearing or appending to that list changes what the adapter shows.
     */
    MoreNotificationAdapter moreNotificationAdapter;

    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;

    /**
     * The 1-based page number of the latest request, read by every query and by showError.
     */
    int page=1;

    /**
     * Holds all loaded rows across pages; new pages are appended, never merged.
     */
    List<ExtendMap<String,Object>> resultList=new ArrayList<>();


    @Override
    public int getRootLayout() {
        return R.layout.fragment_notification;
    }


    /**
     * 初始化View例如 EditText | Adapter | RecyclerView
     *
     * @param rootView
     */
    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreNotificationAdapter=new MoreNotificationAdapter(getActivity(),resultList);

        recyclerView.setAdapter(moreNotificationAdapter);

        // Only the keyboard's search action is handled; other editor actions fall through to the
        // default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    hideKeyboard(etSearch);

                    // The page is reset and the list emptied before the request, so the results of
                    // the new keyword replace the old rows instead of following them.
                    page=1;
                    resultList.clear();
                    moreNotificationAdapter.notifyDataSetChanged();
                    queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(),""+page,"50");
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // The request is posted 500 ms later on the layout's own view, so it runs on the
                // UI thread after the pull gesture.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新列表数据
                        resultList.clear();
                        moreNotificationAdapter.notifyDataSetChanged();
                        page=1;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(),""+page,"50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

                // Raises the page before asking, e.g. from 2 to 3, so the request fetches rows 101
                // to 150 at 50 per page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载下一页数据

                        page++;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(),""+page,"50");
                    }
                }, 500);
            }
        });


    }

      

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();

        //加载数据
        queryAllNoticeFilePresenter=new QueryAllNoticeFilePresenter();
        // The presenter sends its results back through this fragment's QueryAllNoticeFileView
        // methods.
        queryAllNoticeFilePresenter.attachView(this);

        // The first load uses an empty keyword and page 1, matching the initial value of page.
        queryAllNoticeFilePresenter.queryAllNoticeFile("","1","50");
    }

    /**
     * 获取通知公告列表
     * @param result
     */
    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> result) {
         // A reply can arrive after the fragment has left its activity; then it is dropped.
         Activity activity=getActivity();
         if(activity==null){
             return;
         }
         activity.runOnUiThread(()->{
             // A null or empty page adds nothing, but the loading indicators below are still
             // stopped.
             if(result!=null&&result.size()>0){
                 resultList.addAll(result);
                 // The adapter is given the same list it already holds, after rows were added to
                 // it.
                 moreNotificationAdapter.setNewData(resultList);
                 // The listener is set again on every non-empty reply; each one replaces the
                 // previous one.
                 moreNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                     @Override
                     public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                         // The position indexes resultList directly, which matches the adapter
                         // because both use the same list.
                         String tempId=resultList.get(position).getString("id");

                         //加载详情
                         Bundle bundle=new Bundle();
                         bundle.putString("id",tempId);
                         // The fixed type string "8" is passed with the id to
                         // NotificationInfoActivity.
                         bundle.putString("type","8");
                         forward(NotificationInfoActivity.class,bundle);
                     }
                 });
             }

             // Both indicators are finished, because the reply does not say whether a refresh or a
             // load-more started it.
             refreshLayout.finishLoadMore();
             refreshLayout.finishRefresh();

         });
    }





    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // Undoes the increment from load-more, e.g. a failed page 3 sets page back to 2, so
            // the next load-more asks for page 3 again. Page 1 is left as it is.
            if (page > 1) {
                page--;
            }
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



    


}
