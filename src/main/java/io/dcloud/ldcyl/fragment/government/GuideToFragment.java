/*
 * Shows a searchable, paged list fetched through a presenter, fifty rows per page, and opens a
 * detail screen for a tapped row. initData creates and attaches the presenter and requests page 1
 * with an empty keyword. Search, pull-to-refresh and load-more all call the same presenter with
 * the current text and the shared page counter. Replies arrive in queryAllBlueprintSuccess, which
 * appends rows, or in showError, which undoes a load-more step. The listeners need the presenter
 * from initData before they fire.
 */
package io.dcloud.ldcyl.fragment.government;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.GuideToActivity;
import io.dcloud.ldcyl.activity.GuideToTextActivity;
import io.dcloud.ldcyl.adapter.GuideToAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.ldcyl.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class GuideToFragment extends BaseFragment implements QueryAllBlueprintView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GuideToAdapter guideToAdapter;
    /**
     * Sent as a string; load-more raises it before requesting, and showError lowers it after a
     * failure.
     */
    int page = 1;
    @BindView(R.id.etSearch)
    EditText etSearch;
    QueryAllBlueprintPresenter queryAllBlueprintPresenter;

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_guide_to;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        guideToAdapter = new GuideToAdapter(getActivity(), resultList);
        recyclerView.setAdapter(guideToAdapter);
        // The search key resets to page 1 and empties the list, so results for the new keyword
        // replace the old rows instead of extending them. Other editor actions return false, so
        // default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etSearch);
                page = 1;
                resultList.clear();
                guideToAdapter.setNewData(resultList);
                queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "" + page, "50");
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The reload runs 500 ms after the pull. The list is cleared first so the page-1 reply
            // is not appended after stale rows.
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultList.clear();
                    guideToAdapter.setNewData(resultList);
                    page = 1;
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "" + page, "50");
                }
            }, 500);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Moves forward before the call; for example, 1 becomes 2 and "2" is
                    // requested.
                    page++;
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "" + page, "50");
                }
            }, 500);
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
        queryAllBlueprintPresenter.attachView(this);
        queryAllBlueprintPresenter.queryAllBlueprint("", "" + page, "50");
    }

    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // A null or empty reply appends nothing but still stops both indicators.
            if (result != null && result.size() > 0) {
                resultList.addAll(result);
                guideToAdapter.setNewData(resultList);
                // Re-set on each success; it reads resultList at tap time, so rows from later
                // pages are covered.
                guideToAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    // Rows with model "1" open the image screen with their coverimg, or show a
                    // toast if it is empty. Every other row opens the text screen with its id and
                    // type "-1".
                    if (extendMap.getString("model").equals("1")) {
                        String coverimg = extendMap.getString("coverimg");
                        if (TextUtils.isEmpty(coverimg)) {
                            showToast("无数据");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("coverimg", coverimg);
                        forward(GuideToActivity.class, bundle);
                    } else {
                        String tempId = extendMap.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        bundle.putString("type", "-1");
                        forward(GuideToTextActivity.class, bundle);
                    }
                });
            }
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
            // If page 2 fails, this returns to 1 and the next load-more asks for 2 again. Page 1
            // is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
