/*
 * Connects an AlterPasswordActivity to its layout. The constructor looks up the toolbar, title,
 * password, phone and code views in the given source view and stores them in the target's fields.
 * It then sends clicks on the get-code and commit views to the target's getCode and onCommit. Both
 * clickable views are kept in fields so that unbind can remove their listeners; unbind clears
 * everything and works only once.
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

public class AlterPasswordActivity_ViewBinding<T extends AlterPasswordActivity> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View commitView;

  public AlterPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_pass, "field 'etPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_new_pass2, "field 'etNewPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_code, "field 'etCode'", EditText.class);
    // The looked-up view is held in a local so the same view can fill tvCode and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_alter_password_tv_getCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // The commit view is not stored on the target, so commitView is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etPass = null;
    target.etNewPass = null;
    target.etNewPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
