/*
 * Shows one industry's projects as a searchable list that loads 50 per page, and opens a project's
 * detail screen when an item is tapped. initView reads industryId and wires the search box and the
 * refresh and load-more gestures. initData creates the presenter and asks for page 1. Every
 * request later goes through that presenter. The success callback appends to the shared resultList
 * on the UI thread and stops both refresh indicators. showError steps page back so the failed page
 * can be asked for again. initData reads industryId and etSearch, so it relies on initView having
 * run first.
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
import io.dcloud.ldcyl.activity.ChainProjectInfoActivity;
import io.dcloud.ldcyl.adapter.ChainProjectAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllChainProject.QueryAllChainProjectPresenter;
import io.dcloud.ldcyl.mvp.queryAllChainProject.QueryAllChainProjectView;

import java.util.ArrayList;
import java.util.List;

public class ChainProjectFragment extends BaseFragment implements QueryAllChainProjectView {

    @BindView(R.id.fragment_chain_project_et_search)
    EditText etSearch;
    @BindView(R.id.fragment_chain_project_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chain_project_refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllChainProjectPresenter queryAllChainProjectPresenter;
    /**
     * Page number sent to the presenter, counted from 1. Load-more raises it, showError lowers it
     * but never below 1, and search and refresh put it back to 1.
     */
    int page = 1;
    ChainProjectAdapter chainProjectAdapter;

    /**
     * The same list object goes to the adapter constructor and to every setNewData call. Success
     * results are appended here, and search and refresh clear it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();
    /**
     * Replaced in initView by the "industryId" argument. Bundle.getInt gives 0 when that key is
     * absent.
     */
    private int industryId = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_project;
    }

    @Override
    protected void initView(View rootView) {
        //产业链项目
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so this fragment must be created with an
        // arguments Bundle.
        industryId = bundle.getInt("industryId");
        bundle.getString("title");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainProjectAdapter = new ChainProjectAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainProjectAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves every
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old rows are cleared and the adapter notified before the request, so the
                    // new search's results replace them instead of being appended to them.
                    resultList.clear();
                    chainProjectAdapter.notifyDataSetChanged();
                    // The page is passed as the literal "1", which matches the reset above; "50"
                    // is the page size.
                    queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", "1", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms later, posted to the refresh layout's view so it runs on
                // the UI thread. It clears the list, resets page to 1 and re-runs the current
                // search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", page + "", "50");
                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, page 1 becomes 2 and items 51 to 100 are requested. If that
                        // fails, showError puts page back to 1.
                        page++;
                        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllChainProjectPresenter = new QueryAllChainProjectPresenter();
        queryAllChainProjectPresenter.attachView(this);
        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", "1", "50");

    }


    @Override
    public void queryAllChainProjectSuccess(List<ExtendMap<String, Object>> result) {
        // The presenter's callback is moved onto the UI thread with runOnUiThread before the list
        // and adapter are touched.
        ChainProjectFragment.this.
                getActivity().runOnUiThread(() -> {
            // An empty page leaves the list as it is, but the indicators below are still finished
            // so the spinner stops.
            if (result.size() > 0) {
                resultList.addAll(result);
                chainProjectAdapter.setNewData(resultList);
                // 设置子 RecyclerView 的 item 点击事件
                chainProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // The tapped position indexes resultList, the same list the adapter was
                        // given, so row i is map i; its "id" is passed to the detail screen.
                        ExtendMap extendMap = resultList.get(i);
                        String tempId = extendMap.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(ChainProjectInfoActivity.class, bundle);
                    }
                });
            }
            // Both finish calls run because the callback cannot tell whether refresh or load-more
            // started the request. Finishing the one that is not running has no visible effect.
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
        getActivity().runOnUiThread(() -> {
            // This undoes load-more's increment, so the next load-more asks for the same page
            // again. For example, a failed page 3 sets page to 2, and the next swipe asks for 3
            // again.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
