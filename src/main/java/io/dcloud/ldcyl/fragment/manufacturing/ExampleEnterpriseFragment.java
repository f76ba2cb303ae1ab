/*
 * Shows one of three searchable, paged lists in a single fragment, chosen by the "aiType"
 * argument: 0 is corporate news, 1 is policy papers and 2 is information items. initView picks the
 * adapter for that type and wires search, refresh and load-more. Those three actions only adjust
 * page or clear resultList and then call initData again, and initData starts the request for the
 * current type. Each type has its own success callback, which appends to the shared resultList on
 * the UI thread, sets that type's tap target and stops the refresh indicators. showError rolls
 * page back after a failed load.
 */
package io.dcloud.ldcyl.fragment.manufacturing;

import android.app.Activity;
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
import io.dcloud.ldcyl.activity.ExampleEnterpriseActivity;
import io.dcloud.ldcyl.adapter.AboutInformationAdapter;
import io.dcloud.ldcyl.adapter.ExampleEnterpriseAdapter;
import io.dcloud.ldcyl.adapter.PolicyPaperAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;
import io.dcloud.ldcyl.mvp.queryAllIMInformation_101.QueryAllIMInformation_101Presenter;
import io.dcloud.ldcyl.mvp.queryAllIMInformation_101.QueryAllIMInformation_101View;
import io.dcloud.ldcyl.mvp.queryAllPolicyPapere_101.QueryAllPolicyPapere_101Presenter;
import io.dcloud.ldcyl.mvp.queryAllPolicyPapere_101.QueryAllPolicyPapere_101View;

import java.util.ArrayList;
import java.util.List;

public class ExampleEnterpriseFragment extends BaseFragment implements QueryAllCorporateNewsView, QueryAllPolicyPapere_101View, QueryAllIMInformation_101View {

    @BindView(R.id.activity_example_enterprise_et_search)
    EditText etSearch;
    @BindView(R.id.activity_example_enterprise_rvList)
    RecyclerView recyclerView;
    ExampleEnterpriseAdapter exampleEnterpriseAdapter;
    @BindView(R.id.activity_example_enterprise_refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;
    // 页数
    int page = 1;
    /**
     * Set from the arguments in initView; Bundle.getInt gives 0, the corporate-news list, if the
     * key is missing. Any value other than 0, 1 or 2 leaves the list with no adapter and sends no
     * request.
     */
    private int aiType = -1;
    /**
     * Shared by whichever of the three adapters is in use and cleared through clearResults.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    PolicyPaperAdapter policyPaperAdapter;
    QueryAllPolicyPapere_101Presenter queryAllPolicyPapere_101Presenter;
    AboutInformationAdapter aboutInformationAdapter;
    QueryAllIMInformation_101Presenter queryAllIMInformation_101Presenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_example_enterprise;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        aiType = bundle.getInt("aiType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only one adapter is created, matching the one presenter that initData will start for the
        // same aiType. So each success callback finds its own adapter set.
        switch (aiType) {
            case 0:
                exampleEnterpriseAdapter = new ExampleEnterpriseAdapter(getActivity(), resultList);
                recyclerView.setAdapter(exampleEnterpriseAdapter);
                break;
            case 1:
                policyPaperAdapter = new PolicyPaperAdapter(getActivity(), resultList);
                recyclerView.setAdapter(policyPaperAdapter);
                break;
            case 2:
                aboutInformationAdapter = new AboutInformationAdapter(getActivity(), resultList);
                recyclerView.setAdapter(aboutInformationAdapter);
                break;
            default:
                break;
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing first and then calling initData with page 1 replaces the list with
                    // the new search's first 50 results.
                    clearResults();
                    initData();
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted 500 ms later on the refresh layout's view, so it runs on
                // the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearResults();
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
                        // For example, page 2 becomes 3, and initData asks for items 101 to 150
                        // with the current search text.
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
        // A new presenter is created and attached on every call: first load, search, refresh and
        // each load-more.
        switch (aiType) {
            case 0:
                queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
                queryAllCorporateNewsPresenter.attachView(this);
                // The first and third arguments are fixed strings; the search text, the current
                // page and the page size 50 are the parts that change.
                queryAllCorporateNewsPresenter.queryAllCorporateNews("0", etSearch.getText().toString(), "1", page + "", "50");
                break;
            case 1:
                queryAllPolicyPapere_101Presenter = new QueryAllPolicyPapere_101Presenter();
                queryAllPolicyPapere_101Presenter.attachView(this);
                // The policy-paper request takes only the search text, the page and the page size.
                queryAllPolicyPapere_101Presenter.queryAllPolicyPapere_101(etSearch.getText().toString(), page + "", "50");
                break;
            case 2:
                queryAllIMInformation_101Presenter = new QueryAllIMInformation_101Presenter();
                queryAllIMInformation_101Presenter.attachView(this);
                queryAllIMInformation_101Presenter.queryAllIMInformation_101(etSearch.getText().toString(), page + "", "50");
                break;
            default:
                break;
        }
    }

    @Override
    public void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = ExampleEnterpriseFragment.this.getActivity();
        // A null activity means the fragment has been detached. The result is dropped and the
        // refresh indicators are left as they are.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appending keeps earlier pages, so after two successful loads the list holds up to
            // 100 entries.
            resultList.addAll(result);
            exampleEnterpriseAdapter.setNewData(resultList);
            // 设置子 RecyclerView 的 item 点击事件
            exampleEnterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    ExtendMap extendMap = resultList.get(i);
                    // Corporate-news entries are opened by "entId", and their "entName" is passed
                    // along. The other two types use "id" instead.
                    String tempId = extendMap.getString("entId");
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", tempId);
                    bundle.putString("entName", extendMap.getString("entName"));
                    forward(EnterpriseFeaturesActivity.class, bundle);
                }
            });
            // Both indicators are finished, because either gesture could have started this
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPolicyPapere_101Success(List<ExtendMap<String, Object>> result) {
        Activity activity = ExampleEnterpriseFragment.this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(result);
            policyPaperAdapter.setNewData(resultList);
            // 设置子 RecyclerView 的 item 点击事件
            policyPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    ExtendMap extendMap = resultList.get(i);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // infoType 1 and 2 tell the shared detail activity whether the entry came from
                    // the policy-paper list or the information list.
                    bundle.putInt("infoType", 1);
                    forward(ExampleEnterpriseActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllIMInformation_101Success(List<ExtendMap<String, Object>> result) {
        Activity activity = ExampleEnterpriseFragment.this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(result);
            aboutInformationAdapter.setNewData(resultList);
            // 设置子 RecyclerView 的 item 点击事件
            aboutInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The position indexes resultList, the same list passed to this adapter, so
                    // tapped row i is entry i.
                    ExtendMap extendMap = resultList.get(i);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putInt("infoType", 2);
                    forward(ExampleEnterpriseActivity.class, bundle);
                }
            });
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
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // This undoes load-more's increment, so retrying asks for the same page. A failed page
            // 1 stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * The adapter is fetched from the RecyclerView, so this works for whichever of the three types
     * is in use. It is null-checked because an unmatched aiType sets no adapter.
     */
    private void clearResults() {
        resultList.clear();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
