/*
 * Shows a searchable, paged list of policies for one category, chosen by the integer "piType"
 * argument. initView sets up the list, the presenter and three triggers: the keyboard search
 * action, pull-to-refresh and load-more. Each trigger adjusts page and resultList and then calls
 * initData, which sends the query. Results come back through queryAllPoliciesByTypeSuccess, which
 * appends rows and stops the refresh spinners, while showError rolls page back instead. Every
 * trigger and callback shares page and resultList, so a search or refresh must reset both before
 * querying, and initData depends on the presenter created in initView.
 */
package io.dcloud.ldcyl.fragment.policyInfo;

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
import io.dcloud.ldcyl.activity.ExampleEnterpriseActivity;
import io.dcloud.ldcyl.adapter.PolicyInfoAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypePresenter;
import io.dcloud.ldcyl.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypeView;

import java.util.ArrayList;
import java.util.List;

public class PolicyInfoFragment extends BaseFragment implements QueryAllPoliciesByTypeView {

    @BindView(R.id.fragment_policy_info_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_policy_info_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_policy_info_et_search)
    EditText etSearch;

    /**
     * Category index from the arguments; initData maps 0, 1 and 2 to request types "1", "2" and
     * "3", and any other value sends no request at all.
     */
    int piType;
    PolicyInfoAdapter policyInfoAdapter;
    /**
     * One-based number of the page last requested. Load-more raises it before the request, and
     * showError lowers it again when the request fails.
     */
    int page = 1;
    /**
     * Backing list shared with policyInfoAdapter. Every success appends to it, so it must be
     * cleared whenever page goes back to 1.
     */
    List<ExtendMap<String,Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_policy_info;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which selects the first category.
        piType = bundle.getInt("piType");
        //初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same resultList instance, so clearing or filling the list changes
        // what it shows once it is notified.
        policyInfoAdapter = new PolicyInfoAdapter(getActivity(),resultList);
        recyclerView.setAdapter(policyInfoAdapter);

        //presenter
        queryAllPoliciesByTypePresenter = new QueryAllPoliciesByTypePresenter();
        // Attaching this fragment lets the presenter call queryAllPoliciesByTypeSuccess and
        // showError here.
        queryAllPoliciesByTypePresenter.attachView(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    hideKeyboard(etSearch);
                    // Page and list are reset before initData so the new keyword's results start
                    // at page 1 instead of being appended to the old rows.
                    page = 1;
                    resultList.clear();
                    policyInfoAdapter.notifyDataSetChanged();
                    initData();
                    return true;
                }
                return false;
            }
        });




        //smartrefresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The refresh work runs 500 ms later, after which the list is cleared and page 1
                // is requested again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        policyInfoAdapter.notifyDataSetChanged();
                        page = 1;
                        initData();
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
                        // For example, after page 2 has loaded this asks for page 3; if that
                        // fails, showError sets page back to 2.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // The current search text goes with every page, so load-more keeps the active filter; the
        // page size is fixed at 50.
        switch (piType){
            case 0: queryAllPoliciesByTypePresenter.queryAllPoliciesByType("1",etSearch.getText().toString(),page+"","50");break;
            case 1: queryAllPoliciesByTypePresenter.queryAllPoliciesByType("2",etSearch.getText().toString(),page+"","50");break;
            case 2: queryAllPoliciesByTypePresenter.queryAllPoliciesByType("3",etSearch.getText().toString(),page+"","50");break;
        }
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // View work is posted to the UI thread. Page 3 becomes 2 so the next load-more retries
        // page 3, page 1 is never lowered, and both finish calls stop whichever spinner is
        // running.
        getActivity().runOnUiThread(()->{
            if(page > 1){
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /* ========================  网络请求回调 ======================== */
    QueryAllPoliciesByTypePresenter queryAllPoliciesByTypePresenter;
    @Override
    public void queryAllPoliciesByTypeSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(()->{
            // Rows are appended after the existing ones, so a correct refresh or search depends on
            // the earlier clear.
            resultList.addAll(result);
            policyInfoAdapter.setNewData(resultList);
            //设置item点击事件
            policyInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens ExampleEnterpriseActivity with the clicked row's "id" and infoType 1.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",tempId);
                    bundle.putInt("infoType",1);
                    forward(ExampleEnterpriseActivity.class,bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
