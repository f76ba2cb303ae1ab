/*
 * Fills the view fields of a RecruitmentInfoActivity2 from its layout, and sends clicks on the
 * phone text view to the activity's onCall. The constructor looks up each view under source by
 * resource id. Butter Knife's Utils throws an IllegalStateException if a view is missing or has
 * the wrong type, so the layout must contain every id used here. unbind undoes the work: it nulls
 * the target's fields, removes the click listener and drops the target. It may run only once per
 * binding instance.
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

public class RecruitmentInfoActivity2_ViewBinding<T extends RecruitmentInfoActivity2> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener later; the target's tvTel field holds the
     * same view and is cleared separately.
     */
    private View tvTelView;

    public RecruitmentInfoActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_station, "field 'tvStation'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_name, "field 'tvName'", TextView.class);
        target.tvStation2 = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_station2, "field 'tvStation2'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_money, "field 'tvMoney'", TextView.class);
        // The view is fetched untyped first because it serves both the tvTel field and the onCall
        // click, which is why the error description names both uses.
        View tvTelView = Utils.findRequiredView(source, R.id.activity_recruitment_info2_tv_tel, "field 'tvTel' and method 'onCall'");
        target.tvTel = Utils.castView(tvTelView, R.id.activity_recruitment_info2_tv_tel, "field 'tvTel'", TextView.class);
        this.tvTelView = tvTelView;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous
        // click's reset has run, so a rapid double tap calls onCall only once.
        tvTelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall(p0);
            }
        });

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_address, "field 'tvAddress'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_intro, "field 'tvIntro'", TextView.class);
        target.ivResume = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_iv_resume, "field 'ivResume'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.tvStation = null;
        target.tvName = null;
        target.tvStation2 = null;
        target.tvMoney = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvIntro = null;
        target.ivResume = null;

        // Removing the listener breaks the link from the view to the anonymous class, which
        // captures target.
        tvTelView.setOnClickListener(null);
        tvTelView = null;

        this.target = null;
    }
}
