/*
 * Binds FinancialDemandFragment's five EditText fields to their layout views and routes taps on
 * the commit view to onCommit. unbind later clears those references. The constructor must run
 * against the inflated layout before any bound field is read.
 */
package io.dcloud.ldcyl.fragment.financialSupermarket;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class FinancialDemandFragment_ViewBinding<T extends FinancialDemandFragment> implements Unbinder {
  protected T target;

  private View commitView;

  public FinancialDemandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type; the quoted text
    // names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_address, "field 'etAddress'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_money, "field 'etMoney'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_intro, "field 'etIntro'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_financial_demand_tv_commit, "method 'onCommit'");
    commitView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.etMoney = null;
    target.etIntro = null;

    // Removing the listener stops the commit view from calling back into the fragment once the
    // bindings are cleared.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
