/*
 * Connects AiManufacturingActivity's fields and its selectTab handler to the inflated layout, and
 * undoes this in unbind. Each of the three tab TextViews is used twice: it gets a debounced
 * listener that calls selectTab, and it is also placed into tvText. Three line views form
 * viewLine. Both arrays are in tab order 1, 2, 3, and the activity uses that order as page
 * indexes. unbind clears the fields and listeners and throws if it is called a second time.
 */
package io.dcloud.ldcyl.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AiManufacturingActivity_ViewBinding<T extends AiManufacturingActivity> implements Unbinder {
    protected T target;

    private View view2131230869;
    private View view2131230870;
    private View view2131230871;

    public AiManufacturingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_mvp, "field 'mainViewPager'", ViewPager.class);
        // Each tab is fetched as a plain View for its click listener and kept in a field, so that
        // unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text1, "method 'selectTab'");
        view2131230869 = view;
        // The debounced listener ignores repeat taps until the next main-loop pass, so a fast
        // double tap calls selectTab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text2, "method 'selectTab'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text3, "method 'selectTab'");
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        // The argument order sets the array index: text1 is at 0, text2 at 1 and text3 at 2. This
        // matches the pages that selectTab chooses for those same ids.
        target.tvText = Utils.arrayOf(
            Utils.<TextView>findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text1, "field 'tvText'", TextView.class), 
            Utils.<TextView>findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text2, "field 'tvText'", TextView.class), 
            Utils.<TextView>findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text3, "field 'tvText'", TextView.class));
        // Only visibility is changed on these views, so they are fetched as plain Views without a
        // type check. Their order matches tvText, so line i sits under tab i.
        target.viewLine = Utils.arrayOf(
            Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line1, "field 'viewLine'"), 
            Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line2, "field 'viewLine'"), 
            Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line3, "field 'viewLine'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.mainViewPager = null;
        // The arrays are dropped as a whole, which releases the views they hold.
        target.tvText = null;
        target.viewLine = null;

        // Clearing the listeners stops the tab views from holding the anonymous listeners, which
        // capture target.
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;

        this.target = null;
    }
}
