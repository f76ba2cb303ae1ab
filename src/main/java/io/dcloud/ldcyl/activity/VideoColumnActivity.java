/*
 * Video collection screen that fills a banner carousel and a grid of videos from two presenter
 * requests started in initData. Each presenter reports back through this activity's callbacks, and
 * both results are applied on the UI thread. Banner pages are built from the banner records, and
 * tapping one hands its record to BannerGoTOTools. Tapping a grid item opens VideoPlayActivity
 * with that item's id.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.VideoColumnAdapter;
import io.dcloud.ldcyl.bean.ImagePath;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.ldcyl.tools.BannerGoTOTools;
import io.dcloud.ldcyl.tools.MyImageLoader2;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频集锦
 */
public class VideoColumnActivity extends BaseActivity implements BannerListView, QueryAllBusinessByVideoView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.noScrollGridView)
    NoScrollGridView noScrollGridView;
    /**
     * Image loader handed to the banner so it can draw the ImagePath entries.
     */
    MyImageLoader2 imageLoader = new MyImageLoader2();
    /**
     * Raw banner records, kept so that a banner click position can be mapped back to its record.
     */
    List<ExtendMap<String, Object>> bannerResult;

    private VideoColumnAdapter agencyServiceAdapter = null;
    /**
     * Backing list shared with the grid adapter. It is filled in place, so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_column;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频集锦");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        agencyServiceAdapter = new VideoColumnAdapter(this, resultData);
        noScrollGridView.setAdapter(agencyServiceAdapter);
        // Only the item's id is passed on; VideoPlayActivity looks up the rest of the video itself
        // by that id.
        noScrollGridView.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMap<String, Object> tempMap = resultData.get(position);
            String curId = tempMap.getString("id");
            String videoName = tempMap.getString("entName");
            String videoUrl = tempMap.getString("videourl");
            int rowNo = tempMap.getInt("rowNo");
            Bundle bundle = new Bundle();
            bundle.putString("id", curId);
            forward(VideoPlayActivity.class, bundle);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached to this activity before its request so the reply reaches the
        // callbacks below: banners in bannerSuccess and videos in queryAllBusinessByVideoSuccess.
        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("10");

        QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // Empty search text, page 1 and a page size of 50, in the same argument order
        // VideoHighlightsActivity uses for search text and page. Only this first page is ever
        // requested on this screen.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");
    }


    @Override
    public void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Rows are appended, not replaced, so each success adds to whatever the grid already
            // shows.
            resultData.addAll(result);
            agencyServiceAdapter.notifyDataSetChanged();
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

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Stored before the pages are built because the banner click listener reads positions
            // from this list.
            bannerResult = result;
            List<ImagePath> listPath = new ArrayList<>();
            for (ExtendMap<String, Object> extendMap : bannerResult) {
                ImagePath temp = new ImagePath();
                temp.type = 0;
                // Each image path is the media host prefix plus the record's banner field, with
                // one ImagePath per record in the same order, so banner positions match
                // bannerResult indexes.
                temp.path = "https://static.media-host.example/" + extendMap.getString("banner");
                listPath.add(temp);
            }
            initBanner(listPath);
        });
    }

    /**
     * Configures and starts the carousel over the given paths. It runs once per banner reply and
     * reapplies every setting each time.
     */
    private void initBanner(List<ImagePath> listPath) {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mBanner.setDelayTime(3500);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片集合
        mBanner.setImages(listPath);
        //设置点击监听
        mBanner.setOnBannerListener(position -> {
            // The position indexes bannerResult directly, relying on the one-to-one order built in
            // bannerSuccess.
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            int linkModel = extendMap.getInt("linkModel");
            String link = extendMap.getString("link");
            BannerGoTOTools.toActivity(this, linkModel, link, extendMap);
        });

        // Page changes are listened for but ignored.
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
        //启动
        mBanner.start();
    }
}
