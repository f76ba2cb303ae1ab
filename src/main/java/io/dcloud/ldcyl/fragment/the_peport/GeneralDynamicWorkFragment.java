/*
 * Shows a searchable, paged list of work news items for the category id passed in the fragment
 * arguments, and opens a detail screen when an item is tapped. QueryAllWorkNewsPresenter fetches
 * each page and calls back into queryAllWorkNewsSuccess or showError. Those callbacks share the
 * page counter and resultList with the search, pull-to-refresh and load-more handlers set up in
 * initView. Search and refresh reset to page 1 and clear the list, while load-more advances the
 * page and appends. For category "14" an extra icon opens another installed app after a
 * confirmation dialog.
 */
package io.dcloud.ldcyl.fragment.the_peport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class GeneralDynamicWorkFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_to_zscs)
    ImageView ivToZscs;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    MoreDynamicAdapter moreDynamicAdapter;
    /**
     * Page number sent with each request, starting at 1; load-more raises it and showError lowers
     * it again after a failed load.
     */
    int page = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_general_dynamic_work;
    }

    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    String id = "";

    @Override
    protected void initView(View rootView) {
        id = getArguments().getString("id");

        // With no id the method returns before the adapter and the listeners are set up, so none
        // of the list handlers exist.
        if (TextUtils.isEmpty(id)) {
            new NullPointerException();
            return;
        }

        // The jump icon is visible only for the id "14"; every other id hides it.
        if (id.equals("14")) {
            ivToZscs.setVisibility(View.VISIBLE);
        } else {
            ivToZscs.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // A new search starts over: page 1, an empty list, then a request with the
                    // current search text.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // Arguments are a fixed "0", the category id, the keyword, the page as a
                    // string and a page size of "50".
                    queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");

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

                        // The page rises before the request, so with page 1 loaded the request
                        // asks for page 2; showError moves it back if that fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, etSearch.getText().toString(), page + "", "50");

                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The presenter used by every handler in initView is created and attached here.
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);

        // The first load asks for page "1" with no keyword.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", id, "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // The callback switches to the UI thread before it touches the list, the adapter or the
        // refresh layout.
        getActivity().runOnUiThread(() -> {
            // New rows are appended, so load-more pages follow earlier ones; search and refresh
            // have already emptied the list.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on each success; it reads the tapped row from
            // resultList by position and passes its "id" and "type" on.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ExtendMap extendMap = resultList.get(position);

                    String id = extendMap.getString("id");

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", extendMap.getString("type"));
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            // Both finish calls run because the callback does not know whether a refresh or a
            // load-more started the request.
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
            showToast(errorMsg);
            // A failed load-more is undone: if page went from 1 to 2 and failed, it returns to 1,
            // so the next load-more asks for page 2 again.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @OnClick(R.id.iv_to_zscs)
    public void toZSCS(View view) {

        // Without the target package installed, only a toast is shown and no dialog opens.
        if (!checkApplication("com.icswb.ChangshaInHand")) {
            showToast("您的手机上没有安装掌上长沙APP");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("点击确认将跳转到掌上长沙APP");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The launch intent comes from the package manager for the same package name
                // checked above.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.icswb.ChangshaInHand");
                getActivity().startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    public boolean checkApplication(String pkgName) {

        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException when no such package exists, which
            // maps to false; any returned info means true.
            getActivity().getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }
}
