/*
 * Connects the report screen's layout to TheReportActivity. The constructor looks up the toolbar,
 * title, pager, four tab labels and four underline views in the source view and stores them in the
 * activity's fields. It also wires each of the four labels to the activity's selectTab. The four
 * clicked views are kept in their own fields so that unbind can detach their listeners. unbind
 * clears every field it set and then the target, so a second call throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

/**
 * Generic over T so that subclasses of TheReportActivity can be bound. target is the only link to
 * the activity and also serves as the still-bound flag that unbind checks.
 */
public class TheReportActivity_ViewBinding<T extends TheReportActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the first tab label so unbind can remove the click listener set on it; the next three
   * fields do the same for tabs two to four.
   */
  private View view2131231182;

  private View view2131231183;

  private View view2131231184;

  private View view2131231185;

  @UiThread
  public TheReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_home_vp, "field 'mainViewPager'", ViewPager.class);
    // Each label is found by id, and a missing id makes the lookup throw with the description
    // "method 'selectTab'", so the layout must contain all four labels.
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text1, "method 'selectTab'");
    view2131231182 = view;
    // All four listeners call the same selectTab with the clicked view, so selectTab has to tell
    // the tabs apart from that view alone. The debouncing base class filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text2, "method 'selectTab'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text3, "method 'selectTab'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text4, "method 'selectTab'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The array runs from tab 1 to tab 4, as does the line array below, so index n in tvText and
    // index n in viewLine come from the ids numbered n+1.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text4, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_my_home_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_my_home_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_my_home_line3, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_my_home_line4, "field 'viewLine'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from dereferencing
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are detached before the view fields are nulled, because these fields are the only
    // way to reach those views here.
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;

    this.target = null;
  }
}
