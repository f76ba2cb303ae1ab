/*
 * Shows a two-page swipeable screen whose pages are a DynamicWorkFragment and a
 * NewCommunityProfileFragment, with a row of tabs and an underline under each tab. The companion
 * ViewBinding fills the package-private view fields. initView sets the toolbar title and status
 * bar, and initData builds the pages on a delayed task. Page changes, from swiping or from
 * selectTab, reach onPageSelected, which hides every underline and shows the one at the new index.
 * tvText and viewLine must therefore have one entry per page, in page order.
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
import io.dcloud.ldcyl.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.ldcyl.fragment.community_presence.NewCommunityProfileFragment;

import java.util.ArrayList;

//社区风采
public class CommunityPresenceActivity extends BaseActivity {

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
        return R.layout.activity_community_presence;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "社区风采");
        //沉浸式设置
        ImmersionBar.with(CommunityPresenceActivity.this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Page setup is queued on a Handler to run 50 ms later, so until then fragmentsList is
        // empty and the pager has no adapter. The offscreen limit of 2 set inside it covers every
        // page but the current one, so neither fragment's view is destroyed while switching.
        new Handler().postDelayed(() -> {
            //构建
            DynamicWorkFragment expoGeneralFragment = new DynamicWorkFragment();
            Bundle bundle = new Bundle();
            // Both fragments receive this same empty Bundle instance.
            expoGeneralFragment.setArguments(bundle);
            NewCommunityProfileFragment expoDispositionFragment = new NewCommunityProfileFragment();
            expoDispositionFragment.setArguments(bundle);

            //将各个Fragment放入列表
            fragmentsList.add(expoGeneralFragment);
            fragmentsList.add(expoDispositionFragment);

            //当viewPager销毁时，包括所包含的Fragment也会销毁，为了保持每次Fragment处于active的状态，所以将viewpager里装载的Fragment的个数设置为2
            mainViewPager.setOffscreenPageLimit(2);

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
            // arg0 is the new page index and is used directly as the viewLine index, e.g. page 1
            // shows the second underline.
            viewLine[arg0].setVisibility(View.VISIBLE);
        }
    }


    /**
     * 重置选项卡状态
     */
    private void setViewPagerOff() {
        // Loops to tvText.length while indexing viewLine, which relies on the binding giving both
        // arrays the same length, two here.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_community_presence_tv_text1:
                // false jumps to the page without the scroll animation, and onPageSelected still
                // updates the underline when the page changes. Ids other than these two are
                // ignored.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_community_presence_tv_text3:
                mainViewPager.setCurrentItem(1, false);
                break;

        }
    }
}
