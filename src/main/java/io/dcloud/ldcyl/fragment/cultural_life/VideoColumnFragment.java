/*
 * Shows an auto-playing image banner above a non-scrolling grid of video entries. initData sends
 * two presenter requests, one for banners and one for entries with an empty keyword and the
 * arguments "1" and "50". Each success callback switches to the UI thread before it touches views
 * or lists. The grid adapter holds the same resultData list, so appending to it and notifying is
 * enough to redraw. A grid tap opens VideoPlayActivity with that entry's id, and a banner tap is
 * routed through BannerGoTOTools using the banner record at the same position.
 */
package io.dcloud.ldcyl.fragment.cultural_life;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.VideoPlayActivity;
import io.dcloud.ldcyl.adapter.VideoColumnAdapter;
import io.dcloud.ldcyl.bean.ImagePath;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.ldcyl.tools.BannerGoTOTools;
import io.dcloud.ldcyl.tools.MyImageLoader2;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class VideoColumnFragment extends BaseFragment implements BannerListView, QueryAllBusinessByVideoView {

    @BindView(R.id.activity_video_column_banner)
    Banner mBanner;
    /**
     * Given to the Banner, which uses it to draw each ImagePath in listPath.
     */
    MyImageLoader2 imageLoader = new MyImageLoader2();
    /**
     * Raw banner records from the latest bannerSuccess. The click listener indexes this list by
     * the position of the image built from it, so both lists must keep the same order and length.
     */
    List<ExtendMap<String, Object>> bannerResult;
    @BindView(R.id.activity_video_column_nsgv)
    NoScrollGridView noScrollGridView;
    private VideoColumnAdapter agencyServiceAdapter = null;

    /**
     * The adapter is built on this same list instance, so rows appear once items are added here
     * and the adapter is notified.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_video_column;
    }

    @Override
    protected void initView(View rootView) {
        agencyServiceAdapter = new VideoColumnAdapter(getActivity(), resultData);
        noScrollGridView.setAdapter(agencyServiceAdapter);
        // position indexes resultData directly, which matches the adapter because both use one
        // list.
        noScrollGridView.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMap<String, Object> tempMap = resultData.get(position);
            String curId = tempMap.getString("id");
            String entName = tempMap.getString("entName");
            String videourl = tempMap.getString("videourl");
            int rowNo = tempMap.getInt("rowNo");

            // Only the id goes into the Bundle, under the key "id", for VideoPlayActivity to read.
            Bundle bundle = new Bundle();
            bundle.putString("id", curId);
            forward(VideoPlayActivity.class, bundle);

        });
    }

    @Override
    public void initData() {
        super.initData();

        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        // The success result arrives through bannerSuccess below.
        bannerListPresenter.bannerList("10");

        QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // The success result arrives through queryAllBusinessByVideoSuccess below.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");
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

    @Override
    public void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> result) {
        // Both the list change and the adapter notification run on the main thread, so the grid
        // never sees a list that differs from what it was last told.
        getActivity().runOnUiThread(() -> {
            // Appended, not replaced; this class never clears resultData, so every successful call
            // adds rows.
            resultData.addAll(result);
            agencyServiceAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            bannerResult = result;
            //提取出图片地址
            List<ImagePath> listPath = new ArrayList<>();
            // One ImagePath is built for each record, in the same order, so a banner position maps
            // back to the same bannerResult index.
            for (ExtendMap<String, Object> extendMap : bannerResult) {
                ImagePath temp = new ImagePath();
                temp.type = 0;
                // The address is the fixed prefix followed by the record's "banner" value, for
                // example a value of "a.jpg" gives the prefix plus "a.jpg".
                temp.path = "https://static.media-host.example/" + extendMap.getString("banner");
                listPath.add(temp);
            }
            initBanner(listPath);
        });
    }

    private void initBanner(List<ImagePath> listPath) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Time between slides in milliseconds while auto-play is on.
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(listPath);
        // position is the index of the tapped image in listPath, which equals its record's index
        // in bannerResult.
        mBanner.setOnBannerListener(position -> {
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            int linkModel = extendMap.getInt("linkModel");
            String link = extendMap.getString("link");
            // linkModel and link from the tapped record, together with the whole record, decide
            // where BannerGoTOTools navigates.
            BannerGoTOTools.toActivity(getActivity(), linkModel, link, extendMap);
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The settings above take effect when start() is called, so it must stay the last call.
        mBanner.start();
    }

}
