/*
 * Connects the to-home view of a RunPageFragment3 layout to that fragment's onToHome method.
 * unbind removes the connection again.
 */
package io.dcloud.ldcyl.fragment.run_page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class RunPageFragment3_ViewBinding<T extends RunPageFragment3> implements Unbinder {

    protected T target;

    private View tvToHomeView;

    public RunPageFragment3_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup fails with an error naming onToHome if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.fragment_run_page3_tv_to_home, "method 'onToHome'");
        this.tvToHomeView = view;
        // The debouncing listener filters rapid repeated clicks before it calls onToHome.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because the first one already set target to null.
        if(this.target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener drops its reference to target, so the view no longer keeps the
        // fragment reachable.
        this.tvToHomeView.setOnClickListener(null);
        this.tvToHomeView = null;
        this.target = null;
    }
}
