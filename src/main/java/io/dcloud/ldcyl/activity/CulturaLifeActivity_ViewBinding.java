/*
 * Binds CulturaLifeActivity's toolbar, title and ViewPager, and sends clicks on the four tab text
 * views to selectTab. It also gathers those texts and their underlines into the tvText and
 * viewLine arrays. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind nulls every injected field and throws if the bindings were already cleared.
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

public class CulturaLifeActivity_ViewBinding<T extends CulturaLifeActivity> implements Unbinder {
  protected T target;

  private View view2131230972;

  private View view2131230973;

  private View view2131230974;

  private View view2131230975;

  /**
   * All lookups are required: a layout missing any of these ids makes construction throw instead
   * of leaving a null field.
   */
  public CulturaLifeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text2, "method 'selectTab'");
    view2131230972 = view;
    // The debouncing listener ignores further clicks on views using this listener type until the
    // current click has been handled and the main thread re-enables them, so a rapid double tap
    // reaches selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text3, "method 'selectTab'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text4, "method 'selectTab'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text5, "method 'selectTab'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array index equals page index: text2 and line2 are element 0, through text5 and line5 at
    // element 3, which onPageSelected and setViewPagerOff rely on.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text5, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line3, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line4, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line5, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are detached before the references are cleared; after this the anonymous listeners
    // no longer keep target reachable from these views.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;

    // Clearing target makes a repeated unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
