/*
 * Connects an activity's form fields and click handlers to the views in an already-inflated
 * hierarchy. The constructor looks up each view by id, assigns it to a field of the target, and
 * attaches debounced click listeners that call the target's onSelectDate and onCommit methods. It
 * also builds the etInputs array from the same input ids in a fixed order. unbind reverses all of
 * this by clearing every field and listener, so the constructor must run before unbind, and unbind
 * may run only once.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.ldcyl.R;

/**
 * Holds the target and the two clickable views between construction and unbind. The target is a
 * type parameter so that subclasses of AddMonitoringActivity can reuse the same binding.
 */
public class AddMonitoringActivity_ViewBinding<T extends AddMonitoringActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind; a null value is how unbind
     * detects a second call.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener from this view; the field on the
     * target is cleared separately.
     */
    private View et00View;
    private View tvCommitView;

    /**
     * Each required lookup throws if its id is missing from the source hierarchy or the view has
     * the wrong type. The quoted description string only names the field or method in that error
     * message, so a layout mismatch fails here and not later with a null.
     */
    public AddMonitoringActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // Finding and casting are split for this view because the same view is both a field and a
        // click target. The uncast View is kept for listener removal, and the cast EditText goes
        // to the target.
        view = Utils.findRequiredView(source, R.id.activity_add_monitoring_et_00, "field 'et_00' and method 'onSelectDate'");
        target.et_00 = Utils.castView(view, R.id.activity_add_monitoring_et_00, "field 'et_00'", EditText.class);
        this.et00View = view;
        // Butterknife's debouncing listener ignores further clicks until its re-enable step has
        // been posted and run, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDate(p0);
            }
        });
        // The inputs from et_01 through et_23, including the _1 and _2 variants, are fields only
        // and have no listeners.
        target.et_01 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'et_01'", EditText.class);
        target.et_02 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'et_02'", EditText.class);
        target.et_03 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'et_03'", EditText.class);
        target.et_04 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'et_04'", EditText.class);
        target.et_05 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'et_05'", EditText.class);
        target.et_06 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'et_06'", EditText.class);
        target.et_07 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'et_07'", EditText.class);
        target.et_08 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'et_08'", EditText.class);
        target.et_09 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'et_09'", EditText.class);
        target.et_10 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'et_10'", EditText.class);
        target.et_11 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'et_11'", EditText.class);
        target.et_12 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'et_12'", EditText.class);
        target.et_13 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'et_13'", EditText.class);
        target.et_14 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'et_14'", EditText.class);
        target.et_15 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'et_15'", EditText.class);
        target.et_16 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'et_16'", EditText.class);
        target.et_17 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'et_17'", EditText.class);
        target.et_18 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'et_18'", EditText.class);
        target.et_19 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'et_19'", EditText.class);
        target.et_19_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'et_19_1'", EditText.class);
        target.et_19_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'et_19_2'", EditText.class);
        target.et_20 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'et_20'", EditText.class);
        target.et_21 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'et_21'", EditText.class);
        target.et_21_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'et_21_1'", EditText.class);
        target.et_21_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'et_21_2'", EditText.class);
        target.et_22 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'et_22'", EditText.class);
        target.et_23 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'et_23'", EditText.class);
        // The tv_ labels are bound only for et_18 through et_21 and their variants. No other input
        // has a label field here.
        target.tv_18 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_18, "field 'tv_18'", TextView.class);
        target.tv_19 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19, "field 'tv_19'", TextView.class);
        target.tv_19_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19_1, "field 'tv_19_1'", TextView.class);
        target.tv_19_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19_2, "field 'tv_19_2'", TextView.class);
        target.tv_20 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_20, "field 'tv_20'", TextView.class);
        target.tv_21 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21, "field 'tv_21'", TextView.class);
        target.tv_21_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21_1, "field 'tv_21_1'", TextView.class);
        target.tv_21_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21_2, "field 'tv_21_2'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_scroll, "field 'scrollView'", ScrollView.class);
        // The commit view is bound only as a click target. No field on the target receives it, so
        // it is kept only in tvCommitView.
        view = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "method 'onCommit'");
        this.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
        // The array holds 28 EditTexts in the order given here. The _1 and _2 inputs shift the
        // later positions, so etInputs[20] is et_19_1 and etInputs[22] is et_20. Code that refers
        // to inputs by index depends on this order. These are the same view instances as the
        // individual fields, because each one is found again by the same id.
        target.etInputs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_00, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'etInputs'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'etInputs'", EditText.class)
        );
    }

    /**
     * Must be called at most once, after the constructor, usually when the target's views are torn
     * down.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails fast instead of dereferencing the listener views, which the first
        // call has already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing every field drops the target's references to the view hierarchy. Any use of
        // these fields after unbind meets null.
        target.toolbar = null;
        target.tvTitle = null;
        target.et_00 = null;
        target.et_01 = null;
        target.et_02 = null;
        target.et_03 = null;
        target.et_04 = null;
        target.et_05 = null;
        target.et_06 = null;
        target.et_07 = null;
        target.et_08 = null;
        target.et_09 = null;
        target.et_10 = null;
        target.et_11 = null;
        target.et_12 = null;
        target.et_13 = null;
        target.et_14 = null;
        target.et_15 = null;
        target.et_16 = null;
        target.et_17 = null;
        target.et_18 = null;
        target.et_19 = null;
        target.et_19_1 = null;
        target.et_19_2 = null;
        target.et_20 = null;
        target.et_21 = null;
        target.et_21_1 = null;
        target.et_21_2 = null;
        target.et_22 = null;
        target.et_23 = null;
        target.tv_18 = null;
        target.tv_19 = null;
        target.tv_19_1 = null;
        target.tv_19_2 = null;
        target.tv_20 = null;
        target.tv_21 = null;
        target.tv_21_1 = null;
        target.tv_21_2 = null;
        target.scrollView = null;
        target.etInputs = null;

        // Each listener is removed before its reference is dropped, because the listener's inner
        // class still holds the target.
        this.et00View.setOnClickListener(null);
        this.et00View = null;
        this.tvCommitView.setOnClickListener(null);
        this.tvCommitView = null;

        // Cleared last, so the already-cleared check above holds for any later call.
        this.target = null;
    }
}
