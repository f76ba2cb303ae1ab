/*
 * Binds the cultural life layout to CulturalLifeFragment. It assigns the pager field, collects the
 * four tab text views in order into the tvText array, and routes a click on any tab to selectTab.
 * Each tab view is kept in its own field so unbind can clear its click listener. unbind then nulls
 * the fragment's fields and the binding's target, and a second call throws.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class CulturalLifeFragment_ViewBinding<T extends CulturalLifeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * These four fields hold tabs 1 to 4, in order, for listener removal in unbind.
   */
  private View view2131230971;

  private View view2131230972;

  private View view2131230973;

  private View view2131230974;

  public CulturalLifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_vp, "field 'mainViewPager'", ViewPager.class);
    // Each tab is looked up here for its click listener and again below for the tvText array; both
    // lookups return the same view.
    View view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text1, "method 'selectTab'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text2, "method 'selectTab'");
    view2131230972 = view;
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
    // The array keeps argument order, so tvText[0] is tab 1 and tvText[3] is tab 4, matching the
    // page indices used in onPageSelected.
    target.tvText = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text1, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text2, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text3, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text4, "field 'tvText'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainViewPager = null;
    target.tvText = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;

    this.target = null;
  }
}
