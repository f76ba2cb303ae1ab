/*
 * Hosts three MyOrderFragment pages in a ViewPager and titles the toolbar by the orderType read
 * from the launching intent. Each page gets that orderType, with status -1, 0 or 1 as its filter.
 * The view fields are filled by MyOrderActivity_ViewBinding rather than by annotations here, and
 * tapping a tab text calls selectTab. The pages are built 50 ms after initData, and fragmentsList
 * stays empty until then. The static instance field lets other code reach the live activity and
 * call refreshData, which asks each page to reload.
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.my_order.MyOrderFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    /**
     * Set in initView. onDestroy clears it only if it still points at this object, so a newer
     * instance stays registered when an older one is destroyed.
     */
    public static MyOrderActivity instance = null;
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    TextView[] tvText;
    View[] viewLine;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private String orderType = "-1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras holding orderType. A value of "2" gives one title
        // and anything else gives the other.
        orderType = getIntent().getExtras().getString("orderType");
        instance = this;
        if (orderType.equals("2")) {
            setToolbar(toolbar, tvTitle, "我的订单");
        } else {
            setToolbar(toolbar, tvTitle, "我的报名");
        }
        //动态设置状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
    }

    /**
     * Casts each page to MyOrderFragment. Before the delayed setup fills fragmentsList, the loop
     * runs zero times.
     */
    public void refreshData() {
        for (int i = 0; i < fragmentsList.size(); i++) {
            MyOrderFragment mof = (MyOrderFragment) fragmentsList.get(i);
            mof.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler uses the calling thread's looper, so the pages are built on that thread 50
        // ms later.
        new Handler().postDelayed(() -> {
            MyOrderFragment myOrderFragment = new MyOrderFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("orderType", orderType);
            bundle1.putString("status", "-1");
            myOrderFragment.setArguments(bundle1);
            MyOrderFragment myOrderFragment2 = new MyOrderFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("orderType", orderType);
            bundle2.putString("status", "0");
            myOrderFragment2.setArguments(bundle2);
            MyOrderFragment myOrderFragment3 = new MyOrderFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("orderType", orderType);
            bundle3.putString("status", "1");
            myOrderFragment3.setArguments(bundle3);
            fragmentsList.add(myOrderFragment);
            fragmentsList.add(myOrderFragment2);
            fragmentsList.add(myOrderFragment3);
            // A limit of 3 is at least the page count minus one, so all three pages stay created
            // while the user switches tabs.
            mainViewPager.setOffscreenPageLimit(3);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    /**
     * 隐藏所有view
     */
    private void setViewPagerOff() {
        // The loop runs over the length of tvText but hides entries of viewLine, so both arrays
        // must have the same size, three here.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tab texts 1 to 3 jump straight to pages 0 to 2 with no scroll animation. Any other id is
     * ignored.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_my_order_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_my_order_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_my_order_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int index) {
            // Hides every underline, then shows the one for the selected page. For example, index
            // 1 shows viewLine[1].
            setViewPagerOff();
            viewLine[index].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
}
