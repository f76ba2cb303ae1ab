/*
 * Butter Knife view binder for ChainStandingInfoActivity. The constructor looks up the toolbar,
 * title and every grid TextView by id in the given root and stores each in the activity's field.
 * unbind sets the same fields back to null and then drops the activity reference. Binding happens
 * once, in the constructor. A second unbind is refused with an exception.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

/**
 * Generic over subclasses of the activity, so one binder also serves any class that extends it.
 */
public class ChainStandingInfoActivity_ViewBinding<T extends ChainStandingInfoActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and it serves as the
   * "already unbound" marker.
   */
  protected T target;

  @UiThread
  public ChainStandingInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. A layout missing any of these
    // ids makes binding throw, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    // The grid cells are looked up row by row. Rows have 4, 6, 3, 3, 2 and 4 cells, which gives 22
    // lookups after the title.
    target.tv1_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_1_1, "field 'tv1_1'", TextView.class);
    target.tv1_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_1_2, "field 'tv1_2'", TextView.class);
    target.tv1_3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_1_3, "field 'tv1_3'", TextView.class);
    target.tv1_4 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_1_4, "field 'tv1_4'", TextView.class);
    target.tv2_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_1, "field 'tv2_1'", TextView.class);
    target.tv2_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_2, "field 'tv2_2'", TextView.class);
    target.tv2_3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_3, "field 'tv2_3'", TextView.class);
    target.tv2_4 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_4, "field 'tv2_4'", TextView.class);
    target.tv2_5 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_5, "field 'tv2_5'", TextView.class);
    target.tv2_6 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_2_6, "field 'tv2_6'", TextView.class);
    target.tv3_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_3_1, "field 'tv3_1'", TextView.class);
    target.tv3_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_3_2, "field 'tv3_2'", TextView.class);
    target.tv3_3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_3_3, "field 'tv3_3'", TextView.class);
    target.tv4_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_4_1, "field 'tv4_1'", TextView.class);
    target.tv4_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_4_2, "field 'tv4_2'", TextView.class);
    target.tv4_3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_4_3, "field 'tv4_3'", TextView.class);
    target.tv5_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_5_1, "field 'tv5_1'", TextView.class);
    target.tv5_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_5_2, "field 'tv5_2'", TextView.class);
    target.tv6_1 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_6_1, "field 'tv6_1'", TextView.class);
    target.tv6_2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_6_2, "field 'tv6_2'", TextView.class);
    target.tv6_3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_6_3, "field 'tv6_3'", TextView.class);
    target.tv6_4 = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_6_4, "field 'tv6_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, so callers must pair each binder with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. The two lists must stay in step when a
    // view is added or removed.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.tv1_1 = null;
    target.tv1_2 = null;
    target.tv1_3 = null;
    target.tv1_4 = null;
    target.tv2_1 = null;
    target.tv2_2 = null;
    target.tv2_3 = null;
    target.tv2_4 = null;
    target.tv2_5 = null;
    target.tv2_6 = null;
    target.tv3_1 = null;
    target.tv3_2 = null;
    target.tv3_3 = null;
    target.tv4_1 = null;
    target.tv4_2 = null;
    target.tv4_3 = null;
    target.tv5_1 = null;
    target.tv5_2 = null;
    target.tv6_1 = null;
    target.tv6_2 = null;
    target.tv6_3 = null;
    target.tv6_4 = null;

    // Clearing the reference last means a failure partway through the nulling leaves the binder
    // still marked as bound.
    this.target = null;
  }
}
