/*
 * Connects a RegisterSelectActivity to its layout. It fills the toolbar and tvTitle fields and
 * sends clicks on three option views to selectRegister. The option views are not stored in the
 * activity; the binding keeps them itself so that unbind can detach their listeners. Every lookup
 * is required and throws an IllegalStateException if its id is absent. unbind may run once, and a
 * second call throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class RegisterSelectActivity_ViewBinding<T extends RegisterSelectActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, each kept only so unbind can remove that view's listener.
     */
    private View select1View;
    private View select2View;
    private View select3View;

    public RegisterSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        // This view has no field in the activity and is bound only for its click, so the error
        // description names just the method.
        View view = Utils.findRequiredView(source, R.id.activity_register_select_1, "method 'selectRegister'");
        this.select1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same method, and selectRegister branches on p0's id to
                // pick the screen.
                target.selectRegister(p0);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.activity_register_select_2, "method 'selectRegister'");
        this.select2View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectRegister(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.activity_register_select_3, "method 'selectRegister'");
        this.select3View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectRegister(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a repeated call is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;

        // Clearing each listener releases its anonymous class, which captures target.
        select1View.setOnClickListener(null);
        select1View = null;

        select2View.setOnClickListener(null);
        select2View = null;

        select3View.setOnClickListener(null);
        select3View = null;

        this.target = null;
    }
}
