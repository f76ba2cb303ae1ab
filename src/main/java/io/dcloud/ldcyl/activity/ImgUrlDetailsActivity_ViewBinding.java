/*
 * Butter Knife binding that assigns ImgUrlDetailsActivity's zoomable image view and its container
 * from the layout, failing if either id is missing. unbind nulls both fields and throws if called
 * a second time.
 */
package io.dcloud.ldcyl.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.ldcyl.R;

public class ImgUrlDetailsActivity_ViewBinding<T extends ImgUrlDetailsActivity> implements Unbinder {
  protected T target;

  public ImgUrlDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rlDetails, "field 'rlDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetails = null;
    target.rlDetails = null;

    this.target = null;
  }
}
