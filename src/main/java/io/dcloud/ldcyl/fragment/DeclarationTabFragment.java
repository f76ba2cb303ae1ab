/*
 * Keeps a four-label tab strip and a ViewPager of child fragments in step. Tapping a label runs
 * toggleLabel, which recolours the labels, shows the matching indicator view and moves the pager.
 * Swiping runs MainOnPageChangeListener.onPageSelected, which applies the same highlighting for
 * the new page. The arrays tvLabel and viewLabel are index-aligned with pager positions, and
 * initView fills the page list and attaches the adapter.
 */
package io.dcloud.ldcyl.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.ViewPagerAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.fragment.declaration.DeManageFragment;
import io.dcloud.ldcyl.fragment.declaration.DeNotificationFragment;
import io.dcloud.ldcyl.fragment.declaration.DeProjectFragment;

import java.util.ArrayList;

public class DeclarationTabFragment extends BaseFragment {
    @BindView(R.id.fragment_declaration_tab_viewPage)
    ViewPager viewPager;

    /**
     * Holds the pages in pager order, so position i pairs with label index i.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @OnClick(
            {
                    R.id.fragment_declaration_tab_ll_1,
                    R.id.fragment_declaration_tab_ll_2,
                    R.id.fragment_declaration_tab_ll_3,
                    R.id.fragment_declaration_tab_ll_4
            })
    public void toggleLabel(View view) {
        // Every label is reset to the unselected colour and every indicator hidden before the
        // chosen one is highlighted, so that exactly one tab is shown as selected.
        for (int i = 0; i < 4; i++) {
            tvLabel[i].setTextColor(Color.parseColor("#666666"));
            viewLabel[i].setVisibility(View.GONE);
        }
        // Maps the tapped container's id to a tab index; for example,
        // fragment_declaration_tab_ll_3 gives 2. An id outside the four cases leaves the initial
        // 0.
        int selectItem = 0;
        switch (view.getId()) {
            case R.id.fragment_declaration_tab_ll_1:
                selectItem = 0;
                break;
            case R.id.fragment_declaration_tab_ll_2:
                selectItem = 1;
                break;
            case R.id.fragment_declaration_tab_ll_3:
                selectItem = 2;
                break;
            case R.id.fragment_declaration_tab_ll_4:
                selectItem = 3;
                break;
        }
        tvLabel[selectItem].setTextColor(Color.parseColor("#077AD7"));
        viewLabel[selectItem].setVisibility(View.VISIBLE);
        // When the index differs from the current page, the pager also fires onPageSelected, which
        // repeats the same highlighting for that index.
        viewPager.setCurrentItem(selectItem);

    }

    /**
     * The four label TextViews, in the same order as viewLabel and the pager positions.
     */
    @BindViews({
            R.id.fragment_declaration_tab_tv_1,
            R.id.fragment_declaration_tab_tv_2,
            R.id.fragment_declaration_tab_tv_3,
            R.id.fragment_declaration_tab_tv_4
    })
    TextView[] tvLabel;

    /**
     * Indicator views shown under the selected label; only their visibility is changed.
     */
    @BindViews({
            R.id.fragment_declaration_tab_view_1,
            R.id.fragment_declaration_tab_view_2,
            R.id.fragment_declaration_tab_view_3,
            R.id.fragment_declaration_tab_view_4
    })
    View[] viewLabel;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_declaration_tab;
    }

    @Override
    protected void initView(View rootView) {
        DeNotificationFragment deNotificationFragment = new DeNotificationFragment();
        DeProjectFragment deProjectFragment = new DeProjectFragment();
        DeManageFragment deManageFragment = new DeManageFragment();
        fragmentsList.add(deNotificationFragment);
        fragmentsList.add(deProjectFragment);
        fragmentsList.add(deManageFragment);
        // A limit of 3 keeps every page in the list alive, so swiping between them does not
        // recreate the child fragments.
        viewPager.setOffscreenPageLimit(3);
        // The empty braces create an anonymous subclass of ViewPagerAdapter that overrides
        // nothing.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragmentsList) {
        };
        viewPager.setAdapter(adapter);
        // Routes swipes to MainOnPageChangeListener, which mirrors the selected page onto the
        // labels.
        viewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        viewPager.setCurrentItem(0);
    }


    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Does the same reset-then-highlight as toggleLabel, but driven by the page index i
            // rather than by a view id.
            for (int index = 0; index < 4; index++) {
                tvLabel[index].setTextColor(Color.parseColor("#666666"));
                viewLabel[index].setVisibility(View.GONE);
            }
            int selectItem = i;
            tvLabel[selectItem].setTextColor(Color.parseColor("#077AD7"));
            viewLabel[selectItem].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
