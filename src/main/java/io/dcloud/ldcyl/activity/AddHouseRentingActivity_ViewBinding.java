/*
 * Binds AddHouseRentingActivity's view fields from the inflated layout and attaches its two click
 * handlers, in ButterKnife's binding style. The constructor looks each view up by id with required
 * lookups, which throw when a view is missing or of the wrong type, and keeps the two clickable
 * views so their listeners can be detached later. unbind clears every field and listener and may
 * run once; a second call throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AddHouseRentingActivity_ViewBinding<T extends AddHouseRentingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the upload icon's listener.
   */
  private View view2131230792;

  /**
   * Kept only so unbind can remove the commit button's listener.
   */
  private View view2131230794;

  public AddHouseRentingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_address, "field 'etAddress'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_tv_message, "field 'tvMessage'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_message, "field 'etMessage'", EditText.class);
    // The upload icon is both a field and a click target, so it is found once, cast to ImageView,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage'", ImageView.class);
    view2131230792 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    // The commit button has no field, only the onCommit handler.
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_tv_commit, "method 'onCommit'");
    view2131230794 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvMessage = null;
    target.etMessage = null;
    target.ivImage = null;
    target.rvImage = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
