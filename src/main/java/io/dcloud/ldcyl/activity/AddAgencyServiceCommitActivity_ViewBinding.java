/*
 * Connects an AddAgencyServiceCommitActivity to its views with ButterKnife. The constructor looks
 * up the title bar, six text inputs and the cover image under the source view, and stores them on
 * the target's fields. It also installs click listeners that forward to the target's onUploadImage
 * and onCommit. The six inputs are collected into etInputs as well, in a fixed order, so the
 * target can loop over them. unbind reverses all of this and may be called only once per instance.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AddAgencyServiceCommitActivity_ViewBinding<T extends AddAgencyServiceCommitActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the cover view and remove its listener after target.ivCover has
   * been set to null.
   */
  private View viewCover;

  /**
   * The commit view has no field on the target, so this reference is how unbind reaches it to
   * remove its listener.
   */
  private View viewCommit;

  public AddAgencyServiceCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description names the field in that message, so a layout change
    // fails here at bind time rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_name, "field 'etName'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_area, "field 'etArea'", EditText.class);
    target.etEntName = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_entName, "field 'etEntName'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_person, "field 'etPerson'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_tel, "field 'etTel'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_intro, "field 'etIntro'", EditText.class);
    // One view is both the ivCover field and a click source, so it is looked up once with a
    // description naming both uses, then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.activity_add_agency_service_commit_iv_cover, "field 'ivCover' and method 'onUploadImage'");
    target.ivCover = Utils.castView(view, R.id.activity_add_agency_service_commit_iv_cover, "field 'ivCover'", ImageView.class);
    viewCover = view;
    // The debouncing listener drops taps that arrive before the main thread runs the reset it
    // posts after a click, so a quick double tap calls onUploadImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_agency_service_commit_tv_commit, "method 'onCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // These are the same six views as the named fields, in this order. Code that indexes etInputs
    // relies on position 0 being the name input and position 5 the intro.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_area, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_entName, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_person, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_commit_et_intro, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etArea = null;
    target.etEntName = null;
    target.etPerson = null;
    target.etTel = null;
    target.etIntro = null;
    target.ivCover = null;
    target.etInputs = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
