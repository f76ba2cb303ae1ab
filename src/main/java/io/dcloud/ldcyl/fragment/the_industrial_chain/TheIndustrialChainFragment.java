/*
 * Lists work news for an industry and type taken from the arguments, with keyword search,
 * pull-to-refresh and load-more in pages of 50. initData creates the presenter and sends the first
 * page with no keyword. The search, refresh and load-more handlers set page and resultList
 * themselves and call the presenter directly with the current search text. Each successful page is
 * appended to resultList, which the adapter shares, and tapping a row opens
 * WorkDynamicInfoActivity with the row's id and type. showError shows a toast, steps page back and
 * stops the refresh spinners.
 */
package io.dcloud.ldcyl.fragment.the_industrial_chain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class TheIndustrialChainFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.fragment_the_industrial_chain_info_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_the_industrial_chain_info_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_the_industrial_chain_info_et_search)
    EditText etSearch;
    /**
     * Placeholder image; it is hidden once any row has loaded and nothing here shows it again.
     */
    @BindView(R.id.iv_quesheng)
    ImageView ivQueSheng;

    MoreDynamicAdapter moreDynamicAdapter;
    /**
     * One-based number of the page last requested. Load-more raises it before sending, and
     * showError lowers it when it is above 1.
     */
    int page = 1;
    /**
     * Shared with moreDynamicAdapter; it must be cleared whenever page goes back to 1, because
     * successes only append.
     */
    List<ExtendMap<String,Object>> resultList = new ArrayList<>();
    /**
     * Sent with every list query and passed to WorkDynamicInfoActivity when a row is tapped.
     */
    String type = "";
    private String industryId = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_industrial_chain;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        industryId = bundle.getString("industryId");

        //初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(),resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a query; other actions return false and
                // keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    hideKeyboard(etSearch);
                    // Resetting page and list first makes the new keyword start at page 1 instead
                    // of being appended to earlier rows.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // Relies on queryAllWorkNewsPresenter having been created in initData.
                    queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type,etSearch.getText().toString(),page+"","50");
                    return true;
                }
                return false;
            }
        });


        //smartrefresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Runs 500 ms later, then clears the list and asks for page 1 again with the
                // current search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type,etSearch.getText().toString(),page+"","50");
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
                        // For example, after page 2 this asks for page 3; on failure showError
                        // sets page back to 2 so the next load-more retries it.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type,etSearch.getText().toString(),page+"","50");
                    }
                }, 500);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        //presenter
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load sends an empty keyword; later requests send the text in etSearch.
        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type,"","1","50");
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // View updates and the toast are posted to the UI thread. A failed page 1 leaves page at
        // 1, and both finish calls end whichever spinner is running.
        getActivity().runOnUiThread(()->{
            showToast(errorMsg);
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /* ========================  网络请求回调 ======================== */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(()->{
            // Appends the new page, so a refresh or search depends on having cleared the list
            // beforehand.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            //设置item点击事件
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",tempId);
                    bundle.putString("type",type);
                    forward(WorkDynamicInfoActivity.class,bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            // The placeholder is hidden only when rows exist; an empty first page leaves it as it
            // was.
            if(resultList.size()>0){
                ivQueSheng.setVisibility(View.GONE);
            }
        });
    }
}
