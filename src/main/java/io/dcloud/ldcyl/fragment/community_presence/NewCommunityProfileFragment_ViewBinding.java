/*
 * Binds NewCommunityProfileFragment's views. The constructor finds each required view by id in the
 * inflated layout, assigns it to the matching field on the target, and connects the play image to
 * target.onPlay through a debouncing click listener. unbind reverses all of this and may run only
 * once.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.ldcyl.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class NewCommunityProfileFragment_ViewBinding<T extends NewCommunityProfileFragment> implements Unbinder {
  protected T target;

  /**
   * Holds a reference to the play image so unbind can remove its click listener after the target
   * fields have been cleared.
   */
  private View ivPlayView;

  public NewCommunityProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type, and the quoted field name appears in that failure message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_new_community_profile_tv_content, "field 'tvContent'", AlignTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'webView'", WebView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.fragment_new_community_profile_rl_play, "field 'rlPlay'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_new_community_profile_iv_play, "method 'onPlay'");
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvContent = null;
    target.webView = null;
    target.rlPlay = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;


    this.target = null;
  }
}
