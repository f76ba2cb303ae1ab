/*
 * ButterKnife binding for PublicTheRepairActivity. The constructor looks up each required view in
 * source, assigns it to the matching activity field, and attaches click listeners that forward to
 * selectType and onCommit. unbind reverses all of this and may be called only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class PublicTheRepairActivity_ViewBinding<T extends PublicTheRepairActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View clTypeView;

  private View tvCommitView;

  @UiThread
  public PublicTheRepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout mismatch fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_tv_type_text, "field 'tvTypeText'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_content, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_address, "field 'etAddress'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_public_the_repair_cl_type, "method 'selectType'");
    clTypeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // rapid double taps call selectType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_public_the_repair_tv_commit, "method 'onCommit'");
    tvCommitView = view;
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
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvTypeText = null;
    target.etContent = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.rvImage = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    clTypeView.setOnClickListener(null);
    clTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
