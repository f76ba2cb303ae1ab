/*
 * Connects ChainStandingFragment's three view fields to views in the fragment's inflated layout by
 * resource id, and clears them again on unbind. The constructor must run before the fragment
 * touches llState1, llState2 or recyclerView, and unbind may be called only once.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ChainStandingFragment_ViewBinding<T extends ChainStandingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChainStandingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the given class. The quoted field name appears in that error message.
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_ll_state2, "field 'llState2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_rvList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after target was set to null below, so it fails fast
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled so they no longer point at the old view tree once the
    // views are released.
    target.llState1 = null;
    target.llState2 = null;
    target.recyclerView = null;

    // Dropping the reference is also what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
