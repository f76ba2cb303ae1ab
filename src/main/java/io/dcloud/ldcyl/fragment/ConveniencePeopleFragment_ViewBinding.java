/*
 * Connects a ConveniencePeopleFragment to its inflated layout. The constructor looks up six views
 * by id in source and stores them in the fragment's fields. It also wires two call buttons so that
 * a tap on either reaches target.onCallPhone with the tapped view. unbind undoes all of this and
 * may run only once; a second call throws.
 */
package io.dcloud.ldcyl.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;

public class ConveniencePeopleFragment_ViewBinding<T extends ConveniencePeopleFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this button later.
   */
  private View view2131231771;

  private View view2131231770;

  public ConveniencePeopleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent from
    // source or the view has another type. A layout change therefore fails here, not later as a
    // null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_convenience_people_banner, "field 'mBanner'", Banner.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.fragment_convenience_people_lv, "field 'lvList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_major_project_rvList, "field 'recyclerView'", RecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.fragment_covenience_people_iv_none, "field 'ivNone'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_convenience_people_iv_call_zhaoshang, "method 'onCallPhone'");
    view2131231771 = view;
    // The debouncing listener drops rapid repeat taps. Both buttons call the same onCallPhone, so
    // the passed view is the only way the handler can tell which button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_convenience_people_iv_call_bianming, "method 'onCallPhone'");
    view2131231770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is the only record of whether the bindings are live, so a second unbind
    // is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivNone = null;
    target.etSearch = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131231771.setOnClickListener(null);
    view2131231771 = null;
    view2131231770.setOnClickListener(null);
    view2131231770 = null;

    this.target = null;
  }
}
