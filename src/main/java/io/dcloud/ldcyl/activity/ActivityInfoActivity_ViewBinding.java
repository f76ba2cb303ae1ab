/*
 * Wires the views of an ActivityInfoActivity layout into that activity's fields and click methods,
 * and undoes the wiring on unbind. The constructor looks up each view by id under the given root
 * and assigns it to the matching target field. For three clickable views it also installs
 * listeners that forward to toAttachment, onStateBtn and onShare. Those three views are kept in
 * this binding so unbind can detach their listeners, and unbind can run only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class ActivityInfoActivity_ViewBinding<T extends ActivityInfoActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener installed on this view.
   */
  private View attachmentView;

  private View stateBtnView;

  /**
   * The share view has no field on the target, so this reference is the only handle for clearing
   * its listener later.
   */
  private View shareView;

  public ActivityInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent under source
    // or the view has another class. A layout change therefore fails at bind time rather than
    // leaving a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_back, "field 'llBack'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_share, "field 'llShare'", LinearLayout.class);
    target.llAa = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_aa, "field 'llAa'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_link, "field 'llLink'", LinearLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_date, "field 'tvDatetime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_tv_source, "field 'tvSource'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_webView, "field 'mWebView'", WebView.class);
    View view;
    // The view is fetched once and used for both the field and the click handler. The description
    // string names both, so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.attachment_tv_view, "field 'tvAttachment' and method 'toAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.attachment_tv_view, "field 'tvAttachment'", TextView.class);
    attachmentView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view through to
    // the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAttachment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn' and method 'onStateBtn'");
    target.tvStateBtn = Utils.castView(view, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn'", TextView.class);
    stateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked before anything is cleared, so a second call fails here instead of dereferencing
    // listener holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.llBack = null;
    target.llShare = null;
    target.llAa = null;
    target.llLink = null;
    target.tvArticleTitle = null;
    target.tvDatetime = null;
    target.tvSource = null;
    target.ivCover = null;
    target.mWebView = null;
    target.tvAttachment = null;
    target.tvStateBtn = null;

    // Each anonymous listener captures the target. Removing the listeners drops those references
    // along with the field references.
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    stateBtnView.setOnClickListener(null);
    stateBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
