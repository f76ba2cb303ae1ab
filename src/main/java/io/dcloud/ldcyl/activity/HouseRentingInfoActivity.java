/*
 * Shows one listing in detail, either a house for rent or an item for exchange, chosen by the
 * "type" extra. initView reads the "id" and "type" extras and sets the section label. initData
 * asks the presenter for the record by id, and queryGoodsExchangeByIdSuccess fills the image
 * banner, title and text fields and keeps the record in resultData. The share button reads
 * resultData, so it only works after that callback. It opens a popup for sharing and collecting,
 * with a link built from type and id.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdPresenter;
import io.dcloud.ldcyl.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.tools.MyImageLoader4;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseRentingInfoActivity extends BaseActivity implements QueryGoodsExchangeByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_house_renting_info_banner)
    Banner mBanner;
    @BindView(R.id.activity_house_renting_info_tv_type)
    TextView tvType;
    @BindView(R.id.activity_house_renting_info_tv_content)
    TextView tvContent;
    @BindView(R.id.activity_house_renting_info_tv_name)
    TextView tvName;
    @BindView(R.id.activity_house_renting_info_tv_tel)
    TextView tvTel;
    @BindView(R.id.activity_house_renting_info_tv_address)
    TextView tvAddress;
    /**
     * Image names split from the record's "adjunct" field, kept without a host prefix for the
     * banner's click preview.
     */
    private String[] imagePaths;

    MyImageLoader4 imageLoader = new MyImageLoader4();
    /**
     * Record from the last successful query; it stays null until then, and the share handler
     * checks for that.
     */
    private ExtendMap<String, Object> resultData;

    private String id = ""; //数据id
    private String type = "1"; //1:房屋出租  其他:物品交换

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_renting_info;
    }

    @Override
    public void initView() {
        // Both extras must be present; any type other than "1" is labelled as an item exchange.
        Bundle bd = getIntent().getExtras();
        id = bd.getString("id");
        type = bd.getString("type");
        if (type.equals("1"))
            tvType.setText("房屋介绍");
        else
            tvType.setText("物品介绍");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is only a local variable; results come back through this activity, which
        // is attached as its view.
        QueryGoodsExchangeByIdPresenter queryGoodsExchangeByIdPresenter = new QueryGoodsExchangeByIdPresenter();
        queryGoodsExchangeByIdPresenter.attachView(this);
        queryGoodsExchangeByIdPresenter.queryGoodsExchangeById(id);
    }

    /**
     * Sets up and starts the banner with full image URLs; all setters must run before start(),
     * which applies them.
     */
    private void initBanner(List<String> listPath) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        mBanner.setImages(listPath);

        //点击回调
        mBanner.setOnBannerListener((position) -> {
            // Position is an index into imagePaths, which has the same order as listPath because
            // listPath was built from it.
            if (imagePaths != null && imagePaths.length > 0) {
                List<String> list = Arrays.asList(imagePaths);
                ImagePreviewTools.showPreview(this, position, list);
            }
        });

        //滑动监听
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
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void queryGoodsExchangeByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            resultData = result;
            //初始化轮播图 imagePaths先缓存在本地
            String adjunct = result.getString("adjunct");
            // Names in adjunct are joined by "-". For example, "a.jpg-b.jpg" gives two names and
            // two banner pages, and a value without "-" gives a single page.
            imagePaths = adjunct.split("-");

            List<String> imageList = new ArrayList<String>();
            for (String tempImg : imagePaths)
                imageList.add("https://static.app-host.example/" + tempImg);
            initBanner(imageList);
            //设置标题
            setToolbar(toolbar, tvTitle, result.getString("title"));
            tvContent.setText(result.getString("content"));
            tvName.setText(result.getString("contactor"));
            tvTel.setText(result.getString("contactMobile"));
            tvAddress.setText(result.getString("address"));
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are ignored here, so the fields stay empty and share does nothing because resultData
     * remains null.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @OnClick(R.id.activity_house_renting_info_iv_share)
    public void onShare(View view) {
        // resultData is set only by a successful query; tapping share before that does nothing.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String content = resultData.getString("content");

        // Identifies this record by id, type and title for the popup's collect action.
        CollectBean collect = new CollectBean();
        collect.setInfoId(id);
        collect.setInfoType(type);
        collect.setTitle(title);

        String shareAddress = "https://www.app-host.example/zhbf_share/information.html?";
        // The link carries type and id as query parameters; for example, type 1 and id 42 give
        // "...information.html?type=1&id=42".
        String url = shareAddress + "type=" + type + "&id=" + id;

        runOnUiThread(() -> {
            // The current isCollection goes in as the popup's starting state; the callback stores
            // the new state, where 0 means not collected, and shows a matching toast.
            RewritePopwindow mPopwindow = new RewritePopwindow(this, null, 1, title, content, url, isCollection, (isCollection) -> {
                this.isCollection = isCollection;
                if (isCollection == 0)
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
            }, collect);
            // Anchored to the bottom centre of the window that holds the tapped view.
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

}
