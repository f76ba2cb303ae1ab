/*
 * Binds ServiceInfoActivity's views and click handlers from an inflated layout. The constructor
 * looks up each view by id under source, checks its type and writes it straight into the
 * activity's fields. It then attaches debounced click listeners, so the address text calls onToMap
 * and the call-phone view calls onCallPhone. unbind reverses this: it nulls every field, removes
 * both listeners and drops the target, after which a second unbind throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollListview;

public class ServiceInfoActivity_ViewBinding<T extends ServiceInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * The call-phone view, kept so that unbind can remove its listener.
   */
  private View view;

  /**
   * The address view, kept so that unbind can remove its listener.
   */
  private View view2;

  public ServiceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the id is missing under source, and castView
    // throws when the view has another type, so a layout mismatch shows up at bind time.
    View view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_ll_bg, "field 'llBg'");
    target.llBg = Utils.castView(view, R.id.activity_service_info_ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_iv_logo, "field 'ivLogo'");
    target.ivLogo = Utils.castView(view, R.id.activity_service_info_iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_entName, "field 'tvEntName'");
    target.tvEntName = Utils.castView(view, R.id.activity_service_info_tv_entName, "field 'tvEntName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_intro, "field 'tvIntro'");
    target.tvIntro = Utils.castView(view, R.id.activity_service_info_tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_name, "field 'tvName'");
    target.tvName = Utils.castView(view, R.id.activity_service_info_tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_tel, "field 'tvTel'");
    target.tvTel = Utils.castView(view, R.id.activity_service_info_tv_tel, "field 'tvTel'", TextView.class);
    // The address text is both a field and the onToMap click target, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_address, "field 'tvAddress' and method 'onToMap'");
    target.tvAddress = Utils.castView(view, R.id.activity_service_info_tv_address, "field 'tvAddress'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so one tap opens one
    // map screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_service_info_no_scroll_lv1, "field 'noScrollLv1'");
    target.noScrollLv1 = Utils.castView(view, R.id.activity_service_info_no_scroll_lv1, "field 'noScrollLv1'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_no_scroll_lv2, "field 'noScrollLv2'");
    target.noScrollLv2 = Utils.castView(view, R.id.activity_service_info_no_scroll_lv2, "field 'noScrollLv2'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_provide, "field 'tvProvide'");
    target.tvProvide = Utils.castView(view, R.id.activity_service_info_tv_provide, "field 'tvProvide'", TextView.class);
    // This view is not stored in any field of the activity; it only receives the onCallPhone
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_call_phone, "method 'onCallPhone'");
    // The local variable view shadows the field, so this.view is needed to keep the call-phone
    // view for unbind.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null as the last step, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.llBg = null;
    target.ivLogo = null;
    target.tvEntName = null;
    target.tvIntro = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.noScrollLv1 = null;
    target.noScrollLv2 = null;
    target.tvProvide = null;

    // The anonymous listeners hold the target, so removing them stops the views from referring
    // back to the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view.setOnClickListener(null);
    view = null;
    this.target = null;
  }
}
