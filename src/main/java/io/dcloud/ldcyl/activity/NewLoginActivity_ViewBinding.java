/*
 * Wires the views of a login screen to the activity that owns them and routes their clicks to its
 * handler methods. The constructor looks up each view by id in the given source view and stores it
 * in a field of the target activity. Clickable views also get a debouncing listener that forwards
 * to a target method. Those views are kept in this object's own fields so that unbind() can later
 * detach every listener. Then unbind() clears the target's fields and marks this binding as spent.
 * It must be called at most once, after the constructor.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class NewLoginActivity_ViewBinding<T extends NewLoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind() can remove its listener; none of these
   * fields is read anywhere else.
   */
  private View tvLoginBtnView;

  private View tvRegisterBtnView;

  private View loginBtnView;

  private View codeLoginBtnView;

  private View clearIconView;

  private View yinchangIconView;

  private View clearIcon2View;

  private View vcodeClearIconView;

  private View getCodeView;

  private View vcodeGetCodeView;

  private View registerBtnView;

  private View changePasswordView;

  private View vcodeChangePasswordView;

  private View codeLoginView;

  private View vcodeCodeLoginView;

  /**
   * Any id missing from source, or a view of the wrong class, makes the lookup throw, so the
   * layout must contain every id used below.
   */
  public NewLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted string is only a description for the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Lookup and cast are split here because the same view is both assigned to a target field and
    // kept in tvLoginBtnView for its listener.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_login, "field 'tvLoginBtn' and method 'onSwitchLogin'");
    target.tvLoginBtn = Utils.castView(view, R.id.activity_new_login_tv_login, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    // The debouncing listener drops a rapid repeat click before calling doClick, so a double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLogin(p0);
      }
    });
    // Both tab views call onSwitchLogin, and the clicked view is passed through as p0, so the
    // handler can tell the two tabs apart only through that argument.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_register, "field 'tvRegisterBtn' and method 'onSwitchLogin'");
    target.tvRegisterBtn = Utils.castView(view, R.id.activity_new_login_tv_register, "field 'tvRegisterBtn'", TextView.class);
    tvRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLogin(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.activity_new_login_ll_state_login, "field 'llLogin'", LinearLayout.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_ll_state_login, "field 'llCodeLogin'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.activity_new_login_ll_state_register, "field 'llRegister'", LinearLayout.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_pass, "field 'etLoginPass'", EditText.class);
    target.etCodeLoginPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_et_phone, "field 'etCodeLoginPhone'", EditText.class);
    target.etCodeLoginPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_et_pass, "field 'etCodeLoginPass'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_phone2, "field 'etRegisterPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_code, "field 'etCode'", EditText.class);
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_pass2, "field 'etRegisterPass'", EditText.class);
    target.etRegisterRePass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_rePass, "field 'etRegisterRePass'", EditText.class);
    // This button gets a listener but no field on the target; its only reference is loginBtnView.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_login_btn, "method 'onToLogin'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_login_btn, "method 'onCodeToLogin'");
    codeLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeToLogin(p0);
      }
    });
    // Four icon views share onClear, and each click passes its own view, which is the only thing
    // that separates them in the handler.
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_clear_icon, "method 'onClear'");
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_yinchang_icon, "method 'onClear'");
    yinchangIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_clear_icon2, "method 'onClear'");
    clearIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_iv_clear_icon, "method 'onClear'");
    vcodeClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The two get-code views call different methods, getCode and getCodeLogin, unlike the shared
    // handlers around them.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_getCode, "method 'getCode'");
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_getCode, "method 'getCodeLogin'");
    vcodeGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_register_btn, "method 'onRegister'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    // The change-password views in the password panel and the code panel both go to
    // onChangePassword.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_change_the_password, "method 'onChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_change_the_password, "method 'onChangePassword'");
    vcodeChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    // As with the change-password pair, the plain and vcode versions of this view share
    // onCodeLogin.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_code_login, "method 'onCodeLogin'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_code_login, "method 'onCodeLogin'");
    vcodeCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLogin(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target fields, detaches every listener and drops this
   * object's view references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of hitting the null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the activity release its views after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvLoginBtn = null;
    target.tvRegisterBtn = null;
    target.llLogin = null;
    target.llCodeLogin = null;
    target.llRegister = null;
    target.etLoginPhone = null;
    target.etLoginPass = null;
    target.etCodeLoginPhone = null;
    target.etCodeLoginPass = null;
    target.etRegisterPhone = null;
    target.etCode = null;
    target.etRegisterPass = null;
    target.etRegisterRePass = null;

    // Removing each listener also drops the anonymous listener, which holds a reference to target.
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvRegisterBtnView.setOnClickListener(null);
    tvRegisterBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    codeLoginBtnView.setOnClickListener(null);
    codeLoginBtnView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    yinchangIconView.setOnClickListener(null);
    yinchangIconView = null;
    clearIcon2View.setOnClickListener(null);
    clearIcon2View = null;
    vcodeClearIconView.setOnClickListener(null);
    vcodeClearIconView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    vcodeGetCodeView.setOnClickListener(null);
    vcodeGetCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    vcodeChangePasswordView.setOnClickListener(null);
    vcodeChangePasswordView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    vcodeCodeLoginView.setOnClickListener(null);
    vcodeCodeLoginView = null;

    // Setting target to null last marks the binding as cleared for the check above.
    this.target = null;
  }
}
