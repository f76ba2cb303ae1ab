/*
 * Binds AddRecruitmentActivity's toolbar, title, eight text inputs and head image to views found
 * in a source view, and clears them again on unbind. The constructor assigns each field by id. It
 * attaches debounced listeners that send head-image clicks to onUploadImage and commit clicks to
 * onCommit. It then collects all eight inputs, including sex and resume, into etInputs. unbind
 * nulls the same fields, detaches both listeners and clears target, and it throws if it runs a
 * second time.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

public class AddRecruitmentActivity_ViewBinding<T extends AddRecruitmentActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the onUploadImage listener from this view.
   */
  private View view2131230850;

  /**
   * Stored only so unbind can detach the onCommit listener from the commit view.
   */
  private View view2131230851;

  public AddRecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A missing id or a view of the wrong class makes this throw, with the quoted field name in
    // the message, so the layout and these ids must change together.
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_name, "field 'etName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_sex, "field 'etSex'", EditText.class);
    target.etStation = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_station, "field 'etStation'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_money, "field 'etMoney'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_intro, "field 'etIntro'", EditText.class);
    target.etResume = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_resume, "field 'etResume'", EditText.class);
    // The same view is both the ivHead field and the click source for onUploadImage, so it is
    // fetched once as a plain View and cast in a second step.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment_iv_head, "field 'ivHead' and method 'onUploadImage'");
    target.ivHead = Utils.castView(view, R.id.activity_add_recruitment_iv_head, "field 'ivHead'", ImageView.class);
    view2131230850 = view;
    // The debounced listener ignores a click that quickly follows another, so onUploadImage runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage(p0);
      }
    });
    // No field receives the commit view; only its click is bound.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment_tv_commit, "method 'onCommit'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // etInputs repeats the eight single fields in this order: name, sex, station, money, tel,
    // address, intro, resume. Any index-based check over the array follows that order.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_sex, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_station, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_money, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_intro, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_resume, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind; target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etSex = null;
    target.etStation = null;
    target.etMoney = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.etResume = null;
    target.ivHead = null;
    target.etInputs = null;

    // Detaching the listeners means the views no longer point back to the target through the
    // captured reference.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;

    this.target = null;
  }
}
