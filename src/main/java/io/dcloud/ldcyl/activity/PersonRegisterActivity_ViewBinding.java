/*
 * Binds the personal registration layout into the fields of PersonRegisterActivity and hooks three
 * controls to its getCode, onRegister and onBackLogin handlers through debouncing click listeners.
 * The constructor fills the seven text fields and the code label, and unbind reverses every
 * assignment. Because a DebouncingOnClickListener ignores a click that arrives too soon after
 * another, rapid taps do not fire a handler twice.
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

public class PersonRegisterActivity_ViewBinding<T extends PersonRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three held views are the code label, the register button and the back-to-login control,
   * kept only so unbind can remove their listeners.
   */
  private View view2131231257;

  private View view2131231258;

  private View view2131231256;

  public PersonRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_password, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_password2, "field 'etPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_code, "field 'etCode'", EditText.class);
    View view;
    // One view serves both as the tvCode field and as the getCode click target, so it is looked up
    // once and cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_getCode, "field 'tvCode' and method 'getCode'");
    // castView fails if the view with this id is not a TextView, which getCode's setText and
    // setClickable calls require.
    target.tvCode = Utils.castView(view, R.id.activity_person_register_tv_getCode, "field 'tvCode'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_register, "method 'onRegister'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_back_login, "method 'onBackLogin'");
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPass = null;
    target.etPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are removed before the references are dropped, so a cleared activity gets no
    // further clicks from these views.
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;

    this.target = null;
  }
}
