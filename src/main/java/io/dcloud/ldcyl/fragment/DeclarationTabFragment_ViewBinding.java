/*
 * Attaches a DeclarationTabFragment to its layout. The constructor finds the ViewPager and hooks
 * the four tab containers to target.toggleLabel. It also gathers the four label TextViews and the
 * four indicator views into the fragment's tvLabel and viewLabel arrays, in id order. unbind
 * clears those fields, detaches the four listeners and drops target; calling it a second time
 * throws.
 */
package io.dcloud.ldcyl.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class DeclarationTabFragment_ViewBinding<T extends DeclarationTabFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind depends on this.
   */
  protected T target;

  /**
   * The four container references are kept only so that unbind can take their click listeners off
   * again.
   */
  private View view2131231777;

  private View view2131231778;

  private View view2131231779;

  private View view2131231780;

  public DeclarationTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, if the id is missing or the view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_viewPage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_1, "method 'toggleLabel'");
    view2131231777 = view;
    // All four containers share toggleLabel, which tells them apart by the id of the view passed
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_2, "method 'toggleLabel'");
    view2131231778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_3, "method 'toggleLabel'");
    view2131231779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_4, "method 'toggleLabel'");
    view2131231780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    // Array order follows tv_1 to tv_4, so tvLabel[0] is the first tab; the fragment indexes this
    // array by pager position.
    target.tvLabel = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_1, "field 'tvLabel'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_2, "field 'tvLabel'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_3, "field 'tvLabel'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_4, "field 'tvLabel'", TextView.class));
    // Looked up as plain Views because the fragment only toggles their visibility; the order
    // matches tvLabel.
    target.viewLabel = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_1, "field 'viewLabel'"), 
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_2, "field 'viewLabel'"), 
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_3, "field 'viewLabel'"), 
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_4, "field 'viewLabel'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the target reference is the only sign that the bindings are
    // still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvLabel = null;
    target.viewLabel = null;

    // Each container's listener is removed before its reference is dropped, so the view no longer
    // keeps the listener that captures target.
    view2131231777.setOnClickListener(null);
    view2131231777 = null;
    view2131231778.setOnClickListener(null);
    view2131231778 = null;
    view2131231779.setOnClickListener(null);
    view2131231779 = null;
    view2131231780.setOnClickListener(null);
    view2131231780 = null;

    this.target = null;
  }
}
