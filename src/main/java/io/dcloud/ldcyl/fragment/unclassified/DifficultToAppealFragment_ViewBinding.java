/*
 * Connects DifficultToAppealFragment's annotated fields and click handlers to the views under a
 * given root. The constructor looks up the four text fields and the image view by id and assigns
 * them to the target. It gives the image view and the commit view click listeners that call
 * onAddImage and onCommit. unbind undoes all of this: it nulls the fields, removes both listeners
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package io.dcloud.ldcyl.fragment.unclassified;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class DifficultToAppealFragment_ViewBinding<T extends DifficultToAppealFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the image view's listener.
   */
  private View uploadImageView;
  private View commitView;

  @UiThread
  public DifficultToAppealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_address, "field 'etAddress'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_message, "field 'etMessage'", EditText.class);
    // The upload image view is looked up once and used both as the ivImage field and as the click
    // target for onAddImage.
    View view = Utils.findRequiredView(source, R.id.fragment_difficult_to_appeal_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.fragment_difficult_to_appeal_iv_upload_image, "field 'ivImage'", ImageView.class);
    uploadImageView = view;
    // A DebouncingOnClickListener ignores a second tap that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_difficult_to_appeal_tv_commit, "method 'onCommit'");
    commitView = view;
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
    // Clearing target at the end makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etMessage = null;
    target.ivImage = null;

    // The listeners are removed before the references are dropped, so neither view keeps calling
    // into the fragment.
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
