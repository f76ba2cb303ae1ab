/*
 * Shows one enterprise's details in four swipeable tabs: base info, products, honors and contact.
 * initView reads entId and entName from the intent extras. It gives each tab fragment its own
 * Bundle carrying entId and hands the fragments, in order, to a ViewPager. The tab labels in
 * tvText and the underline views in viewLine share the fragments' indices 0 to 3. Page changes
 * restyle them through MainOnPageChangeListener and setViewPagerOff, and tapping a label moves the
 * pager through selectTab.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.enterprise_features.EFAboutHonorFragment;
import io.dcloud.ldcyl.fragment.enterprise_features.EFBaseInfoFragment;
import io.dcloud.ldcyl.fragment.enterprise_features.EFContactUsFragment;
import io.dcloud.ldcyl.fragment.enterprise_features.EFEnterpriseProductFragment;

import java.util.ArrayList;

/**
 * 描述：企业特色
 */
public class EnterpriseFeaturesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    private String entId;
    private String entName;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();


    // 定义选项卡的方式。
    @BindView(R.id.activity_enterprise_features_mvp)
    ViewPager mainViewPager;
    @BindViews({R.id.activity_enterprise_features_tv_text1, R.id.activity_enterprise_features_tv_text2, R.id.activity_enterprise_features_tv_text3, R.id.activity_enterprise_features_tv_text4})
    TextView[] tvText;
    @BindViews({R.id.activity_enterprise_features_view_line1, R.id.activity_enterprise_features_view_line2, R.id.activity_enterprise_features_view_line3, R.id.activity_enterprise_features_view_line4})
    View[] viewLine;

    /* ************************生命周期************************ */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_features;
    }

    /* ************************初始化************************ */
    @Override
    public void initView() {
        // Expects extras carrying "entId" and "entName", as sent from the enterprise list. If the
        // activity starts with no extras, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        entId = bundle.getString("entId");
        entName = bundle.getString("entName");

        tvTitle.setTextSize(13);
        setToolbar(toolbar, tvTitle, entName);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();


        EFBaseInfoFragment efBaseInfoFragment = new EFBaseInfoFragment(); //基本信息
        // Each fragment gets its own arguments Bundle holding entId, so the four fragments never
        // share one Bundle instance.
        Bundle bundle1 = new Bundle();
        bundle1.putString("entId", entId);
        efBaseInfoFragment.setArguments(bundle1);

        EFEnterpriseProductFragment efEnterpriseProductFragment = new EFEnterpriseProductFragment(); //企业产品
        Bundle bundle2 = new Bundle();
        bundle2.putString("entId", entId);
        efEnterpriseProductFragment.setArguments(bundle2);


        EFAboutHonorFragment efAboutHonorFragment = new EFAboutHonorFragment(); //关于荣誉
        Bundle bundle3 = new Bundle();
        bundle3.putString("entId", entId);
        efAboutHonorFragment.setArguments(bundle3);

        EFContactUsFragment efContactUsFragment = new EFContactUsFragment(); //联系我们
        Bundle bundle4 = new Bundle();
        bundle4.putString("entId", entId);
        efContactUsFragment.setArguments(bundle4);

        // The order of these adds fixes the page indices 0 to 3. Those indices must match the
        // order of the tvText and viewLine bindings and the cases in selectTab.
        fragmentsList.add(efBaseInfoFragment);
        fragmentsList.add(efEnterpriseProductFragment);
        fragmentsList.add(efAboutHonorFragment);
        fragmentsList.add(efContactUsFragment);
        // With four pages and a limit of 4, all three pages beside the current one stay retained,
        // so switching tabs does not recreate their fragments.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);


    }

    /* ************************回调************************ */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Every label is reset first and then only the selected one is highlighted, so exactly one
         * tab is styled as active. arg0 indexes both arrays directly.
         */
        @Override
        public void onPageSelected(int arg0) {
            setViewPagerOff();
            tvText[arg0].setTextColor(Color.parseColor("#077AD7"));
            viewLine[arg0].setVisibility(View.VISIBLE);

        }

    }

    /**
     * Indexes viewLine with the same counter as tvText, so the two arrays must be the same length.
     * Both are bound with four views.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each label id maps to its page index. Passing false jumps without the scroll animation, and
     * the resulting page change still reaches onPageSelected to update the highlight.
     */
    @OnClick({R.id.activity_enterprise_features_tv_text1, R.id.activity_enterprise_features_tv_text2, R.id.activity_enterprise_features_tv_text3, R.id.activity_enterprise_features_tv_text4})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_enterprise_features_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_enterprise_features_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_enterprise_features_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_enterprise_features_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
