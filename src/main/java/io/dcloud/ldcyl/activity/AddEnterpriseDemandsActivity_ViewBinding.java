/*
 * Connects AddEnterpriseDemandsActivity to its views with ButterKnife. The constructor finds the
 * title bar, the nine inputs et_01 to et_09, the number label and the commit button under source,
 * and writes them to the activity's fields. It routes commit clicks to onCommit. The same nine
 * inputs are also gathered into etInputs in order, which the activity's justInput walks by index.
 * unbind clears every field and the listener, and may be called once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AddEnterpriseDemandsActivity_ViewBinding<T extends AddEnterpriseDemandsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.tvCommit so unbind can still remove the listener after that field has
   * been set to null.
   */
  private View viewCommit;

  public AddEnterpriseDemandsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has another type, so the layout and these fields must
    // change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_01, "field 'et_01'", EditText.class);
    target.et_02 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_02, "field 'et_02'", EditText.class);
    target.et_03 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_03, "field 'et_03'", EditText.class);
    target.et_04 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_04, "field 'et_04'", EditText.class);
    target.et_05 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_05, "field 'et_05'", EditText.class);
    target.et_06 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_06, "field 'et_06'", EditText.class);
    target.et_07 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_07, "field 'et_07'", EditText.class);
    target.et_08 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_08, "field 'et_08'", EditText.class);
    target.et_09 = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_09, "field 'et_09'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_tv_number, "field 'tvNumber'", TextView.class);
    // The commit button is both a field and the click source. It is found once and cast to
    // TextView so the activity can enable and disable it around a submission.
    view = Utils.findRequiredView(source, R.id.activity_add_enterprise_demands_tv_commit, "field 'tvCommit' and method 'onCommit'");
    target.tvCommit = Utils.castView(view, R.id.activity_add_enterprise_demands_tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // Debounced so taps arriving before the main thread runs the posted reset are dropped.
    // Together with onCommit disabling tvCommit, this keeps one tap sequence from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // Order matters: etInputs[i] is et_0(i+1), and the activity's justInput and ignoreIndex work
    // by these positions. Adding or reordering inputs here shifts which field each index checks.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_01, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_02, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_03, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_04, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_05, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_06, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_07, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_08, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_09, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.et_01 = null;
    target.et_02 = null;
    target.et_03 = null;
    target.et_04 = null;
    target.et_05 = null;
    target.et_06 = null;
    target.et_07 = null;
    target.et_08 = null;
    target.et_09 = null;
    target.tvNumber = null;
    target.tvCommit = null;
    target.etInputs = null;

    // Clearing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable after unbind.
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
