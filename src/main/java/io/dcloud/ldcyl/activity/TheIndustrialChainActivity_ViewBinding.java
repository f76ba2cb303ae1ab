/*
 * Connects TheIndustrialChainActivity's annotated fields and its selectTab handler to the views
 * under a given root. The constructor looks up each required view, assigns the activity's toolbar,
 * title, scroller, pager and seven-label tab array, and gives each tab label a click listener that
 * forwards to selectTab. It keeps each tab view so unbind can later detach those listeners. unbind
 * clears every reference and may be called only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class TheIndustrialChainActivity_ViewBinding<T extends TheIndustrialChainActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds one tab label, kept only so unbind can remove its click
   * listener.
   */
  private View view2131231381;

  private View view2131231382;

  private View view2131231383;

  private View view2131231384;

  private View view2131231385;

  private View view2131231386;

  private View view2131231387;

  @UiThread
  public TheIndustrialChainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type. The string
    // names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_chain_hsv, "field 'hsvScroll'", HorizontalScrollView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_chain_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text1, "method 'selectTab'");
    view2131231381 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap on a tab
    // calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text2, "method 'selectTab'");
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text3, "method 'selectTab'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text4, "method 'selectTab'");
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text5, "method 'selectTab'");
    view2131231385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text6, "method 'selectTab'");
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_industrial_tv_text7, "method 'selectTab'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order, text1 to text7, is the page order that the activity's listener indexes by
    // position.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text5, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text6, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_industrial_tv_text7, "field 'tvText'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.hsvScroll = null;
    target.mainViewPager = null;
    target.tvText = null;

    // Removing each listener drops the anonymous callback that holds target, so the views no
    // longer call into the activity.
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    this.target = null;
  }
}
