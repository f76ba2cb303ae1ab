/*
 * Shows product-sales entries in a searchable RecyclerView with pull-to-refresh and load-more, fed
 * by QueryAllProductSalesPresenter. initData creates the presenter, attaches this fragment as its
 * view and asks for page 1 with an empty keyword. Search, refresh and load-more each call
 * queryAllProductSales with the current text, the page number and a fixed size of 50. Replies
 * arrive in queryAllProductSalesSuccess, which appends to resultList, or in showError, which steps
 * page back; both switch to the UI thread and stop the refresh indicators. The listeners read
 * presenter when they fire, so initData must have created it by then.
 */
package io.dcloud.ldcyl.fragment;

import android.app.Activity;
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
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.adapter.MoreActivityAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment implements
        QueryAllProductSalesView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllProductSalesPresenter presenter;
    /**
     * One-based number of the page most recently requested; it is sent to the presenter as a
     * string, for example "2".
     */
    int page = 1;
    /**
     * Accumulates every loaded page. The adapter is built over this same list, so clearing it and
     * then calling notifyDataSetChanged empties the screen.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MoreActivityAdapter moreActivityAdapter;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreActivityAdapter=new MoreActivityAdapter(getActivity(),resultList);
        recyclerView.setAdapter(moreActivityAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. page returns to 1 and the
                // list is emptied first, so the new results are not appended after the old ones.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page=1;
                    resultList.clear();
                    moreActivityAdapter.notifyDataSetChanged();
                    presenter.queryAllProductSales(etSearch.getText().toString(),""+ page,"50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Refresh clears the list and restarts at page 1 with whatever text is in
                        // the search box, 500 ms after the gesture.
                        resultList.clear();
                        moreActivityAdapter.notifyDataSetChanged();
                        page=1;
                        presenter.queryAllProductSales(etSearch.getText().toString(),""+ page,"50");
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
                        // page is advanced before the request; after pages 1 and 2 are shown, this
                        // asks for "3". showError steps it back if the request fails.
                        page++;
                        presenter.queryAllProductSales(etSearch.getText().toString(),""+ page,"50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
            presenter = new QueryAllProductSalesPresenter();
            presenter.attachView(this);
            // Initial load: empty keyword, first page, 50 items.
            presenter.queryAllProductSales("", "1", "50");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // getActivity returns null once the fragment is detached, so a late reply is dropped
        // instead of touching its views.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // Undoes the load-more step; a failed request for page 3 leaves page at 2, so the next
            // load-more asks for 3 again. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished because nothing records which gesture started the
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // Appends, because a new search or refresh has already cleared the list. setNewData
            // then hands the adapter the same list.
            resultList.addAll(result);
            moreActivityAdapter.setNewData(resultList);
            // The listener is set again on every success. It reads resultList at the tapped
            // position, so adapter positions must match this list.
            moreActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens ActivityInfoActivity with the tapped item's id and a fixed type of
                    // "9".
                    String tempId=(String)resultList.get(position).getString("id");
                    Bundle bundle=new Bundle();
                    bundle.putString("id",tempId);
                    bundle.putString("type","9");
                    forward(ActivityInfoActivity.class,bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
