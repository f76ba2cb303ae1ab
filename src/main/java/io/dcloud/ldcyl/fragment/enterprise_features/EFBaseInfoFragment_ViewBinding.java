/*
 * Butterknife-style binder for the base-info fragment. It finds the progress bar, video label,
 * title, cover image and WebView by id, assigns them to the fragment's fields, and nulls them on
 * unbind.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class EFBaseInfoFragment_ViewBinding<T extends EFBaseInfoFragment> implements Unbinder {
    protected T target;

    public EFBaseInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Unlike the other ids, this one has no fragment prefix, but the inflated layout must
        // still contain it or the lookup throws.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_base_info_tv_video_intro, "field 'tvVideoIntro'", TextView.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_base_info_tv_title, "field 'tvArticleTitle'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_base_info_iv_cover, "field 'ivCover'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_base_info_webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBar = null;
        target.tvVideoIntro = null;
        target.tvArticleTitle = null;
        target.ivCover = null;
        target.mWebView = null;

        // Dropping the target ends this binder's reference to the fragment.
        this.target = null;
    }
}
