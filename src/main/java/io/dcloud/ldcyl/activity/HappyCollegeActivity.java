/*
 * Two-tab screen whose ViewPager holds an ActiveDynamicFragment with type "6" and a
 * TheVolunteerTeamFragment with type "2". Tapping a tab label calls selectTab, which jumps
 * straight to that page. Every page change goes through MainOnPageChangeListener, which hides all
 * underlines and shows the one at the selected index. The label and underline arrays are filled by
 * the view binder in matching order.
 */
package io.dcloud.ldcyl.activity;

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
import io.dcloud.ldcyl.fragment.happy_college.ActiveDynamicFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.TheVolunteerTeamFragment;

import java.util.ArrayList;

public class HappyCollegeActivity extends BaseActivity  {
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Tab labels and their underlines, index-aligned with the pager pages; both arrays must be the
     * same length.
     */
    TextView[] tvText;
    View[] viewLine;
    /**
     * Page order here sets the indices used by selectTab and the underlines.
     */
    private ArrayList<Fragment> fragmentsList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_college;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "悦心学院");
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This bundle is given to the second fragment, while bundle1 goes to the first.
        Bundle bundle = new Bundle();
        ActiveDynamicFragment expoGeneralFragment = new ActiveDynamicFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","6");
        expoGeneralFragment.setArguments(bundle1);
        TheVolunteerTeamFragment expoInfomationFragment = new TheVolunteerTeamFragment();

        bundle.putString("type","2");
        expoInfomationFragment.setArguments(bundle);



        fragmentsList.add(expoGeneralFragment);
        fragmentsList.add(expoInfomationFragment);


        // A limit of 2 covers both pages, so neither fragment's view is destroyed when switching.
        mainViewPager.setOffscreenPageLimit(2);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        };
        mainViewPager.setAdapter(viewPagerAdapter);
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());

        mainViewPager.setCurrentItem(0);
    }





    /**
     * 重置下划线状态
     */
    private void setViewPagerOff() {
        // The loop bound comes from tvText but indexes viewLine, which holds only while both
        // arrays have equal length.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }


    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(final int i, float v, final int i1) {

        }

        @Override
        public void onPageSelected(final int i) {
            // Clearing every underline first ensures exactly one is visible afterwards.
            setViewPagerOff();
            viewLine[i].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    public void selectTab(View view) {

        // Maps the tapped label to its page, and false switches without the scroll animation.
        int i = view.getId();
        if (i == R.id.activity_happy_college_tv_text1) {
            mainViewPager.setCurrentItem(0, false);
        } else if (i == R.id.activity_happy_college_tv_text2) {
            mainViewPager.setCurrentItem(1, false);
        }
    }
}
