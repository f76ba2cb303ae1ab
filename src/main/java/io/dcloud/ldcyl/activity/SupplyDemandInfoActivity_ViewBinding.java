/*
 * Wires SupplyDemandInfoActivity's view fields to their layout views, and its tvCall and ivBack
 * methods to clicks on the phone and back views. The constructor looks up every view and attaches
 * the listeners. unbind clears the fields, detaches both listeners and drops the target, and a
 * second unbind throws IllegalStateException.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;

public class SupplyDemandInfoActivity_ViewBinding<T extends SupplyDemandInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners from these two views; ivBackView has no
   * matching field on the activity.
   */
  private View tvTelView;
  private View ivBackView;

  public SupplyDemandInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the view is absent, and the AsType form also checks its
    // class, so the layout must contain every one of these ids.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'llLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_rl_banner_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner_info, "field 'mBanner'", Banner.class);
    target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_tv_text_title, "field 'tvTextTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_tv_person, "field 'tvPerson'", TextView.class);
    View view;
    // The phone view is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.activity_supply_demand_info_tv_tel, "field 'tvTel' and method 'tvCall'");
    target.tvTel = Utils.castView(view, R.id.activity_supply_demand_info_tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    // The debouncing listener drops extra taps that arrive before the first is handled, so a quick
    // double tap calls tvCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCall(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_supply_demand_info_tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_supply_demand_info_iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.rlBg = null;
    target.mBanner = null;
    target.tvTextTitle = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvDatetime = null;
    target.tvContent = null;

    tvTelView.setOnClickListener(null);
    tvTelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
