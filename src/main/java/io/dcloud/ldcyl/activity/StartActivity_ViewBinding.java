/*
 * Binds StartActivity's clBg to the view with id activity_start_cl_bg, and unbind clears it; a
 * second unbind throws IllegalStateException.
 */
package io.dcloud.ldcyl.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
    protected T target;

    public StartActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no such view or if it is not a ConstraintLayout.
        target.clBg = Utils.findRequiredViewAsType(source, R.id.activity_start_cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.clBg = null;

        this.target = null;
    }
}
