package io.dcloud.ldcyl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment adapter for a ViewPager.
 * Callers create it as an anonymous subclass, so the class must stay non-final.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; page i is fragments.get(i), so the list must be filled before the adapter
     * is set on the pager.
     */
    private List<Fragment> fragments;

    /**
     * The list is held by reference, not copied, so later changes to it change what the pager
     * shows.
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position comes from the pager in 0..getCount()-1; a list shrunk after that throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
