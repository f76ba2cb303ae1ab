/*
 * Butter Knife binder for HappyCollegeActivity that finds the toolbar, title and pager and routes
 * both tab-label taps to selectTab. It also collects the two labels and two underline views into
 * arrays whose order gives the page index used by the activity. unbind clears these references and
 * listeners and throws if called twice.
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

public class HappyCollegeActivity_ViewBinding<T extends HappyCollegeActivity> implements Unbinder {
  protected T target;

  private View viewText1;

  private View viewText2;

  public HappyCollegeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_happy_college_vp, "field 'mainViewPager'", ViewPager.class);
    // Both labels share one handler; selectTab tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text1, "method 'selectTab'");
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text2, "method 'selectTab'");
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The labels are looked up again to fill tvText; their order of first then second must match
    // the pager order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text2, "field 'tvText'", TextView.class));
    // Underlines in the same order, so viewLine[i] belongs to page i.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed so the labels stop calling back into the released activity.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
  }
}
