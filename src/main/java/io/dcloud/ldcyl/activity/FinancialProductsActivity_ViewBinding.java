/*
 * Butter Knife view binding for FinancialProductsActivity. The constructor finds each required
 * view by id in source and assigns it to the activity's field. The contact-mobile view also gets a
 * click listener that forwards to tvCall. unbind nulls the fields, removes that listener and
 * clears the target.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class FinancialProductsActivity_ViewBinding<T extends FinancialProductsActivity> implements Unbinder {

    /**
     * Non-null until unbind, and its null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the same view.
     */
    private View tvContactMobileView;

    public FinancialProductsActivity_ViewBinding(final T target, final View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        //基金类别
        target.tvFundClass = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_fundClass, "field 'tvFundClass'", TextView.class);
        //开发主体
        target.tvExploitingEntity = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_exploitingEntity, "field 'tvExploitingEntity'", TextView.class);
        //办公场所
        target.tvOfficeSpace = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_officeSpace, "field 'tvOfficeSpace'", TextView.class);
        //联系人
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_contacts, "field 'tvContacts'", TextView.class);
        //联系电话
        final View view = Utils.findRequiredView(source, R.id.activity_financial_products_tv_contactMobile, "field 'tvContactMobile' and method 'tvCall'");
        target.tvContactMobile = Utils.castView(view, R.id.activity_financial_products_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
        this.tvContactMobileView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps opens a
        // single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View v) {
                target.tvCall(v);
            }
        });
        //项目介绍
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_intro, "field 'tvIntro'", TextView.class);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // A second unbind throws IllegalStateException rather than running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvTitle = null;
        target.tvFundClass = null;
        target.tvExploitingEntity = null;
        target.tvOfficeSpace = null;
        target.tvContacts = null;
        target.tvContactMobile = null;
        target.tvIntro = null;

        // Removes the listener before the reference is dropped, so the view no longer calls back
        // into the target.
        this.tvContactMobileView.setOnClickListener(null);
        this.tvContactMobileView = null;

        this.target = null;
    }
}
