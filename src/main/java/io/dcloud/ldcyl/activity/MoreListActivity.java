package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the home page "more" lists: paged loading (50 items per page), pull down to
 * refresh, pull up to load more; tapping an item opens the same details as on the home page.
 */
public abstract class MoreListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private final String title;
    private final Class<?> detail;
    private final String detailType;
    private BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> adapter;
    /**
     * 1-based number of the last page requested. It moves before the reply arrives and is undone
     * in showError.
     */
    int page = 1;
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * @param detail     the screen a row opens, with the row's "id" and this "type"
     */
    protected MoreListActivity(String title, Class<?> detail, String detailType) {
        this.title = title;
        this.detail = detail;
        this.detailType = detailType;
    }

    protected abstract BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> createAdapter(List<ExtendMap<String, Object>> data);

    /** Asks the presenter for one page of 50 rows. */
    protected abstract void query(int page);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter(resultList);
        recyclerView.setAdapter(adapter);
        // Same detail and extras as the home page rows.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Position indexes resultList, which is the same list the adapter shows.
            bundle.putString("id", resultList.get(position).getString("id"));
            bundle.putString("type", detailType);
            forward(detail, bundle);
        });

        // The rows are cleared and the adapter notified before the query, so no stale rows are
        // shown while page 1 loads. Each query starts 500 ms after the gesture.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            resultList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            query(page);
        }, 500));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            // Incremented before asking. If the request fails, showError steps it back so the next
            // pull retries the same page.
            page++;
            query(page);
        }, 500));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        query(1);
    }

    /** A page arrived: it goes after the rows already shown. */
    protected void showPage(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            // Each reply is appended to the rows already shown. Only a refresh clears the list,
            // and it does so before page 1 is requested.
            resultList.addAll(data);
            adapter.setNewData(resultList);
            // Both spinners are stopped because the same callback answers a refresh and a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    public void showLoading(String loadingMsg) {

    }

    public void hideLoading() {

    }

    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // Steps back the failed load-more page but never below 1, since a failed page 1 has
            // nothing to undo.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast(errorMsg);
        });
    }
}
