/*
 * Hosts three ExampleEnterpriseFragment pages in a ViewPager, with a row of three tab labels, each
 * with an underline view. Each fragment gets an aiType of 0, 1 or 2, equal to its page index. A
 * tab tap calls selectTab, which jumps the pager. The pager's page listener then restyles the
 * tabs, so the highlight follows page selection whether it comes from a tap or a swipe. tvText,
 * viewLine and fragmentsList must keep the same length and order, because one position indexes all
 * three.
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
import io.dcloud.ldcyl.fragment.manufacturing.ExampleEnterpriseFragment;

import java.util.ArrayList;

/**
 * 智能制造
 */
public class AiManufacturingActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Parallel arrays indexed by page position. The view binding fills them in tab order.
     */
    TextView[] tvText;
    View[] viewLine;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_manufacturing;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "智能制造");
        //设置当前Activity的状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体
                .init();

        ExampleEnterpriseFragment exampleEnterpriseFragment1 = new ExampleEnterpriseFragment();
        Bundle bundle1 = new Bundle();
        // The aiType equals this fragment's page index; fragments 2 and 3 follow with 1 and 2.
        bundle1.putInt("aiType", 0);
        exampleEnterpriseFragment1.setArguments(bundle1);

        ExampleEnterpriseFragment exampleEnterpriseFragment2 = new ExampleEnterpriseFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("aiType", 1);
        exampleEnterpriseFragment2.setArguments(bundle2);

        ExampleEnterpriseFragment exampleEnterpriseFragment3 = new ExampleEnterpriseFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("aiType", 2);
        exampleEnterpriseFragment3.setArguments(bundle3);

        fragmentsList.add(exampleEnterpriseFragment1);
        fragmentsList.add(exampleEnterpriseFragment2);
        fragmentsList.add(exampleEnterpriseFragment3);

        // A limit of 3 with three pages keeps every fragment alive while it is off screen, so
        // switching tabs does not recreate them.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });

        // The listener is registered before the pager is moved, so later page changes always
        // update the tab styling.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * Turns every tab grey and hides every line. onPageSelected calls it first, so only the chosen
     * tab ends up highlighted.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the three tab ids to pages 0 to 2. Passing false switches pages without a scroll
     * animation. The highlight is left to onPageSelected.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_ai_manufacturing_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            default:

                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
