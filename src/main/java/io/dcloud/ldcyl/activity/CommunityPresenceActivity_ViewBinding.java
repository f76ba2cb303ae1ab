/*
 * Binds CommunityPresenceActivity's toolbar, title and ViewPager fields, and routes clicks on both
 * tab text views to selectTab. It then builds the tvText and viewLine arrays in tab order. unbind
 * reverses all of this and can run only once.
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

public class CommunityPresenceActivity_ViewBinding<T extends CommunityPresenceActivity> implements Unbinder {
  protected T target;

  private View view2131230966;

  private View view2131230967;

  public CommunityPresenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_community_presence_vp, "field 'mainViewPager'", ViewPager.class);
    // The text1 view is looked up twice, once here for the click listener and again as element 0
    // of tvText, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.activity_community_presence_tv_text1, "method 'selectTab'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_community_presence_tv_text3, "method 'selectTab'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order sets the index mapping the activity uses: element 0 is text1 and line1, and
    // element 1 is text3 and line3, matching ViewPager pages 0 and 1.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_community_presence_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_community_presence_tv_text3, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_community_presence_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_community_presence_view_line3, "field 'viewLine'"));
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

    // Clearing the listeners releases the anonymous listeners that keep a reference to target.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;

    this.target = null;
  }
}
