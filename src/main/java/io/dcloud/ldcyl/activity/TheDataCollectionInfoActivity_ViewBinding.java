/*
 * Wires the views of TheDataCollectionInfoActivity's layout into its fields and routes two clicks
 * into it: the first input's click goes to onSelectDate and the commit view's click to onCommit.
 * unbind undoes all of this. Every lookup is required, so the info layout must contain views with
 * each activity_the_data_collection id used here. The two clicked views are kept in this object so
 * unbind can remove their listeners. Unlike the binding for TheDataCollectionActivity, this one
 * binds no scroll view, since its target has no such field.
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TheDataCollectionInfoActivity_ViewBinding<T extends TheDataCollectionInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already undone.
   */
  protected T target;

  private View viewEt00;

  /**
   * Kept only to clear the commit listener on unbind, since target has no field for this view.
   */
  private View viewTvCommit;

  /**
   * Runs every lookup against source at once. A missing id, or a view of another type, makes
   * Butter Knife throw, and the quoted description names the field or method in the message.
   * target is final because the listeners below capture it.
   */
  public TheDataCollectionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The first input is found once and used both as et_00 and as the source of onSelectDate
    // clicks.
    View view = Utils.findRequiredView(source, R.id.activity_the_data_collection_et_00, "field 'et_00' and method 'onSelectDate'");
    target.et_00 = Utils.castView(view, R.id.activity_the_data_collection_et_00, "field 'et_00'", EditText.class);
    viewEt00 = view;
    // Taps repeated before the main loop runs again are dropped, so a quick double tap reaches
    // onSelectDate only once.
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
    view = Utils.findRequiredView(source, R.id.activity_the_data_collection_tv_commit, "method 'onCommit'");
    viewTvCommit = view;
    // Calls onCommit, which checks the inputs before sending anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // The argument order fixes the array order: etInputs[i] is the view bound to et_i, for i from
    // 0 to 14. justInput's index loop and its skip list depend on this order.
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
    // Calling unbind a second time throws here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the activity from holding on to the view tree after unbind.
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
    target.etInputs = null;

    // The listeners are detached because they capture target; the views themselves are released
    // afterwards.
    viewEt00.setOnClickListener(null);
    viewEt00 = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
