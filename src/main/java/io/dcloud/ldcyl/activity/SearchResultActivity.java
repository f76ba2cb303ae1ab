/*
 * Shows paged work news that match an industry id, a type and a keyword, all taken from the
 * launching intent's extras. Search, pull-to-refresh and load-more call
 * queryAllWorkNews(industryId, type, keyword, page, "50"), with page and resultList as the shared
 * state. A success appends the rows, sets the tap handler that opens WorkDynamicInfoActivity, and
 * shows or hides an empty-result placeholder. A failure shows a toast and rolls back a load-more
 * page. initData creates the presenter right away and queries using etSearch's text, which
 * initView fills from the extras.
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;
import butterknife.BindView;

public class SearchResultActivity extends BaseActivity implements QueryAllWorkNewsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_search_result_rv)
    RecyclerView recyclerView;

    @BindView(R.id.activity_search_result_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.activity_search_result_et_search)
    EditText etSearch;

    @BindView(R.id.activity_search_result_iv_que_sheng)
    ImageView ivQueSheng;

    MoreDynamicAdapter moreDynamicAdapter;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    int page = 1;

    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Filled from the "type" extra in initView; getString gives null when the key is missing, and
     * that null reaches the presenter as it is.
     */
    String type = "";

    private String industryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {

        // The launching intent must carry extras, because getExtras returns null when there are
        // none and the reads below use the bundle directly.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        industryId=bundle.getString("industryId");
        String keyword=bundle.getString("keyword");
        // The keyword passed in becomes the search box text, and that text is the query for the
        // first load in initData.
        etSearch.setText(keyword);

        setToolbar(toolbar, tvTitle, "搜索结果");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreDynamicAdapter = new MoreDynamicAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; other actions return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // The search restarts at page 1 with 50 rows per request, keeping industryId
                    // and type from the intent.
                    queryAllWorkNewsPresenter.queryAllWorkNews(industryId, type, etSearch.getText().toString(), page + "", "50");

                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared after the 500 ms delay, inside the posted task, so the old
                // rows stay visible until the new request is sent.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type, etSearch.getText().toString(), page + "", "50");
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
                        // page rises before the request is sent; showError returns it to the last
                        // page that loaded if this one fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The literal "1" matches page's starting value.
        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type, etSearch.getText().toString(), "1", "50");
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
            // Unlike a success, an error also shows the presenter's message to the user as a
            // toast.
            showToast(errorMsg);
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            // Appending builds up the pages, for example 50 rows plus 50 rows gives 100. Search
            // and refresh clear the list first so earlier results do not repeat.
            resultList.addAll(data);
            moreDynamicAdapter.setNewData(resultList);
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is read from resultList by position, which matches the adapter's
                    // list as last set by setNewData.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // The detail screen receives the same type this search used, along with the
                    // row's id.
                    bundle.putString("type", type);
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            // The placeholder is hidden once any row exists, and shown again for a search with
            // no rows.
            if (resultList.size()>0){
                ivQueSheng.setVisibility(View.GONE);
            } else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }
}
