/*
 * Binds EnterpriseFeaturesActivity's toolbar, title, pager, tab labels and underline views from
 * the source view, and routes clicks on the four tab labels to selectTab. The constructor looks up
 * each view with ButterKnife's required-view helpers, which fail when a view is missing or has the
 * wrong type. unbind clears those fields and detaches the click listeners, and it works only once
 * because it nulls target.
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

public class EnterpriseFeaturesActivity_ViewBinding<T extends EnterpriseFeaturesActivity> implements Unbinder {
  protected T target;

  /**
   * The four label views are stored here so unbind can later remove the click listeners set on
   * them.
   */
  private View view2131230989;

  private View view2131230990;

  private View view2131230991;

  private View view2131230992;

  public EnterpriseFeaturesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The type is checked during lookup, so a layout view of another class fails here rather than
    // at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_features_mvp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_enterprise_features_tv_text1, "method 'selectTab'");
    view2131230989 = view;
    // ButterKnife's debouncing listener suppresses a second click arriving too soon after one it
    // has just handled, then forwards the clicked view to selectTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_features_tv_text2, "method 'selectTab'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_features_tv_text3, "method 'selectTab'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_features_tv_text4, "method 'selectTab'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The same four label views serve as click targets above and as the tvText array. Their order
    // here is what makes tvText[i] belong to page i.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_enterprise_features_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_enterprise_features_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_enterprise_features_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_enterprise_features_tv_text4, "field 'tvText'", TextView.class));
    // The underline views are bound in the same order as the labels, so viewLine[i] pairs with
    // tvText[i].
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_enterprise_features_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_enterprise_features_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_enterprise_features_view_line3, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_enterprise_features_view_line4, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Detaching the listeners drops the views' references to the activity through
    // target.selectTab.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;

    // Nulling target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
