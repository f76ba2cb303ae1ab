/*
 * Assigns VideoColumnFragment's banner and grid fields from the views with matching ids in source,
 * failing at once if a view is missing or of the wrong type, and clears them again in unbind.
 */
package io.dcloud.ldcyl.fragment.cultural_life;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class VideoColumnFragment_ViewBinding<T extends VideoColumnFragment> implements Unbinder {
  protected T target;

  public VideoColumnFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_video_column_banner, "field 'mBanner'", Banner.class);
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.activity_video_column_nsgv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.noScrollGridView = null;

    this.target = null;
  }
}
