/*
 * Connects ExpoThinkTankInfoActivity to its layout. The constructor looks up ten required views by
 * id and assigns them to the activity's fields. No click listeners are set, so unbind only clears
 * those fields and the target, and it throws if called a second time.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ExpoThinkTankInfoActivity_ViewBinding<T extends ExpoThinkTankInfoActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  public ExpoThinkTankInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_position, "field 'tvPosition'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_field, "field 'tvField'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvCredential = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_credential, "field 'tvCredential'", TextView.class);
    target.tvSocialWork = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_socialWork, "field 'tvSocialWork'", TextView.class);
    target.tvAchievements = Utils.findRequiredViewAsType(source, R.id.activity_expo_think_tank_info_tv_achievements, "field 'tvAchievements'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvField = null;
    target.tvOrientation = null;
    target.tvCredential = null;
    target.tvSocialWork = null;
    target.tvAchievements = null;

    // Drops the reference to the activity after all its view fields are cleared.
    this.target = null;
  }
}
