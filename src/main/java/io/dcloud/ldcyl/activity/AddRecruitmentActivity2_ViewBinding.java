/*
 * Connects AddRecruitmentActivity2's views and click handlers to a source view, and later
 * disconnects them. The constructor looks up each view by id and writes it into the target's
 * fields. It sets debounced click listeners on the head image view, which calls onUploadImage, and
 * on the commit view, which calls onCommit. It also fills etInputs with the same six EditTexts as
 * the single fields. unbind can run only once after construction: it nulls the fields, detaches
 * both listeners and drops target, so a second call throws.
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

public class AddRecruitmentActivity2_ViewBinding<T extends AddRecruitmentActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off the head image view.
   */
  private View view2131230840;

  private View view2131230841;

  public AddRecruitmentActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has another type,
    // and the quoted field name goes into the message, so a layout change fails here rather than
    // at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_name, "field 'etName'", EditText.class);
    target.etStation = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_station, "field 'etStation'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_money, "field 'etMoney'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_intro, "field 'etIntro'", EditText.class);
    // One lookup serves both the ivHead field and the onUploadImage click, so the view is found
    // untyped first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment2_iv_head, "field 'ivHead' and method 'onUploadImage'");
    target.ivHead = Utils.castView(view, R.id.activity_add_recruitment2_iv_head, "field 'ivHead'", ImageView.class);
    view2131230840 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not start onUploadImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage(p0);
      }
    });
    // The commit view has no target field; this reference exists only to clear its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment2_tv_commit, "method 'onCommit'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // These are the same EditText objects as etName through etIntro, in that order, so the
    // activity can loop over them instead of naming each field.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_station, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_money, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_intro, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice, or after target was cleared, is rejected here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etStation = null;
    target.etMoney = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.ivHead = null;
    target.etInputs = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;

    this.target = null;
  }
}
