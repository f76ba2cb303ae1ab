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
import io.dcloud.ldcyl.adapter.MoreActivityAdapter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动（首页和代办业务的"更多"）：全部活动，分页加载，50 条一页。
 */
public class MoreActivityActivity extends BaseActivity implements QueryAllProductSalesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MoreActivityAdapter moreActivityAdapter;
    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_activity;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "活动");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreActivityAdapter = new MoreActivityAdapter(this, resultList);
        recyclerView.setAdapter(moreActivityAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        page = 1;
                        queryAllProductSalesPresenter.queryAllProductSales("", page + "", "50");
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
                        queryAllProductSalesPresenter.queryAllProductSales("", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "50");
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
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            resultList.addAll(companies);
            moreActivityAdapter.setNewData(resultList);
            moreActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same detail and extras as the home activity rows.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", resultList.get(position).getString("id"));
                    bundle.putString("type", "1");
                    forward(ActivityInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
