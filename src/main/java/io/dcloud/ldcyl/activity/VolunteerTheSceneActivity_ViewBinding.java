/*
 * Connects VolunteerTheSceneActivity's fields to the views in its layout and routes clicks on the
 * five tab labels to selectTab. The constructor looks up each view by id and fails at once if a
 * required view is absent or has the wrong type. It also keeps its own reference to each clickable
 * label, so unbind can detach the listeners later. unbind reverses all of this and may run only
 * once per instance.
 */
package io.dcloud.ldcyl.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class VolunteerTheSceneActivity_ViewBinding<T extends VolunteerTheSceneActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener without depending on the activity's own fields, which
   * it nulls first.
   */
  private View tvText1View;

  private View tvText2View;

  private View tvText3View;

  private View tvText4View;

  private View tvText5View;

  public VolunteerTheSceneActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_hsv, "field 'hsvScroll'", HorizontalScrollView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text1, "method 'selectTab'");
    tvText1View = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls selectTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text2, "method 'selectTab'");
    tvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text3, "method 'selectTab'");
    tvText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text4, "method 'selectTab'");
    tvText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text5, "method 'selectTab'");
    tvText5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The order text1 to text5 makes tvText[i] the label for pager position i, which
    // onPageSelected relies on. These are the same views that received click listeners above.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text2, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text3, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text4, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text5, "field 'tvText'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.hsvScroll = null;
    target.mainViewPager = null;
    target.tvText = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    tvText1View.setOnClickListener(null);
    tvText1View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;
    tvText3View.setOnClickListener(null);
    tvText3View = null;
    tvText4View.setOnClickListener(null);
    tvText4View = null;
    tvText5View.setOnClickListener(null);
    tvText5View = null;
  }
}
