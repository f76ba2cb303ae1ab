/*
 * Hosts a four-page swipeable article screen in which every page is a BeautifulArticleFragment
 * that differs only in the "type" string in its arguments. The companion ViewBinding supplies the
 * views. initView titles the toolbar and styles the status bar, while initData builds the pages on
 * a delayed task. Tab clicks go through selectTab to the pager, and every page change, swiped or
 * clicked, reaches onPageSelected, which resets all underlines and shows the one for the new
 * index. tvText and viewLine therefore need one entry per page, in page order.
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
import io.dcloud.ldcyl.fragment.cultural_life.BeautifulArticleFragment;

import java.util.ArrayList;

public class CulturaLifeActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    //文本
    TextView[] tvText;
    //横条
    View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cultura_life;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "八方广角镜");
        //沉浸式设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Setup runs 50 ms later through a Handler; until then the pager has no adapter and
        // fragmentsList is empty.
        new Handler().postDelayed(() -> {
            //构建
            BeautifulArticleFragment expoGeneralFragment = new BeautifulArticleFragment();
            Bundle bundle1 = new Bundle();
            // Type values do not follow page order: pages 0 to 3 receive "1", "0", "2" and "3"
            // respectively.
            bundle1.putString("type","1");
            expoGeneralFragment.setArguments(bundle1);

            BeautifulArticleFragment expoInfomationFragment = new BeautifulArticleFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type","0");
            expoInfomationFragment.setArguments(bundle2);

            BeautifulArticleFragment expoDispositionFragment = new BeautifulArticleFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("type","2");
            expoDispositionFragment.setArguments(bundle3);

            BeautifulArticleFragment expoDispositionFragment2 = new BeautifulArticleFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("type","3");
            expoDispositionFragment2.setArguments(bundle4);

            //将各个Fragment放入列表
            fragmentsList.add(expoGeneralFragment);
            // List order is page order, so the second page shown is the fragment with type "0".
            fragmentsList.add(expoInfomationFragment);
            fragmentsList.add(expoDispositionFragment);
            // This is the last of four pages; the offscreen limit set next is 4, above the three
            // pages that can be off screen, so every fragment stays attached once created.
            fragmentsList.add(expoDispositionFragment2);
            //当viewPager销毁时，包括所包含的Fragment也会销毁，为了保持每次Fragment处于active的状态，所以将viewpager里装载的Fragment的个数设置为4
            mainViewPager.setOffscreenPageLimit(4);

            //设置适配器
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });

            /*    滑动监听
             *    当ViewPager中页面的状态发生改变时调用
             */
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            //默认从第一页开始
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    /*
 * 创建ViewPager监听类
 */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        //当滑动状态改变时，会调用此方法，
        @Override public void onPageScrollStateChanged(int arg0) {
        }

        //当当前页面被滑动时调用
        @Override public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        //此方法是当页面被选中时调用
        @Override public void onPageSelected(int arg0) {
            setViewPagerOff();//清空所有选中状态
            // E.g. selecting page 2 hides all four underlines and then shows viewLine[2], the line
            // under text4.
            viewLine[arg0].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置选项卡状态
     */
    private void setViewPagerOff() {
        // Iterates by tvText.length but touches viewLine, relying on both arrays having four
        // entries.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public void selectTab(View view) {
        switch (view.getId()) {
            // Tab ids are numbered text2 to text5 but map to pages 0 to 3; false skips the scroll
            // animation.
            case R.id.activity_cultural_life_tv_text2:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_cultural_life_tv_text3:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_cultural_life_tv_text4:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_cultural_life_tv_text5:
                mainViewPager.setCurrentItem(3, false);
                break;

        }
    }
}
