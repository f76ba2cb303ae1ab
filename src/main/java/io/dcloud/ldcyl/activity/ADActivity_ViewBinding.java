/*
 * Binds ADActivity's views: it finds the ad image and the seconds label by id and routes clicks on
 * the skip layout to onGotoMain. unbind clears those references and the listener so the activity
 * can be released.
 */
package io.dcloud.ldcyl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ADActivity_ViewBinding<T extends ADActivity> implements Unbinder {
    protected T target;

    private View view2131230755;

    public ADActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired helpers throw if the id is missing from the layout, so a layout change
        // without the matching id fails at bind time rather than with a null later.
        target.ivAD = Utils.findRequiredViewAsType(source, R.id.activity_a_d_iv_ad, "field 'ivAD'", ImageView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.activity_a_d_tv_second, "field 'tvSecond'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.activity_a_d_ll_goto, "method 'onGotoMain'");
        view2131230755 = view;
        // The debouncing listener drops rapid repeat taps, so one tap triggers only one
        // onGotoMain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoMain(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time is an error, because target is nulled at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivAD = null;
        target.tvSecond = null;

        view2131230755.setOnClickListener(null);
        view2131230755 = null;

        this.target = null;
    }
}
