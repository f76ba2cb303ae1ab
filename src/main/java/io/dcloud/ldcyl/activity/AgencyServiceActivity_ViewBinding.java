/*
 * Connects AgencyServiceActivity's view fields and its btnTo click handler to the inflated layout,
 * and undoes this in unbind. The constructor looks up each view in source, fills the three fields
 * and puts a debounced listener on three image buttons, so that a click calls btnTo with the
 * clicked view. It keeps those button references so that unbind can detach the listeners. unbind
 * clears the fields and listeners and can run only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class AgencyServiceActivity_ViewBinding<T extends AgencyServiceActivity> implements Unbinder {
    protected T target;

    private View view2131230864;
    private View view2131230865;
    private View view2131230863;

    public AgencyServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.noServiceGV = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_noGV, "field 'noServiceGV'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_commit, "method 'btnTo'");
        view2131230864 = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
        // main-loop pass, so a fast double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_register, "method 'btnTo'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_activity, "method 'btnTo'");
        view2131230863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTo(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, instead of working on view fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.noServiceGV = null;

        // Removing the listeners breaks the link from each view to an anonymous listener that
        // captures target.
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230863.setOnClickListener(null);
        view2131230863 = null;

        this.target = null;
    }
}
