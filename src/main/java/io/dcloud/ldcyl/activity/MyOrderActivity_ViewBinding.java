/*
 * Fills MyOrderActivity's view fields and tab clicks from a root view, and undoes this on unbind.
 * The constructor looks up each view by id, fails if one is missing, and stores it in the target.
 * It gives the three tab texts a click listener that forwards to selectTab, and keeps those three
 * views in its own fields so unbind can detach their listeners. unbind nulls every target field
 * and the target itself, and a second call throws IllegalStateException.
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

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  private View view2131231191;

  private View view2131231192;

  private View view2131231193;

  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, so a layout change shows up here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_order_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_my_order_tv_text1, "method 'selectTab'");
    view2131231191 = view;
    // A debouncing listener drops a click that arrives right after another one, so a quick double
    // tap calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_order_tv_text2, "method 'selectTab'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_order_tv_text3, "method 'selectTab'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The same three tab texts are bound again as the tvText array, in the order 1, 2, 3.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text2, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text3, "field 'tvText'", TextView.class));
    // The order matters, because onPageSelected shows viewLine[index] for page index 0, 1 or 2.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_my_order_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field is the guard: after the first unbind it is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are cleared before the stored views are dropped, so those views no longer call
    // into the target.
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;

    this.target = null;
  }
}
