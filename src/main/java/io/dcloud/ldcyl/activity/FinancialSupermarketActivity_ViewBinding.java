/*
 * Binds the views of the supermarket layout into the activity's fields and routes clicks on the
 * four tab texts to selectTab. unbind undoes both steps. The constructor must run on the UI thread
 * with the inflated layout as source, and unbind may be called once per binding.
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

public class FinancialSupermarketActivity_ViewBinding<T extends FinancialSupermarketActivity> implements Unbinder {
  protected T target;

  /**
   * The four tab views are kept here only so unbind can detach their click listeners after the
   * activity's own fields are cleared.
   */
  private View viewTvText1;

  private View viewTvText2;

  private View viewTvText3;

  private View viewTvText4;

  @UiThread
  public FinancialSupermarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_mvp, "field 'mainViewPager'", ViewPager.class);
    // A required lookup fails with an exception when the id is absent from the layout, so a
    // missing tab stops the binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text1, "method 'selectTab'");
    viewTvText1 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, so a double tap calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text2, "method 'selectTab'");
    viewTvText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text3, "method 'selectTab'");
    viewTvText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text4, "method 'selectTab'");
    viewTvText4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The same tab ids are looked up a second time here to build the tvText array. It shares its
    // views with the click targets above, and its order text1 to text4 gives indices 0 to 3.
    target.tvText = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text1, "field 'tvText'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text2, "field 'tvText'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text3, "field 'tvText'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text4, "field 'tvText'", TextView.class));
    // The underline array follows the same 1-to-4 order, so viewLine[i] sits under tvText[i].
    target.viewLine = Utils.arrayOf(Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line1, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line2, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line3, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line4, "field 'viewLine'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which keeps a binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled just
    // above.
    viewTvText1.setOnClickListener(null);
    viewTvText1 = null;
    viewTvText2.setOnClickListener(null);
    viewTvText2 = null;
    viewTvText3.setOnClickListener(null);
    viewTvText3 = null;
    viewTvText4.setOnClickListener(null);
    viewTvText4 = null;

    this.target = null;
  }
}
