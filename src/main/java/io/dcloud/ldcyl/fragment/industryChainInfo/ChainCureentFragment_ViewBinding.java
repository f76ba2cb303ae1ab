/*
 * Assigns ChainCureentFragment's four view fields from the views with matching ids under source,
 * and nulls them again on unbind.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ChainCureentFragment_ViewBinding<T extends ChainCureentFragment> implements Unbinder {
  protected T target;

  public ChainCureentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is absent
    // or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state2, "field 'llState2'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_current_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.llState1 = null;
    target.llState2 = null;
    target.mWebView = null;

    this.target = null;
  }
}
