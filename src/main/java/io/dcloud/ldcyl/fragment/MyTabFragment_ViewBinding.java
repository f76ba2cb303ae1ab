/*
 * Binds MyTabFragment's profile-tab layout to the fragment. The constructor looks up each view by
 * id in the given root and stores eight of them in the fragment's own fields. It also attaches a
 * debouncing click listener to seventeen views, and each listener forwards a tap to a fragment
 * method. This class keeps its own reference to every clickable view so that unbind can later
 * detach those listeners and clear the fragment's fields. The constructor runs once after the
 * layout exists, and unbind runs once before those views are discarded.
 */
package io.dcloud.ldcyl.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.CircleImageView;

/**
 * Generic over T so that a subclass of MyTabFragment can be bound too; T only has to carry the
 * fields and handler methods used below.
 */
public class MyTabFragment_ViewBinding<T extends MyTabFragment> implements Unbinder {
  /**
   * The constructor sets this and unbind sets it back to null, so it doubles as the marker that
   * bindings are gone; a second unbind sees null and throws.
   */
  protected T target;

  /**
   * Each private ...View field holds a clickable view only so unbind can remove its listener; the
   * fragment never sees these references.
   */
  private View tvLoginView;

  private View llLogoutView;

  private View clFeedbackView;

  private View clClearCacheView;

  private View clMyOrderView;

  private View clMyBaomingView;

  private View clMyBaoxiuView;

  private View clMyFabuView;

  private View clMyRenzhengView;

  private View clMyPrivateView;

  private View clAboutMyView;

  private View clLinkClientView;

  private View clShareView;

  private View clMyCollectView;

  private View clMyCancelledView;

  private View clAlterPasswordView;

  private View rlHeadView;

  public MyTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the layout or the view is not a CircleImageView, so a layout mismatch fails here at bind
    // time rather than as a later null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_iv_head, "field 'ivHead'", CircleImageView.class);
    // One local is reused for every clickable view: after each lookup it is cast into a fragment
    // field, where one exists, and saved into the matching private field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_tv_login, "field 'tvLogin' and method 'toLogin'");
    target.tvLogin = Utils.castView(view, R.id.fragment_my_tab_tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The anonymous listener captures the final target parameter, not this.target, so clicks would
    // still reach the fragment after unbind nulls the field; that is why unbind also removes every
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_tv_phone, "field 'tvPhone'", TextView.class);
    target.ivRenZheng = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_iv_renzheng, "field 'ivRenZheng'", ImageView.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.fragment_my_tab_cl_info, "field 'clInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_ll_logout, "field 'llLogout' and method 'logout'");
    target.llLogout = Utils.castView(view, R.id.fragment_my_tab_ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_feedback, "field 'clFeedback' and method 'onFeedBack'");
    target.clFeedback = Utils.castView(view, R.id.fragment_my_tab_cl_my_feedback, "field 'clFeedback'", ConstraintLayout.class);
    clFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFeedBack is called without the clicked view, unlike every other handler here.
        target.onFeedBack();
      }
    });
    // From here on, views are looked up only for their click handlers: the description string
    // names just the method, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_clear_cache, "method 'clearCache'");
    clClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache(p0);
      }
    });
    // Five rows (order, baoming, baoxiu, fabu, renzheng) all dispatch to onMyOrder; the View
    // passed as p0 is the only thing telling the handler which row was tapped, for example through
    // its id.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_order, "method 'onMyOrder'");
    clMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_baoming, "method 'onMyOrder'");
    clMyBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_baoxiu, "method 'onMyOrder'");
    clMyBaoxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_fabu, "method 'onMyOrder'");
    clMyFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_renzheng, "method 'onMyOrder'");
    clMyRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_private, "method 'onPrivate'");
    clMyPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_about_my, "method 'aboutMy'");
    clAboutMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutMy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_link_client, "method 'linkClient'");
    clLinkClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkClient(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_share, "method 'shareApp'");
    clShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_collect, "method 'myCollect'");
    clMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_my_cancelled, "method 'cancelled'");
    clMyCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelled(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_cl_alter_password, "method 'alterPass'");
    clAlterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterPass(p0);
      }
    });
    // The rlHead container is what takes the click for uploadHead; the ivHead image inside it was
    // bound separately as a plain field.
    view = Utils.findRequiredView(source, R.id.fragment_my_tab_rl_head, "method 'uploadHead'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadHead(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field once into a local lets the check throw IllegalStateException on a repeated
    // unbind before any view or listener is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the eight fragment fields assigned in the constructor so that the fragment no longer
    // holds views of a discarded layout.
    target.ivHead = null;
    target.tvLogin = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.ivRenZheng = null;
    target.clInfo = null;
    target.llLogout = null;
    target.clFeedback = null;

    // Each listener is removed before its reference is dropped; the order among views does not
    // matter, but all seventeen fields must be non-null, which holds only if the constructor
    // finished.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    clFeedbackView.setOnClickListener(null);
    clFeedbackView = null;
    clClearCacheView.setOnClickListener(null);
    clClearCacheView = null;
    clMyOrderView.setOnClickListener(null);
    clMyOrderView = null;
    clMyBaomingView.setOnClickListener(null);
    clMyBaomingView = null;
    clMyBaoxiuView.setOnClickListener(null);
    clMyBaoxiuView = null;
    clMyFabuView.setOnClickListener(null);
    clMyFabuView = null;
    clMyRenzhengView.setOnClickListener(null);
    clMyRenzhengView = null;
    clMyPrivateView.setOnClickListener(null);
    clMyPrivateView = null;
    clAboutMyView.setOnClickListener(null);
    clAboutMyView = null;
    clLinkClientView.setOnClickListener(null);
    clLinkClientView = null;
    clShareView.setOnClickListener(null);
    clShareView = null;
    clMyCollectView.setOnClickListener(null);
    clMyCollectView = null;
    clMyCancelledView.setOnClickListener(null);
    clMyCancelledView = null;
    clAlterPasswordView.setOnClickListener(null);
    clAlterPasswordView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;

    // Done last, so a failure earlier in unbind leaves target set; after this, any further unbind
    // throws.
    this.target = null;
  }
}
