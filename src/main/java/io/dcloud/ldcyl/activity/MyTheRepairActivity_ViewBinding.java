/*
 * Finds the toolbar, title, pager, two tab labels and two indicator views inside a source view and
 * stores them on the target activity's fields. It also sends clicks on both tab labels to the
 * target's selectTab. The two clicked views are kept in fields so that unbind can remove their
 * listeners. unbind clears every field it set and then the target, so a second call throws
 * IllegalStateException.
 */
package io.dcloud.ldcyl.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class MyTheRepairActivity_ViewBinding<T extends MyTheRepairActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the first tab label.
   */
  private View view2131231388;

  private View view2131231389;

  public MyTheRepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_vp, "field 'mainViewPager'", ViewPager.class);
    // The first tab label is looked up here for its click handler and again below as element 0 of
    // tvText.
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text1, "method 'selectTab'");
    view2131231388 = view;
    // A debouncing listener, so quick repeated taps are not all passed on to selectTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text2, "method 'selectTab'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order sets the index: text1 goes to 0 and text2 to 1. viewLine below follows the same
    // order, so index i of both arrays refers to the same tab.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_the_repair_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_the_repair_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed before the references are dropped, because the views cannot be reached
    // once these fields are null.
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;

    this.target = null;
  }
}
