/*
 * Binds AreaCountyParkActivity's toolbar, title, pager and tab views, and attaches click handlers
 * that forward both tab labels to selectTab. The two label views are looked up twice. They are
 * kept once as plain click targets in tvText1View and tvText2View, and again as typed TextViews
 * gathered into the tvText array. The underlines form viewLine in matching order. unbind clears
 * the fields and removes both listeners.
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

public class AreaCountyParkActivity_ViewBinding<T extends AreaCountyParkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvText1View;

  private View tvText2View;

  public AreaCountyParkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_mvp, "field 'mainViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text1, "method 'selectTab'");
    tvText1View = view;
    // Forwards the tapped view to selectTab, which uses its id to pick the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text2, "method 'selectTab'");
    tvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order sets the index: text1 is 0 and text2 is 1, matching the pager's pages.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text1, "field 'tvText'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text2, "field 'tvText'", TextView.class)
    );
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_area_county_park_view_line1, "field 'viewLine'")
        , Utils.findRequiredView(source, R.id.activity_area_county_park_view_line2, "field 'viewLine'")
    );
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

    // Listeners are removed before the references are dropped, so the label views no longer call
    // into the unbound activity.
    tvText1View.setOnClickListener(null);
    tvText1View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;

    this.target = null;
  }
}
