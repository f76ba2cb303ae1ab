/*
 * Binds and unbinds the grid view of PublicWelfareFragment. The constructor looks the view up by
 * id in the given root and stores it in the fragment's field. unbind clears that field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package io.dcloud.ldcyl.fragment.volunteer_the_scene;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class PublicWelfareFragment_ViewBinding<T extends PublicWelfareFragment> implements Unbinder {
  protected T target;

  public PublicWelfareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.activity_video_column_nsgv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noScrollGridView = null;

    this.target = null;
  }
}
