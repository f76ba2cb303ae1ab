/*
 * Shows one R&D demand base record fetched by the "id" extra. initView reads the id and sets up
 * RichText's cache before any HTML is rendered; initData then builds a query presenter in a local
 * variable, attaches this activity and requests the record. The success callback fills the labels,
 * builds banner URLs from the dash-separated "adjunct" names, shows either the banner or the plain
 * layout, then renders the "points" and "content" HTML. Errors are ignored, leaving the views as
 * laid out.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.RichText;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryEnterpriseNeedDatabaseById.QueryEnterpriseNeedDatabaseByIdPresenter;
import io.dcloud.ldcyl.mvp.queryEnterpriseNeedDatabaseById.QueryEnterpriseNeedDatabaseByIdView;
import io.dcloud.ldcyl.tools.MyImageLoader4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 研发需求库 基地 详情
 */

public class RDDemandBaseActivity extends BaseActivity implements QueryEnterpriseNeedDatabaseByIdView {
    LinearLayout llLayout;
    Toolbar toolbar;
    TextView tvTitle;

    TextView tvProjectTitle;//项目名称
    RelativeLayout rlBg;
    Banner mBanner;
    TextView tvGeneral;
    TextView tvExploitingEntity;//开展实体
    TextView tvOfficeSpace;//办公空间
    TextView tvContacts;//联系人
    TextView tvContactMobile;//电话号码1
    TextView tvContactMobile2;//电话号码2
    TextView tvContactMobile3;//电话号码3
    TextView tvIntro;//简介

    /**
     * Handed to the banner in initBanner so it can load each URL.
     */
    MyImageLoader4 imageLoader = new MyImageLoader4();

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rd_demand_base;
    }

    /**
     * Called by the binder's click listener on the back icon; it only closes this screen.
     */
    public void ivBack(View view) {
        finish();
    }

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "研发需求库详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Must run before initShowText calls RichText.fromHtml, which happens only in the later
        // success callback.
        RichText.initCacheDir(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        QueryEnterpriseNeedDatabaseByIdPresenter queryEnterpriseNeedDatabaseByIdPresenter = new QueryEnterpriseNeedDatabaseByIdPresenter();
        queryEnterpriseNeedDatabaseByIdPresenter.attachView(this);
        queryEnterpriseNeedDatabaseByIdPresenter.queryEnterpriseNeedDatabaseById(id);
    }

    @Override
    public void queryEnterpriseNeedDatabaseByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Each label shows its own field, as on FinancialProductsActivity; a missing one is "".
            tvExploitingEntity.setText(result.getString("exploitingEntity"));
            tvOfficeSpace.setText(result.getString("officeSpace"));
            tvContacts.setText(result.getString("contacts"));
            tvContactMobile.setText(result.getString("contactMobile"));
            tvContactMobile2.setText(result.getString("contactMobile2"));
            tvContactMobile3.setText(result.getString("contactMobile3"));
            List<String> pictureList = new ArrayList<>();

            //填充图片数组
            String tempPictureList = result.getString("adjunct");
            // "x.png-y.png" yields two entries, each prefixed with the static host; an empty
            // adjunct, or one made only of dashes, leaves pictureList empty.
            if (!TextUtils.isEmpty(tempPictureList)) {
                String[] images = tempPictureList.split("-");
                for(int i = 0; i < images.length; i++) {
                    String tempStr = images[i];
                    pictureList.add("https://static.example/" + tempStr);
                }
            }
            tvProjectTitle.setText(result.getString("title"));
            // With pictures the banner container rlBg is shown and llLayout hidden; without them
            // the reverse, so one of the two is visible at a time.
            if (pictureList.size() > 0) {
                initBanner(pictureList);
                llLayout.setVisibility(View.GONE);
                rlBg.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.GONE);
            }
            initShowText(result.getString("points"), tvGeneral);
            initShowText(result.getString("content"), tvIntro);

            // After rendering, each view's current text is read back and set again without leading
            // or trailing whitespace.
            String newString = tvGeneral.getText().toString().trim();
            tvGeneral.setText(newString);

            String newString2 = tvIntro.getText().toString().trim();
            tvIntro.setText(newString2);
        });
    }

    /**
     * Tabs and newlines are stripped before parsing, so "<p>a</p>\n<p>b</p>" is rendered as
     * "<p>a</p><p>b</p>"; HTML tags, not raw line breaks, decide the layout.
     */
    private void initShowText(String showText, TextView tvInfo) {
        String tempStr = showText.replace("\t", "");
        tempStr = tempStr.replace("\n", "");
        RichText.fromHtml(tempStr).into(tvInfo);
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

    /**
     * Style 1 and indicator gravity 6 are passed as plain numbers; slides change every 3500 ms
     * with autoplay on. start is called last, after the images, loader and listener are set.
     */
    private void initBanner(List<String> listPath) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(listPath);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        mBanner.start();
    }
}
