/*
 * Hosts seven pages in one container behind a bottom radio group. initData adds each page once
 * under the tags "tab0" to "tab6", shows page 0 and hides the rest. The radio listener maps each
 * button to an index, and showTab swaps the visible page using curIndex and fragmentList as shared
 * state. Activity results are passed on to every page.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.fragment.ActivityTabFragment;
import io.dcloud.ldcyl.fragment.ConveniencePeopleFragment;
import io.dcloud.ldcyl.fragment.DeclarationTabFragment;
import io.dcloud.ldcyl.fragment.FoundFragment;
import io.dcloud.ldcyl.fragment.HomeTabFragment;
import io.dcloud.ldcyl.fragment.MyTabFragment;
import io.dcloud.ldcyl.fragment.ServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main page: seven tabs at the bottom; switching tabs shows/hides the matching page.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.activity_main_fl_container)
    FrameLayout flContainer;
    @BindView(R.id.activity_main_rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.activity_main_rb_home)
    RadioButton rbHome;
    @BindView(R.id.activity_main_rb_service)
    RadioButton rbService;
    @BindView(R.id.activity_main_rb_convenience)
    RadioButton rbConvenience;
    @BindView(R.id.activity_main_rb_declaration)
    RadioButton rbDeclaration;
    @BindView(R.id.activity_main_rb_found)
    RadioButton rbFound;
    @BindView(R.id.activity_main_rb_activity)
    RadioButton rbActivity;
    @BindView(R.id.activity_main_rb_my)
    RadioButton rbMy;

    /**
     * Index i is the page of tab i, in the order of the radio buttons.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The page at index 0, kept with its own type so that the home button can ask it to refresh.
     */
    private HomeTabFragment homeTabFragment;
    /**
     * Index of the page now visible; showTab hides this one before showing the next.
     */
    private int curIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Home starts checked to match page 0, which is the page initData shows first.
        rbHome.setChecked(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fresh set is built each time, but a page is used only when no fragment with its tag
        // exists yet.
        Fragment[] pages = {new HomeTabFragment(), new ServiceFragment(), new ConveniencePeopleFragment(),
                new DeclarationTabFragment(), new FoundFragment(), new ActivityTabFragment(), new MyTabFragment()};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // After a restore the manager has already re-added the pages, so they are reused.
            Fragment fragment = fragmentManager.findFragmentByTag("tab" + i);
            if (fragment == null) {
                fragment = pages[i];
                transaction.add(R.id.activity_main_fl_container, fragment, "tab" + i);
            }
            // Only index 0 is shown; after a restore this also puts home back in view, matching
            // curIndex starting at 0.
            if (i == 0) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            fragmentList.add(fragment);
        }
        // A single commit applies all seven adds and visibility changes together.
        transaction.commit();
        // The cast holds because index 0 is created as a HomeTabFragment and is found again under
        // tag "tab0".
        homeTabFragment = (HomeTabFragment) fragmentList.get(0);

        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.activity_main_rb_home:
                    showTab(0);
                    // Only the home tab reloads its data each time it is selected; the other pages
                    // keep what they showed.
                    homeTabFragment.refreshData();
                    break;
                case R.id.activity_main_rb_service:
                    showTab(1);
                    break;
                case R.id.activity_main_rb_convenience:
                    showTab(2);
                    break;
                case R.id.activity_main_rb_declaration:
                    showTab(3);
                    break;
                case R.id.activity_main_rb_found:
                    showTab(4);
                    break;
                case R.id.activity_main_rb_activity:
                    showTab(5);
                    break;
                case R.id.activity_main_rb_my:
                    showTab(6);
                    break;
            }
        });
    }

    /**
     * Example: from home (curIndex 0), checking the sixth button hides page 0, shows page 5 and
     * sets curIndex to 5.
     */
    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragmentList.get(curIndex))
                .show(fragmentList.get(index))
                .commit();
        curIndex = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests started by the activity (e.g. the picture picker) go to every page.
        for (Fragment fragment : fragmentList) {
            // Each page also receives results started by other pages, so it has to check the
            // request code itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
