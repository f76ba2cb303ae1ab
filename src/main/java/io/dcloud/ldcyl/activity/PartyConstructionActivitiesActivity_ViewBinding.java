/*
 * Binds the views of the party construction screen's layout into fields of the target activity and
 * routes clicks on its two tab labels to the activity's selectTab handler through debouncing
 * listeners. The constructor must run against the inflated layout before the fields are read.
 * unbind then clears the fields, detaches the listeners and marks the binding as spent.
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

public class PartyConstructionActivitiesActivity_ViewBinding<T extends PartyConstructionActivitiesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the first tab label; the second field serves
   * the second label the same way.
   */
  private View view2131231246;

  private View view2131231247;

  public PartyConstructionActivitiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_party_construction_vp, "field 'mainViewPager'", ViewPager.class);
    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain both tab
    // labels.
    view = Utils.findRequiredView(source, R.id.activity_party_construction_tv_text1, "method 'selectTab'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_party_construction_tv_text2, "method 'selectTab'");
    view2131231247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The two labels bound for clicks are also collected into tvText, in order text1 then text2,
    // so index 0 is the first tab and index 1 the second; viewLine follows the same order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_party_construction_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_party_construction_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_party_construction_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_party_construction_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231247.setOnClickListener(null);
    view2131231247 = null;

    this.target = null;
  }
}
