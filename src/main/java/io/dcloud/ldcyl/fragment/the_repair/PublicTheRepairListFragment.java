/*
 * Shows a paged list of repair records from the all-repairs presenter, and the "type" argument is
 * passed to every query. resultList is the one list the adapter and the success callback share. A
 * pull-down clears it and restarts at page 1, a pull-up asks for the next page of 50, and
 * showError undoes that step on failure. initData attaches the presenter and loads page 1 using
 * the type that initView has read. The add button requires a login token and then a non-empty
 * CSGXApplication.authType before it opens the public or indoor create screen.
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
import io.dcloud.ldcyl.activity.PublicTheRepairActivity;
import io.dcloud.ldcyl.adapter.PublicTheRepairAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllRepairs.QueryAllRepairsPresenter;
import io.dcloud.ldcyl.mvp.queryAllRepairs.QueryAllRepairsView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共区域报修列表
 */
public class PublicTheRepairListFragment extends BaseFragment implements QueryAllRepairsView {

    @BindView(R.id.fragment_public_the_repair_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_public_the_repair_list_refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created and attached in initData. The delayed refresh and load-more runnables call it, so it
     * must exist before either gesture fires.
     */
    QueryAllRepairsPresenter queryAllRepairsPresenter;

    /**
     * One-based page index. Refresh resets it to 1, load-more adds one, and showError takes one
     * back if it is above 1.
     */
    int page = 1;

    /**
     * The same instance is given to the adapter and passed back in setNewData, so changes to it
     * show up in the list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    PublicTheRepairAdapter publicTheRepairAdapter;

    /**
     * The default "1" is replaced in initView by the fragment's "type" argument.
     */
    private String type = "1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_public_the_repair_list;
    }

    @Override
    protected void initView(View rootView) {
        type = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets only the list. Here type affects only the query and the add button's
        // target screen.
        publicTheRepairAdapter = new PublicTheRepairAdapter(getActivity(),resultList);
        recyclerView.setAdapter(publicTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms, then empties the list and asks for page 1 again. The view stays
                // empty until the success callback adds rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        resultList.clear();
                        publicTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRepairsPresenter.queryAllRepairs(type,page+"","50");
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

                        // The page is advanced before the request is sent. A failure rolls it back
                        // in showError, but an empty response does not.
                        page = page + 1;
                        queryAllRepairsPresenter.queryAllRepairs(type,page+"","50");
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        queryAllRepairsPresenter = new QueryAllRepairsPresenter();
        queryAllRepairsPresenter.attachView(this);

        // The first load asks for page "1" and a page size of "50", the same size used by refresh
        // and load-more.
        queryAllRepairsPresenter.queryAllRepairs(type,"1","50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * On failure the refresh and load spinners are finished and a load-more page step is undone.
     */
    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(()->{
            if (page > 1) {
                page = page - 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @Override
    public void queryAllRepairsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(()->{

            // A null or empty result changes nothing in the list, and only the spinners below are
            // stopped.
            if (result != null && result.size()>0) {

                // New rows are appended. After a refresh the list was cleared first, so the
                // response becomes the whole list.
                resultList.addAll(result);
                publicTheRepairAdapter.setNewData(resultList);

                // Set again on each non-empty response. It reads the "id" at the clicked position
                // from resultList.
                publicTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        String tempId = resultList.get(position).getString("id");

                        Bundle bundle = new Bundle();
                        bundle.putString("id",tempId);
                        bundle.putString("type","8");
                    }
                });
            }

            // Stopped on every success, including empty pages, so neither spinner keeps running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @OnClick(R.id.fragment_public_the_repair_list_linear_layout_add)
    public void addTheRepair(View view){

        // 1.先判断是否登录
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())){
            showToast("请先登录");
            return;
        }

        // 2.再判断是否已经进行认证
        if (TextUtils.isEmpty(CSGXApplication.authType)){
            showToast("需要先认证才能发布房屋报修信息");
            return;
        }

        // "1" opens the public create screen and any other value opens the indoor one.
        if (type.equals("1")){ // 公共
            forward(PublicTheRepairActivity.class);
        }else { // 室内
            forward(IndoorTheRepairActivity.class);
        }

    }
}
