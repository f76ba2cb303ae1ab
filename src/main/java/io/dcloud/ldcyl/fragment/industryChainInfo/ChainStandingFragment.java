/*
 * Shows one industry's standing-book entries in a single list, fetched once with no paging or
 * search, and opens an entry's detail screen when tapped. initView reads industryId and attaches
 * the adapter, and initData creates the presenter and sends the request. The success callback
 * switches between two containers: llState2 holds the list when data came back, and llState1 is
 * shown instead when the result is null.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ChainStandingInfoActivity;
import io.dcloud.ldcyl.adapter.ChainStandingAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.findStandingBookList.FindStandingBookListPresenter;
import io.dcloud.ldcyl.mvp.findStandingBookList.FindStandingBookListView;

import java.util.ArrayList;
import java.util.List;

public class ChainStandingFragment extends BaseFragment implements FindStandingBookListView {
    @BindView(R.id.fragment_chain_standing_ll_state1)
    LinearLayout llState1;
    @BindView(R.id.fragment_chain_standing_ll_state2)
    LinearLayout llState2;
    @BindView(R.id.fragment_chain_standing_rvList)
    RecyclerView recyclerView;
    FindStandingBookListPresenter findStandingBookListPresenter;
    ChainStandingAdapter chainStandingAdapter;
    /**
     * Passed to the adapter at construction and again through setNewData; each success call
     * appends to it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();
    private int industryId = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_standing;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 if "industryId" is missing. A null arguments Bundle would throw
        // here.
        industryId = bundle.getInt("industryId");
        bundle.getString("title");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainStandingAdapter = new ChainStandingAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainStandingAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        findStandingBookListPresenter = new FindStandingBookListPresenter();
        findStandingBookListPresenter.attachView(this);
        // The only request this fragment makes; the industry id is sent as a string.
        findStandingBookListPresenter.findStandingBookList(industryId + "");

    }

    @Override
    public void findStandingBookListSuccess(List<ExtendMap<String, Object>> result) {
        // The presenter's result is handled on the UI thread through the host activity.
        ChainStandingFragment.this.
                getActivity().runOnUiThread(() -> {
            // Only a null result shows llState1. An empty but non-null list still shows llState2,
            // with no rows in it.
            if (result != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);
                resultList.addAll(result);
                chainStandingAdapter.setNewData(resultList);
                chainStandingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // The tapped position is looked up in this callback's result list, and its
                        // "id" is passed on to the detail screen.
                        ExtendMap extendMap = result.get(i);
                        String tempId = extendMap.getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(ChainStandingInfoActivity.class, bundle);
                    }
                });
            } else {
                // llState1 is made visible and the list container hidden, so llState1 stands alone
                // when no data came back.
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
            }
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

    }
}
