/*
 * Connects RecruitmentActivity's view fields and click handlers to its layout. The constructor
 * finds each view by id, casts it to the field's type and assigns it to the target. The two tab
 * views call onSwitch and the add button calls onAdd, each through a DebouncingOnClickListener.
 * unbind undoes all of this and may be called only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.ldcyl.R;

public class RecruitmentActivity_ViewBinding<T extends RecruitmentActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewSwitch1;

  private View viewSwitch2;

  private View viewAdd;

  public RecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_banner, "field 'mBanner'", Banner.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_tv_title_info, "field 'tvTitleInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_rvList, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.activity_recruitment_tv_switch1, "field 'tvSwitch1' and method 'onSwitch'");
    target.tvSwitch1 = Utils.castView(view, R.id.activity_recruitment_tv_switch1, "field 'tvSwitch1'", TextView.class);
    viewSwitch1 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run onSwitch
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recruitment_tv_switch2, "field 'tvSwitch2' and method 'onSwitch'");
    target.tvSwitch2 = Utils.castView(view, R.id.activity_recruitment_tv_switch2, "field 'tvSwitch2'", TextView.class);
    viewSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recruitment_iv_add, "field 'ivAdd' and method 'onAdd'");
    target.ivAdd = Utils.castView(view, R.id.activity_recruitment_iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.tvTitleInfo = null;
    target.recyclerView = null;
    target.tvSwitch1 = null;
    target.tvSwitch2 = null;
    target.ivAdd = null;
    target.etSearch = null;

    viewSwitch1.setOnClickListener(null);
    viewSwitch1 = null;
    viewSwitch2.setOnClickListener(null);
    viewSwitch2 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    this.target = null;
  }
}
