/*
 * Connects PublicTheRepairInfoActivity's view fields to the inflated layout. The constructor looks
 * up each view by id in source and writes it into the target's fields, which therefore must stay
 * non-private and in this package. unbind later sets every one back to null and drops the target,
 * and a binder can be unbound only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollListview;

public class PublicTheRepairInfoActivity_ViewBinding<T extends PublicTheRepairInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the field in its message,
   * when the layout lacks the id or the view has another type, so every id here must exist in
   * activity_public_the_repair_info.
   */
  public PublicTheRepairInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_type, "field 'tvType'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_describe1, "field 'tvDescribe1'", TextView.class);
    target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_result, "field 'tvResult'", TextView.class);
    target.tvDatetime2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_datetime2, "field 'tvDatetime2'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_describe2, "field 'tvDescribe2'", TextView.class);
    target.noScrollListview2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_no_scroll_lv2, "field 'noScrollListview2'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDatetime = null;
    target.tvAddress = null;
    target.tvDescribe1 = null;
    target.noScrollListview1 = null;
    target.tvResult = null;
    target.tvDatetime2 = null;
    target.tvDescribe2 = null;
    target.noScrollListview2 = null;

    // Clearing the target last is what lets the null check above detect a repeat call.
    this.target = null;
  }
}
