/*
 * Binds the forget-password layout into the activity's fields and routes clicks on the get-code
 * and commit texts to getCode and onCommit. unbind clears the fields and the listeners. Lookups
 * are required, so a missing id fails the binding with an exception.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The two click targets are kept here because the activity has no fields for them, and unbind
   * must still detach their listeners.
   */
  private View viewGetCode;

  private View viewCommit;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass2, "field 'etNewPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_getCode, "method 'getCode'");
    viewGetCode = view;
    // Debouncing drops a repeated tap that arrives before the previous one has been handled, so a
    // quick double tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_commit, "method 'onCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etNewPass = null;
    target.etNewPass2 = null;
    target.etPhone = null;
    target.etCode = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
