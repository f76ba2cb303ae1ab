/*
 * Finds the toolbar, title, pager, two tab labels and two indicator lines inside a source view and
 * assigns them to the target activity's fields. It also routes clicks on both tab labels to the
 * target's selectTab. The two clicked views are kept so that unbind can remove their listeners.
 * unbind then clears every field and the target, so a second call throws IllegalStateException.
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

public class NeighborhoodEditActivity_ViewBinding<T extends NeighborhoodEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the first tab label.
   */
  private View view2131231198;

  private View view2131231199;

  public NeighborhoodEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_vp, "field 'mainViewPager'", ViewPager.class);
    // The first tab label is bound here for its click and again below as element 0 of tvText.
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_edit_tv_text1, "method 'selectTab'");
    view2131231198 = view;
    // A debouncing listener, so rapid repeated taps are not all forwarded to selectTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_edit_tv_text2, "method 'selectTab'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Order sets the index: text1 is 0 and text2 is 1. viewLine follows the same order, which
    // matches the activity's use of the page index for both arrays.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_neighborhood_edit_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_neighborhood_edit_view_line2, "field 'viewLine'"));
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

    // Listeners are detached before the references are dropped, because afterwards the views can
    // no longer be reached.
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;

    this.target = null;
  }
}
