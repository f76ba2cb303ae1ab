/*
 * Builds a services screen from three presenter requests started in initData: banners for code
 * "11", the service categories, and the first 50 organisations for the current category and search
 * text. Each success callback runs its view work inside runOnUiThread. page, curTypeId and
 * resultList are shared by every path that loads organisations. Search, pull-to-refresh and a
 * category tap reset page to 1 and clear the list before requesting, load-more raises page and
 * appends, and showError steps back a failed page. Category and banner taps look up their source
 * map by list position.
 */
package io.dcloud.ldcyl.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ServiceInfoActivity;
import io.dcloud.ldcyl.adapter.BianMingAdapter;
import io.dcloud.ldcyl.adapter.ConveniencePeopleSeviceAdapter;
import io.dcloud.ldcyl.bean.ImagePath;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.mvp.queryAllServiceOrg.QueryAllServiceOrgPresenter;
import io.dcloud.ldcyl.mvp.queryAllServiceOrg.QueryAllServiceOrgView;
import io.dcloud.ldcyl.mvp.queryServiceClass.QueryServiceClassPresenter;
import io.dcloud.ldcyl.mvp.queryServiceClass.QueryServiceClassView;
import io.dcloud.ldcyl.tools.BannerGoTOTools;
import io.dcloud.ldcyl.tools.MyImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民与招商
 */
public class ConveniencePeopleFragment extends BaseFragment implements BannerListView, QueryServiceClassView, QueryAllServiceOrgView {

    Banner mBanner;
    ListView lvList;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    ImageView ivNone;

    BianMingAdapter bianMingAdapter;

    List<ExtendMap<String, Object>> bannerResult;
    private List<ExtendMap<String, Object>> serviceResult;
    QueryAllServiceOrgPresenter queryAllServiceOrgPresenter;
    MyImageLoader2 imageLoader = new MyImageLoader2();
    ConveniencePeopleSeviceAdapter conveniencePeopleSeviceAdapter;

    /**
     * One-based page number, sent as a string with a page size of 50, so two load-mores after a
     * reset make it 3.
     */
    int page = 1;
    /**
     * This is the one list handed to BianMingAdapter, and every success appends to it, so each
     * reset path clears it and notifies the adapter before requesting page 1.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * "0" is also the id of the "全部服务" entry placed first in the category list, so the initial
     * request and that entry use the same filter.
     */
    private String curTypeId = "0";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_convenience_people;
    }

    @Override
    protected void initView(View rootView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bianMingAdapter = new BianMingAdapter(getActivity(), resultList);
        recyclerView.setAdapter(bianMingAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a new query; returning false leaves
                // other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    //搜索
                    page = 1;
                    resultList.clear();
                    bianMingAdapter.notifyDataSetChanged();
                    queryAllServiceOrgPresenter.queryAllServiceOrg(curTypeId, etSearch.getText().toString(), page + "", "50");

                    return true;
                }

                return false;
            }
        });


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 500 ms, then clears the list and reloads page 1 with the current category
                // and search text.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        resultList.clear();
                        bianMingAdapter.notifyDataSetChanged();
                        page = 1;
                        //搜索
                        queryAllServiceOrgPresenter.queryAllServiceOrg(curTypeId, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // page advances before the request, and if the request fails showError
                        // steps it back, so 2 becomes 3 and then 2 again.
                        page++;


                        //搜索
                        queryAllServiceOrgPresenter.queryAllServiceOrg(curTypeId, etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });


    }

    @Override
    public void initData() {
        super.initData();

        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("11");

        QueryServiceClassPresenter queryServiceClassPresenter = new QueryServiceClassPresenter();
        queryServiceClassPresenter.attachView(this);
        queryServiceClassPresenter.queryServiceClass();

        // This presenter is kept in a field because search, refresh, load-more and category taps
        // reuse it, while the other two presenters are only used here.
        queryAllServiceOrgPresenter = new QueryAllServiceOrgPresenter();
        queryAllServiceOrgPresenter.attachView(this);
        queryAllServiceOrgPresenter.queryAllServiceOrg(curTypeId, etSearch.getText().toString(), page + "", "50");

    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        // Returns when the fragment has no activity, since the hop to the UI thread goes through
        // the activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // bannerResult is kept so that a banner tap at index i maps back to the i-th map, and
            // listPath is built in the same order.
            bannerResult = result;
            List<ImagePath> listPath = new ArrayList<>();

            for (ExtendMap<String, Object> extendMap : result) {
                ImagePath temp = new ImagePath();
                temp.type = 0;
                temp.path = "https://static.example/" + extendMap.getString("banner");
                listPath.add(temp);
            }

            initBanner(listPath);

        });
    }

    @Override
    public void queryServiceClassSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            serviceResult = result;

            ExtendMap<String, Object> allMap = new ExtendMap<String, Object>();
            allMap.put("id", "0");
            allMap.put("className", "全部服务");

            // Inserting at index 0 modifies the list the presenter returned, so that list must be
            // mutable. The real categories shift to index 1 onward, which matches the ListView
            // positions used below.
            serviceResult.add(0,allMap);

            conveniencePeopleSeviceAdapter = new ConveniencePeopleSeviceAdapter(getActivity(), serviceResult);
            lvList.setAdapter(conveniencePeopleSeviceAdapter);
            lvList.setOnItemClickListener((parent, view, position, id) -> {
                ExtendMap<String, Object> tempMap = serviceResult.get(position);
                String tempId = tempMap.getString("id");
                // Tapping the category that is already selected does nothing. Any other tap resets
                // paging, empties the list, moves the highlight and reloads page 1.
                if (tempId.equals(curTypeId)) {
                    return;
                }
                curTypeId = tempMap.getString("id");

                page = 1;
                resultList.clear();
                bianMingAdapter.notifyDataSetChanged();
                conveniencePeopleSeviceAdapter.setCurItem(position);
                conveniencePeopleSeviceAdapter.notifyDataSetChanged();
                queryAllServiceOrgPresenter.queryAllServiceOrg(curTypeId, etSearch.getText().toString(), page + "", "50");

            });
        });
    }

    @Override
    public void queryAllServiceOrgSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {

            // Non-empty results are appended. An empty result shows the placeholder only when
            // nothing has loaded yet, so an empty page 3 keeps the earlier 100 rows visible.
            if (result != null && result.size() > 0) {
                ivNone.setVisibility(View.GONE);
                resultList.addAll(result);
                bianMingAdapter.setNewData(resultList);
                // The click handler reads resultList by position, which lines up with the
                // adapter's rows because both use the same list.
                bianMingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String tempId = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(ServiceInfoActivity.class, bundle);
                    }
                });
            } else if (resultList.size() == 0) {
                ivNone.setVisibility(View.VISIBLE);
            }

            // Both indicators are finished whichever gesture started the request, so neither a
            // refresh nor a load-more keeps spinning after a reply.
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
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Steps back a failed load-more but never below 1, so a failed first page stays on
            // page 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    private void initBanner(List<ImagePath> listPath) {
        //设置样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置动画
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片集合
        mBanner.setImages(listPath);

        // A tap reads linkModel and link from the banner's map and passes them, with the map, to
        // BannerGoTOTools to open the target.
        mBanner.setOnBannerListener(position -> {
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            int linkModel = extendMap.getInt("linkModel");
            String link = extendMap.getString("link");
            BannerGoTOTools.toActivity(getActivity(), linkModel, link, extendMap);

        });

        //设置监听
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    /**
     * Opens the dialler with a number chosen by the tapped view's id. ACTION_DIAL only fills in
     * the number and the user still places the call. Any other id leaves the number empty.
     */
    public void onCallPhone(View view) {
        String phoneNumber = "";
        switch (view.getId()) {
            case R.id.fragment_convenience_people_iv_call_bianming:
                phoneNumber = "12345678901";
                break;
            case R.id.fragment_convenience_people_iv_call_zhaoshang:
                phoneNumber = "12345678901";
                break;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
