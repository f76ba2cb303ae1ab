/*
 * Connects RDDemandBaseActivity's view fields and its back button to the inflated layout. The
 * constructor finds each view by id in source, writes it into the target's non-private fields, and
 * wires the back icon's click to target.ivBack through a debouncing listener. unbind removes that
 * listener, nulls every field and drops the target, and may run only once. Several ids carry other
 * screens' prefixes, so the activity_rd_demand_base layout must define those ids.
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

public class RDDemandBaseActivity_ViewBinding<T extends RDDemandBaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View view2131231131;

  /**
   * target is final because the anonymous click listener captures it.
   */
  public RDDemandBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes Utils.findRequiredViewAsType throw
    // IllegalStateException naming the field.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'llLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_rl_banner_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_banner, "field 'mBanner'", Banner.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_general, "field 'tvGeneral'", TextView.class);
    target.tvExploitingEntity = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_exploitingEntity, "field 'tvExploitingEntity'", TextView.class);
    target.tvOfficeSpace = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_officeSpace, "field 'tvOfficeSpace'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    target.tvContactMobile2 = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile2, "field 'tvContactMobile2'", TextView.class);
    target.tvContactMobile3 = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile3, "field 'tvContactMobile3'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_intro, "field 'tvIntro'", TextView.class);
    // findRequiredView only needs the view to exist; no type check is made because only
    // setOnClickListener is used on it.
    view2131231131 = Utils.findRequiredView(source, R.id.activity_industrial_product_info_iv_back, "method 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the main
    // thread, has run, so a fast double tap calls ivBack once.
    view2131231131.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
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
    target.tvContactMobile2 = null;
    target.tvContactMobile3 = null;
    target.tvIntro = null;

    // Removing the listener detaches the anonymous class, and with it the captured target, from
    // the view.
    view2131231131.setOnClickListener(null);
    view2131231131 = null;

    this.target = null;
  }
}
