/*
 * Shows a searchable, paged list of general messages and opens UniversalInfoActivity for a tapped
 * row. A keyboard search, pull-to-refresh and load-more each call QueryAllGeneralMessagePresenter
 * with the current search text, a page number and a fixed page size of 20. Results come back
 * through queryAllGeneralMessageSuccess and failures through showError. The fields page and
 * resultList are the shared state: a search or refresh resets page to 1 and empties resultList,
 * load-more raises page, and each success appends rows. The presenter only exists once the delayed
 * task in initData has run, and the listeners set up in initView rely on that.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.ldcyl.activity.UniversalInfoActivity;
import io.dcloud.ldcyl.adapter.ExpoBlueprintAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllGeneralMessage.QueryAllGeneralMessagePresenter;
import io.dcloud.ldcyl.mvp.queryAllGeneralMessage.QueryAllGeneralMessageView;

import java.util.ArrayList;
import java.util.List;

public class ExpoInfomationFragment extends BaseFragment implements QueryAllGeneralMessageView {


    @BindView(R.id.fragment_information_expo_et_search)
    EditText etSearch;

    @BindView(R.id.fragment_information_expo_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_information_expo_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shown by recyclerView; built on the same resultList instance, so changes to that list change
     * what the adapter displays.
     */
    ExpoBlueprintAdapter expoBlueprintAdapter;

    /**
     * 1-based number of the last requested page, sent to the presenter as a string.
     */
    int page = 1;

    /**
     * Rows from every page loaded since the last reset; a clicked row's position indexes into this
     * list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Null until the task posted in initData runs, roughly 100 ms after initData is called.
     */
    QueryAllGeneralMessagePresenter queryAllGeneralMessagePresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_infomation_expo;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets resultList itself, so each clear() followed by notifyDataSetChanged()
        // below empties the visible list at once.
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    // A new search always asks for page 1; for example, the text "steel" sends
                    // ("steel", "1", "20").
                    queryAllGeneralMessagePresenter.queryAllGeneralMessage(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and reload run 500 ms after the pull, not at the moment of the pull.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllGeneralMessagePresenter.queryAllGeneralMessage(etSearch.getText().toString(), "" + page, "20");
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
                        // The page is raised before the request, so with page 3 this asks for "4";
                        // showError lowers it again if the request fails.
                        page++;
                        queryAllGeneralMessagePresenter.queryAllGeneralMessage(etSearch.getText().toString(), "" + page, "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Creates, attaches and first queries the presenter with empty search text and page 1,
        // after a 100 ms delay.
        new Handler().postDelayed(() -> {
            queryAllGeneralMessagePresenter = new QueryAllGeneralMessagePresenter();
            queryAllGeneralMessagePresenter.attachView(this);
            queryAllGeneralMessagePresenter.queryAllGeneralMessage("", "1", "20");
        }, 100);
    }

    @Override
    public void queryAllGeneralMessageSuccess(List<ExtendMap<String, Object>> result) {
        // The callback can arrive after the fragment has left its activity; then getActivity() is
        // null and the rows are dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appends rather than replaces, so load-more pages stack up; a search or refresh has
            // already emptied the list.
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            // The listener is set again on every success; a click reads the row's "id" entry.
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // gotoType 2 is what this list passes to UniversalInfoActivity; the reference
                    // list passes 3.
                    bundle.putInt("gotoType", 2);
                    forward(UniversalInfoActivity.class, bundle);
                }
            });
            // Both finish calls are made because this one callback serves refresh and load-more
            // alike.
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
            // Undoes the load-more increment so the next load-more asks for the same page again; a
            // failed page 4 sets page back to 3, while page 1 stays 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast(errorMsg);
        });
    }

}
