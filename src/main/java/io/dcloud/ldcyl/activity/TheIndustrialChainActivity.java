/*
 * Hosts a seven-page ViewPager of industry-chain fragments, with seven tab labels above it inside
 * a horizontal scroller. initView reads industryId and title from the launching Intent, and
 * initData must run after it because every fragment's arguments carry that industryId. Tab clicks
 * go through selectTab to setCurrentItem. Every page change, whether from a click or a swipe,
 * comes back through MainOnPageChangeListener, which restyles the tabs and nudges the scroller.
 * fragmentsList index order matches both the tab order and the page order, and onActivityResult
 * relies on index 6 being the monitoring fragment.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.MonitoringTabFragment;
import io.dcloud.ldcyl.fragment.industryChainInfo.ChainEnterpriseFragment;
import io.dcloud.ldcyl.fragment.the_industrial_chain.PlanningFragment;
import io.dcloud.ldcyl.fragment.the_industrial_chain.TheIndustrialChainFragment;

import java.util.ArrayList;

public class TheIndustrialChainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.activity_the_industrial_chain_vp)
    ViewPager mainViewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_the_industrial_chain_hsv)
    HorizontalScrollView hsvScroll;

    /**
     * Maps each tab label to its page index with no swipe animation. The resulting page change
     * still reaches MainOnPageChangeListener.onPageSelected, which draws the underline and scrolls
     * the strip. A view id outside the seven cases is ignored.
     */
    @OnClick({R.id.activity_the_industrial_tv_text1, R.id.activity_the_industrial_tv_text2,
             R.id.activity_the_industrial_tv_text3, R.id.activity_the_industrial_tv_text4,
             R.id.activity_the_industrial_tv_text5, R.id.activity_the_industrial_tv_text6,
             R.id.activity_the_industrial_tv_text7})
    public void selectTab(View view) {

        switch (view.getId()) {
            case R.id.activity_the_industrial_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_the_industrial_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_the_industrial_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_the_industrial_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
            case R.id.activity_the_industrial_tv_text5:
                mainViewPager.setCurrentItem(4, false);
                break;
            case R.id.activity_the_industrial_tv_text6:
                mainViewPager.setCurrentItem(5, false);
                break;
            case R.id.activity_the_industrial_tv_text7:
                mainViewPager.setCurrentItem(6, false);
                break;
        }

    }

    /**
     * Order matters: index n must be the label of page n, because onPageSelected and
     * setViewPagerOff index this array by page position.
     */
    @BindViews({R.id.activity_the_industrial_tv_text1, R.id.activity_the_industrial_tv_text2,
                R.id.activity_the_industrial_tv_text3, R.id.activity_the_industrial_tv_text4, R.id.activity_the_industrial_tv_text5
            , R.id.activity_the_industrial_tv_text6, R.id.activity_the_industrial_tv_text7})
    TextView[] tvText;


    /**
     * Kept so the inner listener class can pass the activity as the Context for
     * ContextCompat.getDrawable.
     */
    private TheIndustrialChainActivity mContext;

    /**
     * Page order for the adapter. Indexes 0 to 6 line up with tvText and with the fixed index used
     * in onActivityResult.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * These defaults are overwritten in initView by the Intent extras, so a missing key leaves
     * null there, not the default shown here.
     */
    private String industryId = "", title = "产业链";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_industrial_chain;
    }

    @Override
    public void initView() {
        mContext = TheIndustrialChainActivity.this;
        // The launching Intent must carry extras, since industryId and title are read from them
        // before any fragment is built.
        Bundle extras = getIntent().getExtras();
        industryId = extras.getString("industryId");
        title = extras.getString("title");
        setToolbar(toolbar,tvTitle,title);


        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each page gets its own Bundle with a type code and the same industryId. One fragment
        // class can appear with different types: pages 0, 4 and 5 are all
        // TheIndustrialChainFragment, with types 5, 3 and 4.
        Fragment frag1 = new TheIndustrialChainFragment();
        Bundle acb1 = new Bundle();
        acb1.putString("type", "5");
        acb1.putString("industryId", industryId);
        frag1.setArguments(acb1);

        Fragment frag2 = new PlanningFragment();
        Bundle acb2 = new Bundle();
        acb2.putString("type", "6");
        acb2.putString("industryId", industryId);
        frag2.setArguments(acb2);

        Fragment frag3 = new PlanningFragment();
        Bundle acb3 = new Bundle();
        acb3.putString("type", "7");
        acb3.putString("industryId", industryId);
        frag3.setArguments(acb3);

        Fragment frag4 = new ChainEnterpriseFragment();
        Bundle acb4 = new Bundle();
        acb4.putString("type", "3");
        acb4.putString("industryId", industryId);
        frag4.setArguments(acb4);

        Fragment frag5 = new TheIndustrialChainFragment();
        Bundle argument = new Bundle();
        argument.putString("type", "3");
        argument.putString("industryId", industryId);
        frag5.setArguments(argument);

        Fragment frag6 = new TheIndustrialChainFragment();
        Bundle argument6 = new Bundle();
        argument6.putString("type", "4");
        argument6.putString("industryId", industryId);
        frag6.setArguments(argument6);

        Fragment frag7 = new MonitoringTabFragment();
        Bundle argument7 = new Bundle();
        argument7.putString("type", "4");
        argument7.putString("industryId", industryId);
        frag7.setArguments(argument7);

        fragmentsList.add(frag1);
        fragmentsList.add(frag2);
        fragmentsList.add(frag3);
        fragmentsList.add(frag4);
        fragmentsList.add(frag5);
        fragmentsList.add(frag6);
        fragmentsList.add(frag7);


        // With seven pages, a limit of 7 keeps every page alive once created instead of destroying
        // pages as the user moves away.
        mainViewPager.setOffscreenPageLimit(7);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

        });

        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * Reacts only to a settled page choice; scroll progress and scroll-state changes are ignored.
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clearing all seven underlines first ensures only the newly selected tab shows the
            // selected style.
            setViewPagerOff();

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_tab_sel_bg_line3);
            // setCompoundDrawables draws with the drawable's own bounds, so without this line the
            // underline would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText[position].setCompoundDrawables(null, null, null, drawable);

            // Shift the tab strip by 70dp towards the selected tab
            int dx = position > 2 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics())
                    : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -70, getResources().getDisplayMetrics());
            // Example: selecting page 4 on a density-2.0 screen gives dx = 140 px to the right,
            // and page 1 gives -140 px. The shift is relative to the current scroll position, so
            // repeated selections add up, and the scroller stops at its ends.
            hsvScroll.scrollBy(dx, 0);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private void setViewPagerOff() {
        // Gives every tab the unselected underline. As in onPageSelected, each drawable is fetched
        // and bounded before it is attached.
        for (int i = 0; i < tvText.length; i++) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_tab_sel_bg_line2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText[i].setCompoundDrawables(null, null, null, drawable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 301 and 401 reload data. The cast relies on index 6 being the
        // MonitoringTabFragment added in initData.
        if (resultCode == 301 || resultCode == 401) {
            MonitoringTabFragment fragment = (MonitoringTabFragment) fragmentsList.get(6);
            fragment.refreshData();
        }
    }
}
