/*
 * Wires a ChangePasswordActivity's views and click handlers from an inflated view tree, and later
 * tears them down. The constructor looks up the toolbar, the title and four input fields by id and
 * stores them straight into the target's fields. It then attaches debounced click listeners to the
 * get-code and submit views, which call getCode and onRegister. unbind clears those same fields
 * and listeners and drops the target, so each binding can be unbound only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  protected T target;

  private View view2131230964;

  private View view2131230963;

  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_pass, "field 'etPass'", EditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_rePass, "field 'etRePass'", EditText.class);
    // A required lookup throws if source lacks the id, so the layout must contain every view bound
    // here; the description string names the member in that error.
    view = Utils.findRequiredView(source, R.id.activity_change_password_tv_getCode, "method 'getCode'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_password_tv_btn, "method 'onRegister'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;
    target.etRePass = null;

    // Listeners are removed before the view references are dropped, so these views no longer hold
    // the anonymous listeners, which capture target.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;

    this.target = null;
  }
}
