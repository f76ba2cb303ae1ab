package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MoreNotificationAdapter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告（首页"更多"）：全部通知公告，分页加载，50 条一页。
 */
public class MoreNotificationActivity extends BaseActivity implements QueryAllNoticeFileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MoreNotificationAdapter moreNotificationAdapter;
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_notification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "通知公告");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreNotificationAdapter = new MoreNotificationAdapter(this, resultList);
        recyclerView.setAdapter(moreNotificationAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        page = 1;
                        queryAllNoticeFilePresenter.queryAllNoticeFile("", page + "", "50");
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
                        page++;
                        queryAllNoticeFilePresenter.queryAllNoticeFile("", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "50");
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            resultList.addAll(list);
            moreNotificationAdapter.setNewData(resultList);
            moreNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same detail and extras as the home notice rows.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", resultList.get(position).getString("id"));
                    bundle.putString("type", "2");
                    forward(NotificationInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
