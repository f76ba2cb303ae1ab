/*
 * Connects ChainEnterpriseInfoActivity's view fields and tab clicks to the inflated layout, and
 * undoes that connection. The constructor looks up each required view by id in source and assigns
 * it to the matching target field. It then attaches a debouncing click listener to each of the
 * four tab labels that forwards to onSelItem, and finally builds the tvItems and llItems arrays in
 * tab order. unbind nulls those fields, removes the four listeners and drops the target, after
 * which a second unbind throws.
 */
package io.dcloud.ldcyl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.NoScrollGridView;

public class ChainEnterpriseInfoActivity_ViewBinding<T extends ChainEnterpriseInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings were already cleared.
   */
  protected T target;

  /**
   * The four tab views are kept so that unbind can detach their click listeners.
   */
  private View view2131230923;

  private View view2131230924;

  private View view2131230925;

  private View view2131230926;

  @UiThread
  public ChainEnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class. The layout must therefore contain each of these ids with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_webView, "field 'mWebView'", WebView.class);
    target.noScrollGridView2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_2_gv, "field 'noScrollGridView2'", NoScrollGridView.class);
    target.llNoContent2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_2_ll, "field 'llNoContent2'", LinearLayout.class);
    target.noScrollGridView3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_3_gv, "field 'noScrollGridView3'", NoScrollGridView.class);
    target.llNoContent3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item_3_ll, "field 'llNoContent3'", LinearLayout.class);
    target.ivItem4Logo = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_iv_logo, "field 'ivItem4Logo'", ImageView.class);
    target.tvItem4Person = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_person, "field 'tvItem4Person'", TextView.class);
    target.tvItem4Phone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_phone, "field 'tvItem4Phone'", TextView.class);
    target.tvItem4WorkPhone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_work_phone, "field 'tvItem4WorkPhone'", TextView.class);
    target.tvItem4Address = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_address, "field 'tvItem4Address'", TextView.class);
    target.tvItem4Email = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_email, "field 'tvItem4Email'", TextView.class);
    // Each tab label passes the clicked view itself to onSelItem, which tells the tabs apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item1, "method 'onSelItem'");
    view2131230923 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // accepted, so a double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item2, "method 'onSelItem'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item3, "method 'onSelItem'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item4, "method 'onSelItem'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    // The same four tab ids are looked up again for the array, in order item1 to item4, so
    // tvItems[i] and llItems[i] line up by index as onSelItem expects.
    target.tvItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item1, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item2, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item3, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4, "field 'tvItems'", TextView.class));
    target.llItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item1, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item2, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item3, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item4, "field 'llItems'", LinearLayout.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target into a local first lets the null check reject a second unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvVideoIntro = null;
    target.tvArticleTitle = null;
    target.ivCover = null;
    target.mWebView = null;
    target.noScrollGridView2 = null;
    target.llNoContent2 = null;
    target.noScrollGridView3 = null;
    target.llNoContent3 = null;
    target.ivItem4Logo = null;
    target.tvItem4Person = null;
    target.tvItem4Phone = null;
    target.tvItem4WorkPhone = null;
    target.tvItem4Address = null;
    target.tvItem4Email = null;
    target.tvItems = null;
    target.llItems = null;

    // Listeners are removed from the held tab views so they stop calling into the activity after
    // unbind.
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;

    // Clearing target last makes any later unbind throw the IllegalStateException above.
    this.target = null;
  }
}
