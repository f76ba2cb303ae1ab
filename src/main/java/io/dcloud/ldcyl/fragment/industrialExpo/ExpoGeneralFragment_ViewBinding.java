/*
 * Binds ExpoGeneralFragment's view fields to their layout IDs in the Butter Knife manner. The
 * constructor looks up each of the six views in the source view and assigns it to the matching
 * field on the target. unbind() sets every field back to null and refuses a second call.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.ldcyl.R;

public class ExpoGeneralFragment_ViewBinding<T extends ExpoGeneralFragment> implements Unbinder {
    protected T target;


    /**
     * Each lookup fails if the view with that ID is missing or has a different type, so the layout
     * must contain all six.
     */
    public ExpoGeneralFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_general_expo_videoView, "field 'mVideoView'", VideoView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_general_expo_webView, "field 'mWebView'", WebView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_general_expo_tv_content, "field 'tvContent'", TextView.class);
        target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.fragment_general_expo_iv_video_bg, "field 'ivVideoBg'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.fragment_general_expo_iv_play, "field 'ivPlay'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.progressBar = null;
        target.mVideoView = null;
        target.mWebView = null;
        target.tvContent = null;
        target.ivVideoBg = null;
        target.ivPlay = null;


        // Dropping the target reference is what makes any later unbind() call fail.
        this.target = null;
    }
}
