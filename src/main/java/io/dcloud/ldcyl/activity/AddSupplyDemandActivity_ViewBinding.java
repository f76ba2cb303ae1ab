/*
 * Binds AddSupplyDemandActivity's toolbar, title, five text inputs and image list to views found
 * in a source view, and undoes that in unbind. Only the commit view gets a debounced click
 * listener, which calls onCommit; image adding and removal go through the adapter callbacks set up
 * in the activity. etInputs is filled with the same five EditTexts, in the order justInput checks
 * them. unbind nulls these fields, detaches the listener and clears target, and it throws if
 * called twice.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AddSupplyDemandActivity_ViewBinding<T extends AddSupplyDemandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the onCommit listener off the commit view.
   */
  private View view2131230857;

  public AddSupplyDemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another class, naming the quoted
    // field, so the layout and these ids must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_name, "field 'etName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_title, "field 'etTitle'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_intro, "field 'etIntro'", EditText.class);
    // rvImage's id carries a different prefix from the other views here, so renaming layout ids
    // for this screen must include this one.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_in_the_processing_rv_image_list, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_add_supply_demand_tv_commit, "method 'onCommit'");
    view2131230857 = view;
    // The debounced listener ignores a click arriving right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // Same objects as etName through etIntro, in the order name, title, tel, address, intro;
    // justInput reports the first empty one in this order.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_title, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_intro, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etTitle = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.rvImage = null;
    target.etInputs = null;

    // Clearing the listener stops the commit view from keeping the activity reachable through the
    // captured target.
    view2131230857.setOnClickListener(null);
    view2131230857 = null;

    this.target = null;
  }
}
