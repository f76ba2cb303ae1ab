/*
 * Shows county industry records in a paged list that supports search from the keyboard,
 * pull-to-refresh and load-more, with each page of 50 rows fetched through
 * QueryAllCountyIndustrialPresenter. The fragment keeps one page counter and one resultList, and
 * the adapter is built on that list. Search and refresh reset the counter to 1 and empty the list,
 * while load-more only advances the counter. queryAllCountyIndustrialSuccess appends the returned
 * rows on the UI thread and stops the refresh and load-more animations. showError also stops them
 * and steps the counter back. Tapping a row opens AreaCountyIndustrialActivity with the row's id
 * and areaType 0.
 */
package io.dcloud.ldcyl.fragment.areaCountyPark;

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
import io.dcloud.ldcyl.activity.AreaCountyIndustrialActivity;
import io.dcloud.ldcyl.adapter.AreaCountyIndustrialAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialPresenter;
import io.dcloud.ldcyl.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialView;

import java.util.ArrayList;
import java.util.List;

/**
 * 县区产业
 */
public class AreaCountyIndustrialFragment extends BaseFragment implements QueryAllCountyIndustrialView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllCountyIndustrialPresenter queryAllCountyIndustrialPresenter;
    /**
     * Page counter, starting at 1. It is sent to the presenter as a string along with a fixed page
     * size of "50".
     */
    int page = 1;
    /**
     * Holds every row loaded since the last reset. The adapter is built on this list, and the tap
     * handler indexes it by position, so it must match what the list shows.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_area_county_industrial;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives resultList itself, so clearing the list and calling
        // notifyDataSetChanged empties the screen without creating a new adapter.
        areaCountyIndustrialAdapter = new AreaCountyIndustrialAdapter(getActivity(),resultList);
        recyclerView.setAdapter(areaCountyIndustrialAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves that action to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(etSearch);
                    // Going back to page 1 and clearing the list first makes the search results
                    // replace the old rows instead of being added after them.
                    page = 1;
                    resultList.clear();
                    areaCountyIndustrialAdapter.notifyDataSetChanged();
                    // The search box text is the filter. An empty box sends "", the same as the
                    // first load in initData.
                    queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(),page+"","50");

                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 500 ms later on the layout view's thread, which is the UI
                // thread, after the refresh header has started showing.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        areaCountyIndustrialAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(),page+"","50");
                    }
                },500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advancing the counter first means the next page is requested. For
                        // example, with pages 1 and 2 shown, page becomes 3 and "3" is sent;
                        // showError returns it to 2 if that call fails.
                        page++;
                        queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(),page+"","50");

                    }
                },500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // BaseFragment calls initView before initData, so the listeners set in initView only reach
        // the presenter when the user acts, after this line has created it.
        queryAllCountyIndustrialPresenter = new QueryAllCountyIndustrialPresenter();
        queryAllCountyIndustrialPresenter.attachView(this);
        // The first load uses an empty filter, page "1" and 50 rows, which matches the starting
        // value of page.
        queryAllCountyIndustrialPresenter.queryAllCountyIndustrial("","1","50");
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The response can arrive after the fragment has left its activity. In that case there is
        // nothing to update.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(()->{
            // The check keeps page at 1 or above, so a failed first load, refresh or search leaves
            // it at 1. A failed load-more goes back to the page already shown.
            if (page > 1) {
                page--;
            }
            // Both animations are stopped because the failed request may have been started by
            // either gesture.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllCountyIndustrialSuccess(List<ExtendMap<String, Object>> result) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(()->{

            // Rows are appended, which is what lets load-more grow the list. The clears done
            // before search and refresh stop older rows from repeating.
            resultList.addAll(result);
            areaCountyIndustrialAdapter.setNewData(resultList);
            // The tap listener is set again after each success. It reads the "id" of the row at
            // the tapped position from resultList.
            areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",tempId);
                    // This list sends areaType 0. TheParkTourFragment opens the same activity with
                    // 1.
                    bundle.putInt("areaType",0);
                    forward(AreaCountyIndustrialActivity.class,bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
