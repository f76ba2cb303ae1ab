/*
 * Connects ApplyActivity's view fields and its payment click to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the target, and wires the payment
 * view to call onPayment through a debounced listener. unbind clears those references and the
 * listener; calling it a second time throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder
{
    protected T target;

    private View payment;

    public ApplyActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.activity_apply_ll_content, "field 'llContent'", LinearLayout.class);
        target.llBottomPlay = Utils.findRequiredViewAsType(source, R.id.activity_apply_ll_bottom_play, "field 'llBottomPlay'", LinearLayout.class);
        target.tvNoPaymentPrice = Utils.findRequiredViewAsType(source, R.id.activity_apply_tv_no_payment_price, "field 'tvNoPaymentPrice'", TextView.class);

        View view1;
        view1 = Utils.findRequiredView(source, R.id.activity_apply_tv_payment, "method 'onPayment'");
        payment = view1;
        // DebouncingOnClickListener drops rapid repeat taps, which keeps one tap from submitting
        // twice.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPayment(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // target is set to null only at the end of unbind, so this check catches repeated
        // unbinding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.llContent = null;
        target.llBottomPlay = null;
        target.tvNoPaymentPrice = null;

        payment.setOnClickListener(null);
        payment = null;

        this.target = null;
    }
}
