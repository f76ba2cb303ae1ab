/*
 * Wires the views of TheDataCollectionActivity's layout into that activity's fields and routes two
 * clicks into it, then undoes all of it on unbind. The constructor looks up each view by id under
 * source and stores it in a target field. It attaches Butter Knife debouncing listeners that call
 * onSelectDate for the first input and onCommit for the commit view. The two clicked views are
 * kept in this object so that unbind can detach their listeners after nulling every target field.
 * Unbind may run only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TheDataCollectionActivity_ViewBinding<T extends TheDataCollectionActivity> implements Unbinder {
  /**
   * Held until unbind clears it; once it is null, a second unbind throws.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the first input; the same view is also
   * stored in target.et_00.
   */
  private View viewEt00;

  private View viewTvCommit;

  /**
   * Every lookup is required: if source has no view with one of these ids, or the view has the
   * wrong type, Butter Knife throws and puts the quoted description in the message. The layout and
   * these ids must therefore change together. target is final because the anonymous listeners
   * capture it.
   */
  public TheDataCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is an EditText.
    View view = Utils.findRequiredView(source, R.id.activity_the_data_collection_et_00, "field 'et_00' and method 'onSelectDate'");
    target.et_00 = Utils.castView(view, R.id.activity_the_data_collection_et_00, "field 'et_00'", EditText.class);
    viewEt00 = view;
    // The debouncing listener drops taps that arrive before the main loop runs again, so a quick
    // double tap calls onSelectDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate(p0);
      }
    });
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_01, "field 'et_01'", EditText.class);
    target.et_02 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_02, "field 'et_02'", EditText.class);
    target.et_03 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_03, "field 'et_03'", EditText.class);
    target.et_04 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_04, "field 'et_04'", EditText.class);
    target.et_05 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_05, "field 'et_05'", EditText.class);
    target.et_06 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_06, "field 'et_06'", EditText.class);
    target.et_07 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_07, "field 'et_07'", EditText.class);
    target.et_08 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_08, "field 'et_08'", EditText.class);
    target.et_09 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_09, "field 'et_09'", EditText.class);
    target.et_10 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_10, "field 'et_10'", EditText.class);
    target.et_11 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_11, "field 'et_11'", EditText.class);
    target.et_12 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_12, "field 'et_12'", EditText.class);
    target.et_13 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_13, "field 'et_13'", EditText.class);
    target.et_14 = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_14, "field 'et_14'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_scroll, "field 'scrollView'", ScrollView.class);
    // The commit view is bound only for its click, so target has no field for it.
    view = Utils.findRequiredView(source, R.id.activity_the_data_collection_tv_commit, "method 'onCommit'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // The same fifteen ids are looked up again in field order, so etInputs[0] is the view in et_00
    // and etInputs[14] the one in et_14, given unique ids in the layout. Code that loops over the
    // inputs by index relies on this order.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_00, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_01, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_02, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_03, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_04, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_05, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_06, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_07, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_08, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_09, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_10, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_11, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_12, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_13, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_data_collection_et_14, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree.
    target.toolbar = null;
    target.tvTitle = null;
    target.et_00 = null;
    target.et_01 = null;
    target.et_02 = null;
    target.et_03 = null;
    target.et_04 = null;
    target.et_05 = null;
    target.et_06 = null;
    target.et_07 = null;
    target.et_08 = null;
    target.et_09 = null;
    target.et_10 = null;
    target.et_11 = null;
    target.et_12 = null;
    target.et_13 = null;
    target.et_14 = null;
    target.scrollView = null;
    target.etInputs = null;

    // The listeners capture target, so they are removed from the views before the view references
    // are released.
    viewEt00.setOnClickListener(null);
    viewEt00 = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
