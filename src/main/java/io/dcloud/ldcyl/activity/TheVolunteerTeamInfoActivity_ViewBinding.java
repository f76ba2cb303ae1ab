/*
 * Connects TheVolunteerTeamInfoActivity's fields to views in its layout and routes taps on the
 * second phone number to onCall. The constructor fills each field from the source view. unbind
 * reverses this: it detaches the single listener and nulls every field and the target, and it
 * throws if called again.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;

public class TheVolunteerTeamInfoActivity_ViewBinding<T extends TheVolunteerTeamInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the onCall listener from the phone number view.
   */
  private View view2131231400;

  @UiThread
  public TheVolunteerTeamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_banner, "field 'mBanner'", Banner.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_intro, "field 'tvIntro'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_open, "field 'tvOpen'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_tel, "field 'tvTel'", TextView.class);
    // One lookup serves both the tvTel2 field and the click target. The view is found once and
    // then cast to TextView, and a missing id or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2' and method 'onCall'");
    target.tvTel2 = Utils.castView(view, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2'", TextView.class);
    view2131231400 = view;
    // The debouncing listener filters rapid repeated taps before it forwards the click to onCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, and this check stops a second unbind
    // from touching the nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.tvIntro = null;
    target.tvOpen = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvTel2 = null;
    target.tvAddress = null;
    target.tvEmail = null;

    view2131231400.setOnClickListener(null);
    view2131231400 = null;

    this.target = null;
  }
}
