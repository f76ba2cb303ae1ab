/*
 * Binds the layout views of a RecruitmentInfoActivity into its fields and routes clicks on the
 * phone text view to its onCall. Every lookup is required: Butter Knife's Utils throws an
 * IllegalStateException for a missing id or a view of the wrong class. This layout has an ivHead
 * image, and its resume view is a TextView bound to tvResume. unbind clears all eleven fields and
 * the listener, and then nulls target. A second unbind throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class RecruitmentInfoActivity_ViewBinding<T extends RecruitmentInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable view only so unbind can detach its listener; target.tvTel is nulled on
     * its own.
     */
    private View tvTelView;

    public RecruitmentInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_station, "field 'tvStation'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_name, "field 'tvName'", TextView.class);
        target.tvStation2 = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_station2, "field 'tvStation2'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_money, "field 'tvMoney'", TextView.class);
        // Fetched as a plain View because one lookup feeds both the tvTel field and the onCall
        // click binding. The description string names both in case the id is absent.
        View tvTelView = Utils.findRequiredView(source, R.id.activity_recruitment_info_tv_tel, "field 'tvTel' and method 'onCall'");
        target.tvTel = Utils.castView(tvTelView, R.id.activity_recruitment_info_tv_tel, "field 'tvTel'", TextView.class);
        this.tvTelView = tvTelView;
        // The debouncing listener drops repeat clicks that arrive before its reset runs, so onCall
        // fires once per burst of taps.
        tvTelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall(p0);
            }
        });

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_address, "field 'tvAddress'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_intro, "field 'tvIntro'", TextView.class);
        target.tvResume = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info_tv_resume, "field 'tvResume'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so clearing twice is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.tvStation = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvStation2 = null;
        target.tvMoney = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvIntro = null;
        target.tvResume = null;

        // Detaching the listener stops the view from keeping the anonymous class, and with it
        // target, reachable.
        tvTelView.setOnClickListener(null);
        tvTelView = null;

        this.target = null;
    }
}
