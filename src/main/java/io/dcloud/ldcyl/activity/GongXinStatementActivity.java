package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.GongXinStatementAdapter;
import io.dcloud.ldcyl.mvp.orgList.OrgListPresenter;
import io.dcloud.ldcyl.mvp.orgList.OrgListView;

import java.util.ArrayList;
import java.util.List;

public class GongXinStatementActivity extends BaseActivity implements OrgListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_gong_xin_statement_et_search)
    EditText etSearch;
    @BindView(R.id.activity_gong_xin_statement_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_gong_xin_statement_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_gong_xin_statement_ll_state1)
    LinearLayout llState1;

    OrgListPresenter orgListPresenter;
    int page = 1;
    GongXinStatementAdapter gongXinStatementAdapter;

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "查看报表");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gongXinStatementAdapter = new GongXinStatementAdapter(this, resultList);
        recyclerView.setAdapter(gongXinStatementAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action resets the query; other actions return false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clears before the request because orgListSuccess appends rather than
                    // replaces.
                    resultList.clear();
                    gongXinStatementAdapter.notifyDataSetChanged();
                    orgListPresenter.orgList(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Load-more is turned off here, so the listener below and its page counter never fire
        // unless this is turned back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The half-second delay keeps the pull-to-refresh animation visible before the
                // list is emptied and reloaded.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        gongXinStatementAdapter.notifyDataSetChanged();
                        page = 1;
                        orgListPresenter.orgList(etSearch.getText().toString());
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
                        // page is incremented but never passed to orgList, so every call sends
                        // only the search text.
                        page++;
                        orgListPresenter.orgList(etSearch.getText().toString());
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        orgListPresenter = new OrgListPresenter();
        orgListPresenter.attachView(this);

        // First load uses an empty search string, before the user types anything.
        orgListPresenter.orgList("");
    }

    @Override
    public void showLoading(String loadingMsg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(()->{
            llState1.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void orgListSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(()->{
            // Called from runOnUiThread, so the shared list and the adapter are only touched on
            // the main thread; rows are appended, and each caller that starts a new query clears
            // the list first.
            llState1.setVisibility(View.GONE);
            resultList.addAll(result);

            gongXinStatementAdapter.setNewData(resultList);

            // The listener is set again on every response, replacing the previous one, so it
            // always reads the newest batch.
            gongXinStatementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the tapped row in this batch only, not in the accumulated list; the
                    // two agree only while the list holds one response.
                    String tempId = result.get(position).getString("orgId");
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", tempId);
                    forward(GongXinStatementInfoActivity.class, bundle);
                }
            });

            // Both spinners are ended on success whichever gesture started the request; showError
            // ends only the refresh spinner.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
