/*
 * Shows a screen with a row of five tab labels inside a horizontal scroller, above a ViewPager
 * that holds four fragments. initView sets the toolbar title and the status bar. initData builds
 * the fragments and their arguments, fills the adapter and attaches MainOnPageChangeListener. A
 * tab click goes through selectTab to move the pager, and the page change that follows comes back
 * through the listener, which resets every label's underline, marks the chosen one and nudges the
 * scroller. The view fields are filled by VolunteerTheSceneActivity_ViewBinding, and tvText's
 * index lines up with the pager position.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.CivilizationFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.PublicWelfareFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.TheVolunteerTeamFragment;
import io.dcloud.ldcyl.fragment.volunteer_the_scene.VolunteerTheSceneFragment;

import java.util.ArrayList;

/**
 * @desc ：志愿现场界面
 */
public class VolunteerTheSceneActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    HorizontalScrollView hsvScroll;
    ViewPager mainViewPager;
    TextView[] tvText;
    /**
     * Set in initView and used by the page listener to load the selected-tab drawable.
     */
    private Context mContext;
    /**
     * Holds the pages in tab order; the adapter reads this list, so a list index is a pager
     * position.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volunteer_the_scene;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"文明实践站");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //初始化Activity所需的数据
        //设置选中的Tab,传递数据到Fragment
        Bundle extras = new Bundle();

        /******************************************************************************/
        //volunteer_the_scene_fragment,志愿现场
        VolunteerTheSceneFragment expoGeneralFragment = new VolunteerTheSceneFragment();
        expoGeneralFragment.setArguments(extras);

        /******************************************************************************/
        //the_volunteer_team_fragment,志愿团队
        TheVolunteerTeamFragment expoInfomationFragment = new TheVolunteerTeamFragment();
        extras.putString("type", "1");
        expoInfomationFragment.setArguments(extras);

        /******************************************************************************/
        //public_welfare_fragment,公益
        PublicWelfareFragment publicWelfareFragment = new PublicWelfareFragment();

        /******************************************************************************/
        //civilization_fragment,文明行动
        CivilizationFragment civilizationFragment = new CivilizationFragment();
        Bundle bundle = new Bundle();
        // CivilizationFragment gets its own Bundle carrying only the id "16", not the extras
        // Bundle used by the first two fragments.
        bundle.putString("id","16");
        civilizationFragment.setArguments(bundle);

        /******************************************************************************/

        fragmentsList.add(expoGeneralFragment);
        fragmentsList.add(expoInfomationFragment);
        fragmentsList.add(publicWelfareFragment);
        fragmentsList.add(civilizationFragment);
        // A limit of 4 covers at least the three pages beside the current one, so all four
        // fragments stay created and keep their state while the user switches tabs.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        // The listener is attached before setCurrentItem(0); selecting the page that is already
        // current may not raise onPageSelected, so the first tab keeps the selected line its
        // layout gives it until a page changes.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);

    }

    /**
     * Gives every label the shape_tab_sel_bg_line2 bottom drawable, which clears the mark before
     * onPageSelected adds shape_tab_sel_bg_line to one label. setBounds is required because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing for a drawable
     * without bounds.
     */
    private void setViewPagerOff() {
        //遍历所有的Text控件，设置无
        for (int i = 0; i < tvText.length; i++) {
            Drawable drawable = ContextCompat.getDrawable(VolunteerTheSceneActivity.this, R.drawable.shape_tab_sel_bg_line2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText[i].setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Maps each label id to a pager index from 0 to 4 and jumps there without a smooth scroll; the
     * page change that results, not this method, updates the underline and the scroller.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_volunteer_the_scene_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text2:
                mainViewPager.setCurrentItem(1, false);

                break;
            case R.id.activity_volunteer_the_scene_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
            case R.id.activity_volunteer_the_scene_tv_text5:
                mainViewPager.setCurrentItem(4, false);
                break;
        }

    }

    /**
     * Keeps the tab strip in step with the pager. Only onPageSelected does work; the other two
     * callbacks are left empty.
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        // This method will be invoked when a new page becomes selected.
        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_tab_sel_bg_line);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The position indexes tvText directly, so pager page 0 marks the first label and page
            // 3 marks the fourth.
            tvText[position].setCompoundDrawables(null, null, null, drawable);

            int distance;
            // Positions 3 and above scroll the tab strip right by 70 dp, and lower positions
            // scroll it left by 70 dp; at a density of 2.0 that is scrollBy(140, 0) or
            // scrollBy(-140, 0). HorizontalScrollView clamps the offset to its range, so repeated
            // left scrolls stop at the start.
            if (position > 2) {
                distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            } else {
                distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -70, getResources().getDisplayMetrics());
            }
            hsvScroll.scrollBy(distance, 0);
        }

        // Callback invoked when the interaction state of ViewPager change
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // Callback invoked when the current page is scrolled
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }
}
