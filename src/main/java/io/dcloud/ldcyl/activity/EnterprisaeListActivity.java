/*
 * Shows a searchable, paged list of enterprises that QueryAllCorporateNewsPresenter fetches with a
 * page size of "50", displayed by ChainEnterpriseAdapter over the shared resultList. The search
 * keyword is the second request argument and the page number the fourth. The search key,
 * pull-to-refresh and load-more handlers reset or advance page before each request, and
 * queryAllCorporateNewsSuccess appends the rows and ends the refresh indicators. Tapping a row
 * opens EnterpriseFeaturesActivity with that row's entId and entName. Failures end the indicators
 * and step back a load-more page, with no message shown.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ChainEnterpriseAdapter;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：企业风采
 */
public class EnterprisaeListActivity extends BaseActivity implements QueryAllCorporateNewsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built and attached in initData. Every handler set up in initView calls it, so initData must
     * already have run.
     */
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;

    ChainEnterpriseAdapter chainEnterpriseAdapter;


    /**
     * One-based page counter. Search and refresh reset it to 1, load-more raises it, and showError
     * lowers it when above 1.
     */
    int page = 1;

    /**
     * The list object handed to the adapter and to setNewData. Clearing it in place empties the
     * screen once notifyDataSetChanged is called.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprisae_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "企业风采");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(this, resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the IME search action triggers a query. Any other action returns false and
                // keeps its default behaviour.
                if ((id == EditorInfo.IME_ACTION_SEARCH)) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    // The page argument is the literal "1", which matches page after the reset
                    // above.
                    queryAllCorporateNewsPresenter.queryAllCorporateNews("0", etSearch.getText().toString(), "", "1", "50");
                    return true;
                }
                return false;
            }


        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, clears the list and restarts from page 1
                // with the current keyword.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllCorporateNewsPresenter.queryAllCorporateNews("0", etSearch.getText().toString(), "", page + "", "50");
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
                        // The counter is raised before the request, so a failure relies on
                        // showError to step it back.
                        page++;
                        queryAllCorporateNewsPresenter.queryAllCorporateNews("0", etSearch.getText().toString(), "", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //企业风采
        queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
        queryAllCorporateNewsPresenter.attachView(this);
        // The first load sends an empty keyword and the literal page "1", the same as the field's
        // starting value.
        queryAllCorporateNewsPresenter.queryAllCorporateNews("0", "", "", "1", "50"); // 加载首页最新的数据

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * On failure, finishes the refresh and load-more indicators and steps back a failed load-more page.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // Example: page is 3 after two load-mores, and the third request fails. page drops to
            // 2, so the next pull asks for 3 again. At 1 it stays 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends the new page. The search and refresh paths clear the list beforehand, so
            // only load-more results stack up.
            resultList.addAll(result);
            chainEnterpriseAdapter.setNewData(resultList);
            // Replaces any earlier item listener on each success. The position it receives is an
            // index into resultList.
            chainEnterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A position past the end of resultList only logs an error and does not
                    // navigate.
                    if (position < resultList.size()) {
                        ExtendMap extendMap = resultList.get(position);
                        String tempId = extendMap.getString("entId");
                        Bundle bundle = new Bundle();
                        bundle.putString("entId", tempId);
                        // The target screen reads "entId" for its tabs and "entName" for its
                        // title, so both keys must be present.
                        bundle.putString("entName", extendMap.getString("entName"));
                        forward(EnterpriseFeaturesActivity.class, bundle);
                    } else {
                        Log.e("IndexOut", "下标越界了");
                    }

                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
