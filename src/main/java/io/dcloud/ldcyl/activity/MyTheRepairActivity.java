/*
 * Shows the user's repair requests in two IndoorTheRepairFragment pages inside a ViewPager, with
 * tab texts and underlines. The first page gets type "2" (in-enterprise repairs) and the second
 * gets type "1" (public repairs). Views come from annotation binding. The pages are created 50 ms
 * after initData through a Handler, so mainViewPager has no adapter until then. Tapping a tab text
 * jumps to its page, and each page change moves the visible underline.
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

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.the_repair.IndoorTheRepairFragment;

import java.util.ArrayList;

public class MyTheRepairActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_my_the_repair_vp)
    ViewPager mainViewPager;
    /**
     * Tab texts and underlines are listed in page order, so index 0 is the in-enterprise page and
     * index 1 the public page.
     */
    @BindViews({R.id.activity_the_repair_tv_text1, R.id.activity_the_repair_tv_text2})
    TextView[] tvText;
    @BindViews({R.id.activity_the_repair_view_line1, R.id.activity_the_repair_view_line2})
    View[] viewLine;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_the_repair;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的报修");
        //动态设置状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The Handler posts to the calling thread's looper. Page creation waits 50 ms, and
        // selectTab has no pages to switch to before then.
        new Handler().postDelayed(() -> {
            //企业内报修
            IndoorTheRepairFragment indoorTheRepairFragment = new IndoorTheRepairFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            indoorTheRepairFragment.setArguments(bundle);
            //公共报修
            IndoorTheRepairFragment publicTheRepairListFragment = new IndoorTheRepairFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "1");
            publicTheRepairListFragment.setArguments(bundle1);
            fragmentsList.add(indoorTheRepairFragment);
            fragmentsList.add(publicTheRepairListFragment);
            // A limit of 2 is above the page count minus one, so both pages stay created while
            // switching tabs.
            mainViewPager.setOffscreenPageLimit(2);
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
        // must keep the same size, two here.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Text 1 opens page 0 and text 2 opens page 1, both without animation. Any other id is
     * ignored.
     */
    @OnClick({R.id.activity_the_repair_tv_text1, R.id.activity_the_repair_tv_text2})
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_the_repair_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_the_repair_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int index) {
            // Hides both underlines, then shows the one matching the selected page index.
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
