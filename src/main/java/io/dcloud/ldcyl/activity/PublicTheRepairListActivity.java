/*
 * Lists public-area or indoor repair reports chosen by the "type" extra ("1" public area, anything
 * else indoor), requesting pages with a fixed "50" argument. initData loads page 1;
 * pull-to-refresh clears the list and reloads page 1, and load-more asks for the next page. Every
 * result is appended to resultList, which the adapter displays, and page, resultList and type are
 * shared by the listeners, the presenter callbacks and the add button. Tapping a row opens the
 * matching detail screen with the row's id; the add button first checks login and authentication.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.PublicTheRepairAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.queryAllRepairs.QueryAllRepairsPresenter;
import io.dcloud.ldcyl.mvp.queryAllRepairs.QueryAllRepairsView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

/**
 * 公区/室内报修列表
 */

public class PublicTheRepairListActivity extends BaseActivity implements QueryAllRepairsView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_public_the_repair_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_public_the_repair_list_refresh_layout)
    SmartRefreshLayout refreshLayout;

    PublicTheRepairAdapter publicTheRepairAdapter;

    QueryAllRepairsPresenter queryAllRepairsPresenter;

    /**
     * Number of the last page requested; it starts at 1 and each load-more adds one before
     * sending.
     */
    int page = 1;

    /**
     * The same list object is given to the adapter and to setNewData, so clearing or appending
     * here changes what the adapter shows once it is notified.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    //1 - 公区，否则 - 室内
    private String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_the_repair_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Replaces the default "1" with the caller's extra; the title, every query and both
        // navigation choices read this value.
        type = getIntent().getExtras().getString("type");
        if(type.equals("1")){
            setToolbar(toolbar, tvTitle, "公区报修");
        }else{
            setToolbar(toolbar, tvTitle, "室内报修");
        }

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        publicTheRepairAdapter = new PublicTheRepairAdapter(PublicTheRepairListActivity.this, resultList);
        recyclerView.setAdapter(publicTheRepairAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 500 ms delay only postpones the request; the spinner stays until
                // queryAllRepairsSuccess or showError finishes it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied before the request because the success callback
                        // appends; without the clear, the refreshed rows would follow the old ones
                        // and show each report twice.
                        resultList.clear();
                        publicTheRepairAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRepairsPresenter.queryAllRepairs(type, "" + page, "50");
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
                        // page is incremented before the request; showError rolls it back on
                        // failure, but an empty page is still skipped on the next load.
                        page++;
                        queryAllRepairsPresenter.queryAllRepairs(type,"" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllRepairsPresenter = new QueryAllRepairsPresenter();
        queryAllRepairsPresenter.attachView(this);
        // The first load sends page "1" directly; page already holds 1, so the next load-more asks
        // for page 2.
        queryAllRepairsPresenter.queryAllRepairs(type,"1", "50");
    }

    @Override
    public void queryAllRepairsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty result adds nothing but still ends both spinners below, so an
            // exhausted list just stops loading.
            if (result != null && result.size() > 0) {
                resultList.addAll(result);
                publicTheRepairAdapter.setNewData(resultList);
                // The listener is set again on each successful load; it indexes resultList, which
                // matches the adapter's rows because both use the same list.
                publicTheRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String tempId = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        //type = 1 - public area, otherwise - indoor
                        if (type.equals("1")) {
                            forward(PublicTheRepairInfoActivity.class, bundle);
                        } else {
                            forward(IndoorTheRepairInfoActivity.class, bundle);
                        }
                    }
                });
            }
            // Both finish calls run whichever gesture started the request, since this callback
            // cannot tell which one it was.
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
        runOnUiThread(() -> {
            // Keeps page at 1 or more: a failed refresh leaves it at 1, while a failed request for
            // page 3 brings it back to 2 so the next load-more retries page 3.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


    @OnClick(R.id.activity_public_the_repair_list_linear_layout_add)
    public void addTheRepair(View view) {
        // Login is checked before authentication, so a logged-out user sees only the login prompt.
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            showToast("请先登录");
            return;
        }
        if (TextUtils.isEmpty(CSGXApplication.authType)) {
            showToast("需要先认证才能发布房屋报修信息");
            return;
        }
        //type = 1 - 公区，否则 - 室内
        if(type.equals("1")){
            forward(PublicTheRepairActivity.class);
        }else{
            forward(IndoorTheRepairActivity.class);
        }
    }
}
