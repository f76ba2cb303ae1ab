/*
 * Hosts two swipeable pages, party construction activities and party knowledge, in a ViewPager
 * with a row of tab labels and underlines. The first page is shown at start. A swipe changes the
 * visible underline through the page listener, and tapping a label moves the pager, which runs
 * that same listener.
 */
package io.dcloud.ldcyl.activity;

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
import io.dcloud.ldcyl.fragment.party_construction_activities.KnowledgeOfThePartyFragment;
import io.dcloud.ldcyl.fragment.party_construction_activities.PartyConstructionActivitiesFragment;

import java.util.ArrayList;

public class PartyConstructionActivitiesActivity extends BaseActivity {

    Toolbar toolbar;//菜单栏
    TextView tvTitle;//toolbar名
    //组件
            ViewPager mainViewPager;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();//存fragment的集合

    //选项
            TextView[] tvText;
    //选项下划线
            View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_party_construction_activities;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "八方党建");
        //设置黑色状态栏（状态栏字体黑色）
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = new Bundle();

        // Both fragments share the same empty argument bundle.
        PartyConstructionActivitiesFragment expoGeneralFragment = new PartyConstructionActivitiesFragment();
        expoGeneralFragment.setArguments(bundle);
        KnowledgeOfThePartyFragment expoInfomationFragment = new KnowledgeOfThePartyFragment();
        expoInfomationFragment.setArguments(bundle);

        fragmentsList.add(expoGeneralFragment);
        fragmentsList.add(expoInfomationFragment);

        // A limit of 2 covers both pages, so neither fragment's view is torn down while the other
        // page is showing.
        mainViewPager.setOffscreenPageLimit(2);
        // The order in which fragments were added sets the page indices that selectTab and
        // viewLine use: 0 is the activities page and 1 is the knowledge page.
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

        });

        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * pager
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 监听currentItem改变的时候调用
         *
         * @param position
         */
        @Override
        public void onPageSelected(int position) {
            // Hides every underline and then shows the one for the new page, so viewLine needs an
            // entry for each page index.
            setViewPagerOff();
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    private void setViewPagerOff() {
        for (int i = 0; i < viewLine.length; i++) {
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles label taps by jumping straight to the page without the swipe animation. Views with
     * other ids are ignored.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            //点击移动到对应的选项
            case R.id.activity_party_construction_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_party_construction_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
