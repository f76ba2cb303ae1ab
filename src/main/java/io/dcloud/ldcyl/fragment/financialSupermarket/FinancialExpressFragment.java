/*
 * Shows a paged, searchable list of financial news items loaded through
 * QueryAllFinancialExpressPresenter, 50 rows per request. resultList is shared by the adapter and
 * the row click handler, and page holds the last page asked for. A search or a pull-to-refresh
 * clears the list and restarts at page 1, while load-more asks for the next page; each success
 * appends its rows. showError undoes a failed load-more's page step, and both callbacks stop the
 * refresh layout's spinners. Tapping a row opens FinancialExpressActivity with that row's id.
 */
package io.dcloud.ldcyl.fragment.financialSupermarket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.FinancialExpressActivity;
import io.dcloud.ldcyl.adapter.FinancialExpressAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllFinancialExpress.QueryAllFinancialExpressPresenter;
import io.dcloud.ldcyl.mvp.queryAllFinancialExpress.QueryAllFinancialExpressView;

import java.util.ArrayList;
import java.util.List;

public class FinancialExpressFragment extends BaseFragment implements QueryAllFinancialExpressView {
    // 金融快报
    QueryAllFinancialExpressPresenter queryAllFinancialExpressPresenter;

    /**
     * A 1-based page number, sent as a string with every request; it never goes below 1.
     */
    int page = 1;

    @BindView(R.id.no_refresh_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_financial_express_et_search)
    EditText etSearch;
    @BindView(R.id.fragment_financial_express_refresh)
    SmartRefreshLayout refreshLayout;

    FinancialExpressAdapter financialProductsAdapter;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    @Override
    public int getRootLayout() {
        return R.layout.fragment_financial_express;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        financialProductsAdapter = new FinancialExpressAdapter(getActivity(), resultList);
        recyclerView.setAdapter(financialProductsAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false leaves every
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying before the request makes the old rows vanish at once,
                    // so the new first page is appended to an empty list.
                    resultList.clear();
                    financialProductsAdapter.notifyDataSetChanged();
                    // The typed text is the keyword, and the page goes as "1" with a page size of
                    // "50".
                    queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout's view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the same reset a search does, and it keeps whatever keyword is
                        // in the search box.
                        resultList.clear();
                        financialProductsAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), "" + page, "50");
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
                        // The page goes up before the request and is rolled back only on failure,
                        // so an empty load-more still moves on to the next page.
                        page++;
                        queryAllFinancialExpressPresenter.queryAllFinancialExpress(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllFinancialExpressPresenter = new QueryAllFinancialExpressPresenter();
        queryAllFinancialExpressPresenter.attachView(this);
        // The first load uses an empty keyword and page "1", since page starts at 1.
        queryAllFinancialExpressPresenter.queryAllFinancialExpress("", "" + page, "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // Example: load-more moves page from 2 to 3; if that request fails, page returns to 2,
            // so the next load-more asks for 3 again. A failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllFinancialExpressSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Rows are appended, so after pages 1 and 2 the list holds up to 100 entries in
            // request order.
            resultList.addAll(result);
            financialProductsAdapter.setNewData(resultList);
            // The listener is set again on each success; it reads resultList at tap time, so
            // position indexes the full accumulated list.
            financialProductsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(FinancialExpressActivity.class, bundle);
                }
            });
            // Both spinners are stopped whatever started the load; on error showError stops
            // them as well.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
