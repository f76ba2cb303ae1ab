/*
 * Shows a paged list of repair records from the my-repairs presenter. The "type" argument picks
 * the query and which detail or create screen opens: "1" gives the public screens and any other
 * value gives the indoor ones. initView binds the adapter to resultList, which the success
 * callback also fills. initData then attaches the presenter and loads page 1, and it relies on
 * initView having set type first. A pull-down empties the list and restarts at page 1, a pull-up
 * asks for the next page of 50, and every callback does its view work on the UI thread.
 */
package io.dcloud.ldcyl.fragment.the_repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.IndoorTheRepairActivity;
import io.dcloud.ldcyl.activity.IndoorTheRepairInfoActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairInfoActivity;
import io.dcloud.ldcyl.adapter.IndoorTheRepairAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryMyRepairs.QueryMyRepairsPresenter;
import io.dcloud.ldcyl.mvp.queryMyRepairs.QueryMyRepairsView;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报修列表（公共/室内）
 */
public class IndoorTheRepairFragment extends BaseFragment implements QueryMyRepairsView {
    @BindView(R.id.fragment_my_the_repair_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_my_the_repair_list_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created and attached in initData. The delayed refresh and load-more runnables also call it,
     * so it must exist before either gesture fires.
     */
    QueryMyRepairsPresenter queryMyRepairsPresenter;

    IndoorTheRepairAdapter indoorTheRepairAdapter;

    /**
     * One-based page index. Refresh resets it, load-more advances it, and showError takes it back
     * by one but never below 1.
     */
    int page = 1;

    /**
     * Backing list shared with the adapter, which receives it in initView and again in setNewData.
     * Clearing it or appending to it changes what the RecyclerView shows.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    /**
     * The default is replaced in initView by the fragment's "type" argument.
     */
    String type = "1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_indoor_the_repair;
    }

    @Override
    protected void initView(View rootView) {
        // Read before the adapter is built, because the adapter constructor takes it.
        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        indoorTheRepairAdapter = new IndoorTheRepairAdapter(getActivity(),resultList,type);
        recyclerView.setAdapter(indoorTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Both gestures wait 500 ms on the layout's handler before they touch the list or
                // send a request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The list is cleared before the request, so it shows empty until the
                        // callback calls setNewData.
                        resultList.clear();
                        indoorTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        // Sends type, a fixed "-1", the page as a string and a page size of "50".
                        // The same arguments are used for load-more and the first load.
                        queryMyRepairsPresenter.queryMyRepairs(type,"-1",page+"","50");
                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The page is advanced before the response arrives; a failed page rolls
                        // it back in showError, an empty one does not.
                        page = page + 1;
                        queryMyRepairsPresenter.queryMyRepairs(type,"-1",page+"","50");
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryMyRepairsPresenter = new QueryMyRepairsPresenter();
        queryMyRepairsPresenter.attachView(this);

        // The first load asks for page 1 directly, which matches the field's starting value.
        queryMyRepairsPresenter.queryMyRepairs(type,"-1",1+"","50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The callback may arrive off the main thread, so the toast, the page change and the
        // spinner calls are posted to the UI thread.
        getActivity().runOnUiThread(()->{
            showToast(errorMsg);
            // This undoes the load-more step: a failed page 4 takes page back to 3, while a failed
            // refresh at page 1 leaves it at 1.
            if (page > 1) {
                page--;
            }
            // Both spinners are stopped, because the error does not say which gesture started the
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryMyRepairsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(()->{

            // A null or empty result leaves the list as it was and only stops the spinners below.
            if (result != null && result.size()>0) {

                // New rows are appended. A refresh already cleared the list, so its response
                // replaces the old rows, while a load-more response extends them.
                resultList.addAll(result);
                indoorTheRepairAdapter.setNewData(resultList);

                // The listener is set again on every non-empty response. It reads "id" from
                // resultList at the clicked position, so positions must match the list.
                indoorTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // to Info
                        String tempId = resultList.get(position).getString("id");

                        Bundle bundle = new Bundle();
                        bundle.putString("id",tempId);

                        // The same type test as the add button picks the public or indoor detail
                        // screen, and the id goes along in the bundle.
                        if (type.equals("1")){ // 公共
                            forward(PublicTheRepairInfoActivity.class,bundle);
                        }else { // 室内
                            forward(IndoorTheRepairInfoActivity.class,bundle);
                        }



                    }
                });
            }

            // The spinners are stopped whether or not any rows came back.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * Opens the create screen for the current type once a login token is present. Unlike the
     * public list, there is no certification check here.
     */
    @OnClick(R.id.fragment_my_the_repair_list_linear_layout_add)
    public void addTheRepair(View view){

        // 1.先判断是否登录
        T_User user = ConfigData.getCurrentUser();
        // An empty JWT token counts as not logged in. The user gets a toast and no screen opens.
        if (TextUtils.isEmpty(user.getJwtToken())){
            showToast("请先登录");
            return;
        }

        if (type.equals("1")){ // 公共
            forward(PublicTheRepairActivity.class);
        }else { // 室内
            forward(IndoorTheRepairActivity.class);
        }

    }
}
