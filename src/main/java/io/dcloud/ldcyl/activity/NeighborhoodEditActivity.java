/*
 * Shows a titled screen with a two-page ViewPager, plus two tab labels and two indicator lines.
 * Each page is a NeighborhoodEditFragment given a different "type" argument. The view fields are
 * assigned from outside, by NeighborhoodEditActivity_ViewBinding in this package. A tap on a tab
 * label reaches selectTab, which moves the pager. Each page change then comes back through
 * MainOnPageChangeListener, which leaves only the selected page's indicator line visible.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.neighborhood.NeighborhoodEditFragment;

import java.util.ArrayList;

public class NeighborhoodEditActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * These two arrays are index-matched: element i of each belongs to pager page i. Both are
     * bound with two elements.
     */
    TextView[] tvText;
    View[] viewLine;

    /**
     * Holds the pages in display order. The adapter reads from this list.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborhood_edit;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"我的发布");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The pages are built after a 50 ms delay on the main thread instead of right away. Until
        // the delay runs out, the pager has no adapter.
        new Handler().postDelayed(()->{
            NeighborhoodEditFragment expoDispositionFragment = new NeighborhoodEditFragment();
            Bundle bundle = new Bundle();
            // Page 0 gets type "1" and page 1 gets type "2", passed through the fragment
            // arguments.
            bundle.putString("type", "1");
            expoDispositionFragment.setArguments(bundle);

            NeighborhoodEditFragment expoDispositionFragment2 = new NeighborhoodEditFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", "2");
            expoDispositionFragment2.setArguments(bundle2);

            fragmentsList.add(expoDispositionFragment);
            fragmentsList.add(expoDispositionFragment2);

            // With only two pages, a limit of 2 keeps both alive, so switching pages does not
            // rebuild them.
            mainViewPager.setOffscreenPageLimit(2);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragmentsList) {});
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        },50);
    }

    //隐藏所有指示线
    private void setViewPagerOff() {
        // The loop is bounded by tvText but indexes viewLine. This relies on both arrays having
        // the same length, which is two each as bound.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Hides every line first, then shows only the selected one. arg0 is the page index, 0
            // or 1, and indexes viewLine directly.
            setViewPagerOff();
            viewLine[arg0].setVisibility(View.VISIBLE);
        }
    }

    public void selectTab(View v) {
        // An id that matches neither case leaves the pager where it is.
        switch (v.getId()) {
            case R.id.activity_neighborhood_edit_tv_text1: {
                // false skips the scroll animation. The pager still reports the page change, so
                // the indicator line updates.
                mainViewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.activity_neighborhood_edit_tv_text2: {
                mainViewPager.setCurrentItem(1, false);
                break;
            }
        }
    }
}
