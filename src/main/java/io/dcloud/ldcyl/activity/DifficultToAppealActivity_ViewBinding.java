/*
 * Connects DifficultToAppealActivity's fields to its layout views and wires two clicks: the upload
 * image view calls onAddImage, and the commit view calls onCommit. unbind nulls the fields,
 * removes both listeners and throws if called again.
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

public class DifficultToAppealActivity_ViewBinding<T extends DifficultToAppealActivity> implements Unbinder {
  protected T target;

  /**
   * Upload image view, kept so that unbind can remove its listener.
   */
  private View view2131230986;

  /**
   * Commit view, kept for the same reason; no field on the activity matches it.
   */
  private View view2131230987;

  public DifficultToAppealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an ID is missing from source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_address, "field 'etAddress'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_difficult_to_appeal_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.activity_difficult_to_appeal_iv_upload_image, "field 'ivImage'", ImageView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    // The commit view is looked up only for its click; onCommit receives it and disables it for
    // three seconds.
    view = Utils.findRequiredView(source, R.id.activity_difficult_to_appeal_tv_commit, "method 'onCommit'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etMessage = null;
    target.ivImage = null;

    // Clearing the listeners drops their references to the activity.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;

    this.target = null;
  }
}
