/*
 * Connects an ActivityTabFragment to its views. The constructor finds the progress bar, the
 * platform WebView, the Tencent X5 WebView and the AdvancedWebView by id and stores them in the
 * fragment's fields. It also gives the back text a debounced click listener that calls h5Back.
 * unbind undoes each of these steps and clears target, so a second unbind throws
 * IllegalStateException.
 */
package io.dcloud.ldcyl.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

import io.dcloud.ldcyl.R;

public class ActivityTabFragment_ViewBinding<T extends ActivityTabFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the back listener and release the view.
   */
  private View view2131231746;

  public ActivityTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so each of
    // these views must exist in the layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView, "field 'mWebView'", WebView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView_x5, "field 'x5WebView'", com.tencent.smtt.sdk.WebView.class);
    target.advancedWebView = Utils.findRequiredViewAsType(source, R.id.advancedWebView, "field 'advancedWebView'", AdvancedWebView.class);
    view2131231746 = Utils.findRequiredView(source, R.id.fragment_activity_tab_tv_back, "method 'h5Back'");
    view2131231746.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.h5Back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.mWebView = null;
    target.x5WebView = null;
    target.advancedWebView = null;

    view2131231746.setOnClickListener(null);
    view2131231746 = null;

    this.target = null;
  }
}
