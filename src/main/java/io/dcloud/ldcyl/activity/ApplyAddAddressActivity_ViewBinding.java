/*
 * Links ApplyAddAddressActivity to its layout: the constructor looks up each view field by id and
 * attaches debounced click listeners that forward to onSelAddress, onDefAddress and onSaveAddress,
 * and unbind undoes all of it. The three click-target views are kept in fields so unbind can
 * remove their listeners.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ApplyAddAddressActivity_ViewBinding<T extends ApplyAddAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131230883;

  private View view2131230882;

  private View view2131230890;

  public ApplyAddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_tel, "field 'etTel'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_tv_address, "field 'tvAddress'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_info, "field 'etInfo'", EditText.class);
    target.tvDefText = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_tv_def_text, "field 'tvDefText'", TextView.class);
    target.ivDef = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_iv_def, "field 'ivDef'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_apply_add_address_cl_sel_address, "method 'onSelAddress'");
    view2131230883 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables, so rapid taps do not each fire the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_add_address_cl_def, "method 'onDefAddress'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onDefAddress takes no arguments.
        target.onDefAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_add_address_tv_save, "method 'onSaveAddress'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so handlers must not touch them once
    // unbound.
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etTel = null;
    target.tvAddress = null;
    target.etInfo = null;
    target.tvDefText = null;
    target.ivDef = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // target.
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;

    this.target = null;
  }
}
