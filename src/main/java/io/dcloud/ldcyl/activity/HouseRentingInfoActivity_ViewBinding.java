/*
 * Connects HouseRentingInfoActivity to its layout. The constructor looks up each view by id in
 * source and assigns it to the matching activity field, failing if a view is missing or of the
 * wrong type. It also routes share-button clicks to onShare. unbind undoes this once, clearing the
 * fields and the listener, and a second call throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;

public class HouseRentingInfoActivity_ViewBinding<T extends HouseRentingInfoActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View ivShare;

  @UiThread
  public HouseRentingInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_banner, "field 'mBanner'", Banner.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_house_renting_info_iv_share, "method 'onShare'");
    ivShare = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;

    // Detaching the listener stops the button from holding the activity through the anonymous
    // class.
    ivShare.setOnClickListener(null);
    ivShare = null;

    this.target = null;
  }
}
