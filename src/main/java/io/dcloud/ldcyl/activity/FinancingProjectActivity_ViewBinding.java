/*
 * Binds the project-detail views into the activity's fields and routes clicks on the
 * contact-mobile view to tvCall. unbind reverses both steps. The contact-mobile view is found once
 * and used both as a typed field and as the click target, so the number shown and the number
 * tapped come from the same view.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class FinancingProjectActivity_ViewBinding<T extends FinancingProjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target.tvContactMobile has already been
   * nulled.
   */
  private View viewContactMobile;

  @UiThread
  public FinancingProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvInvestableAmountStr = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_investableAmountStr, "field 'tvInvestableAmountStr'", TextView.class);
    target.tvInvestmentHorizonStr = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_investmentHorizonStr, "field 'tvInvestmentHorizonStr'", TextView.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_cooperation, "field 'tvCooperation'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_contacts, "field 'tvContacts'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.activity_financing_project_tv_contactMobile, "field 'tvContactMobile' and method 'tvCall'");
    // castView checks that the found view is a TextView before it is stored, failing with an
    // exception otherwise.
    target.tvContactMobile = Utils.castView(view, R.id.activity_financing_project_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    viewContactMobile = view;
    // Debouncing drops a repeated tap that arrives before the previous one has been handled, so
    // one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCall(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvInvestableAmountStr = null;
    target.tvInvestmentHorizonStr = null;
    target.tvCooperation = null;
    target.tvContacts = null;
    target.tvContactMobile = null;
    target.tvIntro = null;

    viewContactMobile.setOnClickListener(null);
    viewContactMobile = null;

    this.target = null;
  }
}
