/*
 * Shows one industry chain's enterprises as a list that is searchable, pull-to-refreshable and
 * loads more rows on demand, fetched 50 rows per page through QueryAllCorporateNewsPresenter.
 * initView reads industryId from the arguments and wires the adapter and listeners. initData
 * attaches the fragment as the presenter's view and asks for page 1, and replies come back through
 * queryAllCorporateNewsSuccess or showError. Search and refresh reset page to 1 and clear the
 * shared resultList, load-more raises page, and each reply is appended to the list. Tapping a row
 * opens EnterpriseFeaturesActivity with that row's entId and entName.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.EnterpriseFeaturesActivity;
import io.dcloud.ldcyl.adapter.ChainEnterpriseAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;

import java.util.ArrayList;
import java.util.List;

public class ChainEnterpriseFragment extends BaseFragment implements QueryAllCorporateNewsView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;
    ChainEnterpriseAdapter chainEnterpriseAdapter;
    /**
     * 1-based page number sent with each request; search and refresh set it to 1, load-more raises
     * it, and showError lowers it after a failed load, never below 1.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter: the adapter is built on it and setNewData is handed
     * the same list, so clearing or appending here is what the RecyclerView shows once notified.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Overwritten in initView by the "industryId" argument, so this "1" only stands until then.
     */
    private String industryId = "1";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_enterprise;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        // The fragment must be created with arguments; the bundle is read without a null check.
        industryId = bundle.getString("industryId");
        String title = bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying before the request empties the screen, so the reply
                    // replaces the old rows instead of being appended to them.
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    // Argument order here is industry id, keyword, an empty third value, page,
                    // page size; the literal "1" equals the page just reset.
                    queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId + "", etSearch.getText().toString(), "", "1", "50");
                    return true;
                }
                return false;
            }
        });


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Posting to the layout's view runs the clear and request on the UI thread half a
                // second after the pull.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        // The current search text is reused, so a refresh keeps any keyword filter
                        // in place.
                        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId + "", etSearch.getText().toString(), "", page + "", "50");

                    }
                }, 500);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is incremented before any reply arrives; showError lowers it again if
                        // the load fails.
                        page++;
                        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId + "", etSearch.getText().toString(), "", page + "", "50");

                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
        queryAllCorporateNewsPresenter.attachView(this);
        // Runs with an empty keyword and the same page size of 50 as search, refresh and load-more.
        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId + "", "", "", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> result) {
        // All list and view updates are posted to the UI thread, so the presenter may call back
        // from any thread.
        getActivity().runOnUiThread(() -> {
            // Replies are appended in arrival order: after page 1 and page 2 of 50 rows each,
            // resultList holds 100 rows.
            resultList.addAll(result);
            chainEnterpriseAdapter.setNewData(resultList);
            // position indexes resultList directly, which works because that list is the adapter's
            // data.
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
            // Both indicators are finished because the reply does not say whether a refresh or a
            // load-more started it.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // Undoes the load-more step: with page 2 loaded, load-more makes it 3; if that fails,
            // page returns to 2 so the next load-more asks for 3 again. At page 1 it stays 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
