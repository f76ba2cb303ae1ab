/*
 * Hosts four child list fragments in a ViewPager, with four text tabs above it. initView builds
 * the children: three PhotographyFragment instances with type arguments "1", "2" and "3", and one
 * BeautifulArticleFragment with type "0" at index 1. It then hands them to the pager. Tapping a
 * tab jumps the pager to that index without animation. Each page selection, from a tap or a swipe,
 * greys every tab and colours the selected one. The tab order in tvText, set by the binding class,
 * must match the page order.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.fragment.cultural_life.BeautifulArticleFragment;
import io.dcloud.ldcyl.fragment.cultural_life.PhotographyFragment;

import java.util.ArrayList;

public class CulturalLifeFragment extends BaseFragment {
    ViewPager mainViewPager;//ViewPager视图
    TextView[] tvText;
    /**
     * List index is the page index, and page i matches tab tvText[i].
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    @Override
    public int getRootLayout() {
        return R.layout.fragment_cultural_life;
    }

    @Override
    protected void initView(View view) {
        PhotographyFragment fragment1 = new PhotographyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","1");
        fragment1.setArguments(bundle1);
        BeautifulArticleFragment fragment2 = new BeautifulArticleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","0");
        fragment2.setArguments(bundle2);
        PhotographyFragment fragment3 = new PhotographyFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type","2");
        fragment3.setArguments(bundle3);
        PhotographyFragment fragment4 = new PhotographyFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type","3");
        fragment4.setArguments(bundle4);
        fragmentsList.add(fragment1);
        fragmentsList.add(fragment2);
        fragmentsList.add(fragment3);
        fragmentsList.add(fragment4);
        //预加载4个
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragmentsList) {});
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * 重置按钮的状态
     */
    private void setViewPagerOff() {
        // Resets every tab to grey so that onPageSelected can then highlight exactly one.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
        }
    }

    public void selectTab(View view) {
        // Tab ids map to page indices 0 to 3; any other view id changes nothing.
        switch (view.getId()) {
            case R.id.activity_cultural_life_tv_text1://摄影摄像
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_cultural_life_tv_text2://美文美篇
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_cultural_life_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
            case R.id.activity_cultural_life_tv_text4:
                mainViewPager.setCurrentItem(3, false);
                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int arg0) {
            setViewPagerOff();
            tvText[arg0].setTextColor(Color.parseColor("#FF474E"));
        }
    }
}
