/*
 * Binds ServiceFragment's grid: the constructor finds the NoScrollGridView by id and assigns it to
 * noServiceGV, and unbind clears that field.
 */
package io.dcloud.ldcyl.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  public ServiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noServiceGV = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_noGV, "field 'noServiceGV'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noServiceGV = null;

    this.target = null;
  }
}
