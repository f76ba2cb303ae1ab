/*
 * Connects the views of the community profile layout to CommunityProfileFragment's fields and
 * click handlers, then releases them. The constructor looks up each required view by id and
 * assigns the six view fields. It then wires the play button to onPlay and the full-screen button
 * to onFullScroll through debouncing listeners. The clicked views are kept here so unbind can
 * detach their listeners. unbind nulls every field it set and may run only once.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.MyVideoView;

import me.codeboy.android.aligntextview.AlignTextView;

public class CommunityProfileFragment_ViewBinding<T extends CommunityProfileFragment> implements Unbinder {
  /**
   * target stays non-null between construction and unbind, and unbind uses null as its "already
   * cleared" marker.
   */
  protected T target;

  /**
   * Holds the play button so unbind can remove its click listener.
   */
  private View view2131231765;

  /**
   * Holds the full-screen button for the same reason.
   */
  private View view2131231764;

  public CommunityProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or has the wrong view type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_tv_content, "field 'tvContent'", AlignTextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_video_view, "field 'mVideoView'", MyVideoView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_tv_loading, "field 'tvLoading'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_rl_play, "field 'rlPlay'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.fragment_community_profile_iv_play, "method 'onPlay'");
    view2131231765 = view;
    // The debouncing listener drops clicks that come in quick succession, so onPlay does not run
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_community_profile_iv_full, "method 'onFullScroll'");
    view2131231764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScroll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.mVideoView = null;
    target.llLoading = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.rlPlay = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
    view2131231764.setOnClickListener(null);
    view2131231764 = null;

    this.target = null;
  }
}
