/*
 * Shows four report pages in a ViewPager under four tab labels, each label paired with an
 * underline view that marks the selected page. Clicking a label calls selectTab, which switches
 * pages. Every page change, whether from a click or a swipe, reaches MainOnPageChangeListener,
 * which hides all underlines and shows the one at the new position. The pages and adapter are
 * built 50 ms after initData, so the pager has no adapter until then. tvText, viewLine and
 * fragmentsList share one index order.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import io.dcloud.ldcyl.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.ldcyl.fragment.the_peport.GeneralDynamicWorkFragment;
import io.dcloud.ldcyl.fragment.the_peport.TheNewspaperFragment;

import java.util.ArrayList;

public class TheReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.activity_my_home_vp)
    ViewPager mainViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Index n of tvText and of viewLine must belong to page n.
     */
    @BindViews({R.id.activity_my_home_tv_text1, R.id.activity_my_home_tv_text2,
                R.id.activity_my_home_tv_text3, R.id.activity_my_home_tv_text4})
    TextView[] tvText;

    @BindViews({R.id.activity_my_home_line1, R.id.activity_my_home_line2, R.id.activity_my_home_line3, R.id.activity_my_home_line4})
    View[] viewLine;

    @OnClick({R.id.activity_my_home_tv_text1, R.id.activity_my_home_tv_text2,
             R.id.activity_my_home_tv_text3, R.id.activity_my_home_tv_text4})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_my_home_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_my_home_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_my_home_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_my_home_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }

    }

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_report;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"八方报告");


        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler is created on the thread running initData, so the delayed block runs on that
        // thread's looper 50 ms later. Tab clicks before then switch nothing, because no adapter
        // is set yet.
        new Handler().postDelayed(() -> {
            // frag1 and frag2 share this one empty Bundle, while frag3 and frag4 get their own
            // Bundles with ids 14 and 15.
            Bundle bundle=new Bundle();
            Fragment frag1 = new NotificationFragment();
            frag1.setArguments(bundle);
            Fragment frag2 = new DynamicWorkFragment();
            frag2.setArguments(bundle);
            Fragment frag3 = new GeneralDynamicWorkFragment();
            Bundle acb3=new Bundle();
            acb3.putString("id","14");
            frag3.setArguments(acb3);
            Fragment frag4 = new TheNewspaperFragment();
            Bundle acb=new Bundle();
            acb.putString("id","15");
            frag4.setArguments(acb);
            fragmentsList.add(frag1);
            fragmentsList.add(frag2);
            fragmentsList.add(frag3);
            fragmentsList.add(frag4);

            // With four pages, a limit of 4 keeps every page alive once created.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

            });
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        },50);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            // Indexing viewLine by position assumes a position from 0 to 3, which holds while the
            // adapter has four pages.
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private void setViewPagerOff() {
        // The loop is bounded by tvText.length, which equals the four entries of viewLine, so
        // every underline is hidden before one is shown again.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }


}
