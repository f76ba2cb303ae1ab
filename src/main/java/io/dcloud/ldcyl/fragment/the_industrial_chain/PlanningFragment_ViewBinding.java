/*
 * Finds the four views PlanningFragment uses in its inflated layout and assigns them to its
 * fields; unbind clears them again. findRequiredViewAsType fails with a message naming the field
 * when an id is missing or belongs to a view of another type.
 */
package io.dcloud.ldcyl.fragment.the_industrial_chain;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class PlanningFragment_ViewBinding<T extends PlanningFragment> implements Unbinder {
  protected T target;

  public PlanningFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQueSheng'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.ivQueSheng = null;
    target.progressBar = null;
    target.ivCover = null;
    target.mWebView = null;

    this.target = null;
  }
}
