/*
 * Connects TechnologyScreenActivity's view fields and back click to the inflated layout, and later
 * releases them. The constructor looks up each required view in source by id, casts it to the
 * field's type and stores it on target. It then attaches a debounced click listener to the back
 * icon that calls target.ivBack. unbind clears those fields, detaches the listener and drops
 * target, so it can succeed only once after construction.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class TechnologyScreenActivity_ViewBinding<T extends TechnologyScreenActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public TechnologyScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'llLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // These two ids carry an activity_industrial_product_info prefix, and the activity's layout
    // must contain views with exactly these ids for binding to succeed.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_rl_banner_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_banner, "field 'mBanner'", Banner.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_general, "field 'tvGeneral'", TextView.class);
    target.tvExploitingEntity = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_exploitingEntity, "field 'tvExploitingEntity'", TextView.class);
    target.tvOfficeSpace = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_officeSpace, "field 'tvOfficeSpace'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_intro, "field 'tvIntro'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_industrial_product_info_iv_back, "method 'ivBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap calls ivBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvProjectTitle = null;
    target.rlBg = null;
    target.mBanner = null;
    target.tvGeneral = null;
    target.tvExploitingEntity = null;
    target.tvOfficeSpace = null;
    target.tvContacts = null;
    target.tvContactMobile = null;
    target.tvIntro = null;

    // Removing the listener drops its reference to target, so the view no longer calls into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
