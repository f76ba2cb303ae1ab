/*
 * Lists the providers of one service class, fifty per page, with a keyword search, pull-to-refresh
 * and load-more. initView reads serviceClass and the title from the extras and wires up the search
 * box and the refresh layout. initData creates the presenter and asks for page 1 with no keyword.
 * Each reply reaches queryAllServiceLogoSuccess, which appends to resultList, the one list the
 * adapter shows; search and refresh first clear that list and reset page to 1. The page counter is
 * shared by load-more, which raises it, and showError, which lowers it again.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import io.dcloud.ldcyl.mvp.queryAllServiceLogo.QueryAllServiceLogoPresenter;
import io.dcloud.ldcyl.mvp.queryAllServiceLogo.QueryAllServiceLogoView;

import java.util.ArrayList;
import java.util.List;

public class SelectAgencyServiceActivity extends BaseActivity implements QueryAllServiceLogoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    /**
     * Created in initData; the listeners set up in initView read this field only when they fire.
     */
    QueryAllServiceLogoPresenter queryAllServiceLogoPresenter;
    ChainEnterpriseAdapter chainEnterpriseAdapter;
    /**
     * Page last asked for, starting at 1; it is sent as a string together with the fixed page size
     * "50".
     */
    int page = 1;
    /**
     * The adapter is built on this same list, and item clicks look up rows in it by position, so
     * it is cleared and appended to rather than replaced.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    String serviceClass = "";
    String serviceName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_agency_service;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The first query in initData passes serviceClass as it stands, so it must be read here
        // first; Bundle.getString gives null when the key is missing.
        serviceClass = bundle.getString("serviceClass");
        serviceName = bundle.getString("serviceName");

        setToolbar(toolbar, tvTitle, serviceName);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(this, resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions leaves them to the editor's normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Old rows are cleared and the adapter is told at once, so the previous
                    // results vanish while the new query is in flight.
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    // Asks for page "1" literally, which matches the reset above, with the current
                    // box text as the keyword.
                    queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass, etSearch.getText().toString(), "1", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload waits 500 ms on the layout's handler, then clears the list and asks
                // for page 1 again, still filtered by whatever the search box holds.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Like refresh, load-more waits 500 ms; rows already shown are kept, and the reply
                // is appended to them.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the reply arrives, and showError lowers it if the
                        // request fails.
                        page++;
                        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllServiceLogoPresenter = new QueryAllServiceLogoPresenter();
        queryAllServiceLogoPresenter.attachView(this);

        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass, "", "1", "50");
    }

    @Override
    public void queryAllServiceLogoSuccess(List<ExtendMap<String, Object>> result) {
        // All list and view updates from the reply run on the UI thread through runOnUiThread.
        runOnUiThread(() -> {

            resultList.addAll(result);
            // Emptiness is judged on the whole list, not on this reply: an empty next page after
            // 50 rows are shown leaves the placeholder hidden.
            if(resultList.size() > 0){
                ivNull.setVisibility(View.GONE);
            }else {
                ivNull.setVisibility(View.VISIBLE);
            }
            // Hands the adapter the same list it already holds, which redraws the rows with the
            // appended results.
            chainEnterpriseAdapter.setNewData(resultList);

            // The click listener is set again on each reply, replacing the earlier one; it reads
            // entId and entName from the clicked row and opens EnterpriseFeaturesActivity with
            // them.
            chainEnterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("entId");
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", tempId);
                    bundle.putString("entName", extendMap.getString("entName"));
                    forward(EnterpriseFeaturesActivity.class, bundle);
                }
            });

            // Both indicators are stopped, whichever gesture started the request.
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
            showToast(errorMsg);
            // Undoes the load-more increment. If loading page 3 fails, page returns to 2, so the
            // next load-more asks for page 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
