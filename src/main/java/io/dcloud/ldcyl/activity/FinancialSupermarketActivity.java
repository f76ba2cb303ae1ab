/*
 * Shows four financial-supermarket fragments in a swipeable pager, with a row of four text tabs
 * and four underline views above it. The tab text views, the underline views and the fragment list
 * are all used by the same index 0 to 3, so their orders must match. Tapping a tab only moves the
 * pager. The tab highlight is then drawn by the page-change listener, which first resets every tab
 * and then marks the selected one. Swipes and taps therefore share one highlight path.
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
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialDemandFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialExpressFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialProductsFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancingProjectFragment;

import java.util.ArrayList;

public class FinancialSupermarketActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_financial_supermarket_mvp)
    ViewPager mainViewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_supermarket;
    }

    /**
     * ButterKnife fills the array in the order of the listed ids, so tvText[0] is text1 and
     * matches pager index 0.
     */
    @BindViews({R.id.activity_financial_supermarket_tv_text1,
            R.id.activity_financial_supermarket_tv_text2,
            R.id.activity_financial_supermarket_tv_text3,
            R.id.activity_financial_supermarket_tv_text4})
    TextView tvText[];

    @BindViews({R.id.activity_financial_supermarket_view_line1,
            R.id.activity_financial_supermarket_view_line2,
            R.id.activity_financial_supermarket_view_line3,
            R.id.activity_financial_supermarket_view_line4})
    View viewLine[];

    /**
     * Holds the pages in tab order: products, projects, demand, express.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "金融超市");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Each fragment gets its own empty Bundle, so its getArguments() returns a Bundle instead
        // of null.
        FinancialProductsFragment financialProductsFragment = new FinancialProductsFragment();
        Bundle bundle1 = new Bundle();
        financialProductsFragment.setArguments(bundle1);

        FinancingProjectFragment financingProjectFragment = new FinancingProjectFragment();
        Bundle bundle2 = new Bundle();
        financingProjectFragment.setArguments(bundle2);

        FinancialDemandFragment financialDemandFragment = new FinancialDemandFragment();
        Bundle bundle3 = new Bundle();
        financialDemandFragment.setArguments(bundle3);

        FinancialExpressFragment financialExpressFragment = new FinancialExpressFragment();
        Bundle bundle4 = new Bundle();
        financialExpressFragment.setArguments(bundle4);

        // The insertion order fixes which page each tab index selects; reordering these adds
        // without reordering the tab ids breaks the mapping.
        fragmentsList.add(financialProductsFragment);
        fragmentsList.add(financingProjectFragment);
        fragmentsList.add(financialDemandFragment);
        fragmentsList.add(financialExpressFragment);

        // With a limit equal to the page count (4), every other page stays within the retained
        // range of the current one, so switching tabs does not tear down and rebuild the
        // fragments.
        mainViewPager.setOffscreenPageLimit(fragmentsList.size());
        mainViewPager.setAdapter(new ViewPagerAdapter(this.getSupportFragmentManager(), fragmentsList) {
        });
        // The listener is set before the selection call so that any later selection change reaches
        // onPageSelected.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * The position is used directly as an index into tvText and viewLine, so the pager must
         * not hold more pages than these four-element arrays. For example, selecting page 2 greys
         * all tabs, then colours tvText[2] blue and shows viewLine[2].
         */
        public void onPageSelected(int position) {
            setViewPagerOff();
            // 根据位置position 设置选中效果
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Iterates over tvText.length and indexes viewLine with the same i, so both arrays must have
     * the same length.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.activity_financial_supermarket_tv_text1,
            R.id.activity_financial_supermarket_tv_text2,
            R.id.activity_financial_supermarket_tv_text3,
            R.id.activity_financial_supermarket_tv_text4})
    public void selectTab(View view) {
        // setCurrentItem with false jumps without scroll animation. For example, tapping text3
        // selects item 2, and the listener then highlights tab 2.
        switch (view.getId()) {
            case R.id.activity_financial_supermarket_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_financial_supermarket_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_financial_supermarket_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_financial_supermarket_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
