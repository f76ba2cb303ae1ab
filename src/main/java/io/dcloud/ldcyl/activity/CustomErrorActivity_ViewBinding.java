/*
 * Attaches a debounced click listener to CustomErrorActivity's restart view that calls
 * onRestartActivity, and removes it on unbind; no activity fields are injected.
 */
package io.dcloud.ldcyl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class CustomErrorActivity_ViewBinding<T extends CustomErrorActivity> implements Unbinder {
  protected T target;

  private View view2131230981;

  public CustomErrorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_custom_error_tv_restart, "method 'onRestartActivity'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartActivity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener drops its captured reference to target; a second unbind throws
    // because target is already null.
    view2131230981.setOnClickListener(null);
    view2131230981 = null;

    this.target = null;
  }
}
