/*
 * Hosts the county-park screen: a ViewPager with two fragments, the county-industrial fragment on
 * page 0 and the park-tour fragment on page 1. Pages switch by swiping or by tapping one of two
 * tab labels. Tab taps go through selectTab to the pager. Every page change, from either source,
 * reaches MainOnPageChangeListener, which repaints the tab row. The tvText and viewLine arrays are
 * filled by the binding class in the same index order as the pages.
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.areaCountyPark.AreaCountyIndustrialFragment;
import io.dcloud.ldcyl.fragment.areaCountyPark.TheParkTourFragment;

import java.util.ArrayList;

/**
 * 区域园区 - 县级园区
 */
public class AreaCountyParkActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;

    ViewPager mainViewPager;

    /**
     * The order of this list fixes the page index that each tab label and underline must match.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    TextView[] tvText;

    View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_park;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "区县园区");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        AreaCountyIndustrialFragment areaCountyIndustrialFragment = new AreaCountyIndustrialFragment();
        // Both fragments receive empty argument bundles, so they start with no extra parameters.
        Bundle bundle = new Bundle();
        areaCountyIndustrialFragment.setArguments(bundle);

        TheParkTourFragment theParkTourFragment = new TheParkTourFragment();
        Bundle bundle1 = new Bundle();
        theParkTourFragment.setArguments(bundle1);

        fragmentsList.add(areaCountyIndustrialFragment);
        fragmentsList.add(theParkTourFragment);

        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        mainViewPager.setOffscreenPageLimit(2);


        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);

    }

    private void setViewPagerOff() {
        // Resets every tab to grey text with a hidden underline. viewLine is indexed by
        // tvText.length, so both arrays must be the same length.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_area_county_park_tv_text1:
                // The false flag jumps straight to the page without the scroll animation.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_area_county_park_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }


    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Clears all tabs first so that only the selected page's label is blue and underlined.
            // arg0 indexes both arrays, so page 1 lights tvText[1] and viewLine[1].
            setViewPagerOff();
            tvText[arg0].setTextColor(Color.parseColor("#077AD7"));
            viewLine[arg0].setVisibility(View.VISIBLE);
        }

    }
}
