/*
 * Butterknife-style binder for the contact fragment. It assigns the logo and five text labels to
 * the fragment's fields. Both phone labels also get a debounced click listener that forwards to
 * onCall. Those two views are kept so unbind can detach the listeners before clearing the fields
 * and the target.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class EFContactUsFragment_ViewBinding<T extends EFContactUsFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View phoneClickView;

    private View workPhoneClickView;

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public EFContactUsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivItem4Logo = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_content_us_iv_logo, "field 'ivItem4Logo'", ImageView.class);
        target.tvItem4Person = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_content_us_tv_person, "field 'tvItem4Person'", TextView.class);
        View view;
        // findRequiredView is used instead of the typed lookup because the view serves both as a
        // field and as a click source; the string names both uses in any error.
        view = Utils.findRequiredView(source, R.id.fragment_e_f_content_us_tv_phone, "field 'tvItem4Phone' and method 'onCall'");
        target.tvItem4Phone = Utils.castView(view, R.id.fragment_e_f_content_us_tv_phone, "field 'tvItem4Phone'", TextView.class);
        phoneClickView = view;
        // Debouncing drops rapid repeat taps, so a double tap opens one confirmation dialog
        // instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onCall can pick the number by its id.
                target.onCall(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_e_f_content_us_tv_work_phone, "field 'tvItem4WorkPhone' and method 'onCall'");
        target.tvItem4WorkPhone = Utils.castView(view, R.id.fragment_e_f_content_us_tv_work_phone, "field 'tvItem4WorkPhone'", TextView.class);
        workPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCall(clickedView);
            }
        });
        target.tvItem4Address = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_content_us_tv_address, "field 'tvItem4Address'", TextView.class);
        target.tvItem4Email = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_content_us_tv_email, "field 'tvItem4Email'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivItem4Logo = null;
        target.tvItem4Person = null;
        target.tvItem4Phone = null;
        target.tvItem4WorkPhone = null;
        target.tvItem4Address = null;
        target.tvItem4Email = null;

        // Removing the listeners releases the anonymous classes that hold the fragment.
        phoneClickView.setOnClickListener(null);
        phoneClickView = null;
        workPhoneClickView.setOnClickListener(null);
        workPhoneClickView = null;

        // After this, a second unbind hits the null check and throws.
        this.target = null;
    }
}
