/*
 * Shows a searchable, paged list of policy reference entries and opens an entry's detail screen on
 * tap. A keyboard search, pull-to-refresh and load-more all call queryAllPolicyReference(keyword,
 * page, "20") on the presenter. The presenter answers through queryAllPolicyReferenceSuccess or
 * showError, and both of those run their work on the UI thread. page and resultList are the shared
 * state. Search and refresh reset page to 1 and clear the list before querying, while load-more
 * advances page. The presenter is created by a task posted 100 ms into initData, and the listeners
 * call it, so they rely on it being set by then.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import io.dcloud.ldcyl.adapter.ExpoBlueprintAdapter;
import io.dcloud.ldcyl.mvp.queryAllPolicyReference.QueryAllPolicyReferencePresenter;
import io.dcloud.ldcyl.mvp.queryAllPolicyReference.QueryAllPolicyReferenceView;

import java.util.ArrayList;
import java.util.List;

public class ReferenceActivity extends BaseActivity implements QueryAllPolicyReferenceView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_reference_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_reference_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.activity_reference_et_search)
    EditText etSearch;

    ExpoBlueprintAdapter expoBlueprintAdapter;

    QueryAllPolicyReferencePresenter queryAllPolicyReferencePresenter;

    /**
     * 1-based page index, sent to the presenter as a string. Search and refresh reset it to 1,
     * load-more raises it, and showError lowers it again after a failed load-more.
     */
    int page=1;

    /**
     * Rows from all pages loaded so far. It is passed to the adapter, and clearing it together
     * with notifyDataSetChanged empties the list on screen before the next request.
     */
    List<ExtendMap<String, Object>> resultList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reference;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "决策参考");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(this, resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query and is consumed with true. Any
                // other action returns false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);

                    page=1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // The literal "1" matches the page reset just above; each request asks for 20
                    // rows.
                    queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),"1","20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh waits 500 ms. The list is cleared inside the delayed task, so the
                // old rows stay visible until then.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(), page + "", "20");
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
                        // page is advanced before the request. For example, after page 2 has
                        // loaded, a pull-up requests page 3; if that request fails, showError
                        // steps page back to 2.
                        page++;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),page+"","20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load uses an empty keyword and page 1. Creating and attaching the presenter
        // inside this posted task means it exists only after about 100 ms.
        new Handler().postDelayed(()->{
            queryAllPolicyReferencePresenter = new QueryAllPolicyReferencePresenter();
            queryAllPolicyReferencePresenter.attachView(this);
            queryAllPolicyReferencePresenter.queryAllPolicyReference("","1","20");
        }, 100);

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // runOnUiThread lets this callback touch views on whatever thread it arrives.
        runOnUiThread(()->{
            // A failed load-more leaves the page number on the last page that did load.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished because either gesture may have started the request,
            // and finishing the one that is not running has no visible effect.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(()->{
            // Rows are appended, not replaced, so pages accumulate: 20 rows on page 1 plus 20 on
            // page 2 gives 40. Search and refresh avoid duplicates only because they clear the
            // list first.
            resultList.addAll(data);
            expoBlueprintAdapter.setNewData(resultList);
            // The listener is set again on every success. It looks the row up in resultList by
            // position, so a tap maps to the accumulated row at that index.
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId=resultList.get(position).getString("id");
                    Bundle bundle=new Bundle();
                    bundle.putString("id",tempId);
                    // gotoType 3 and the row's id tell UniversalInfoActivity what to load.
                    bundle.putInt("gotoType",3);
                    forward(UniversalInfoActivity.class,bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
