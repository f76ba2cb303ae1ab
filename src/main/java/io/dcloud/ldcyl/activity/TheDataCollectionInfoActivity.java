/*
 * Shows one existing monitoring filing for editing and sends the edited values back. initView
 * reads the filing id from the launch intent, and initData asks FindMonitorByIdPresenter for that
 * filing. The success callback fills the fifteen inputs and keeps industryId. onCommit checks the
 * inputs for empty text, packs each field's text into a map under the keys the load used, and
 * hands the map to AddMonitorPresenter. That presenter's success callback returns result 401 and
 * closes the screen. Presenter callbacks are moved onto the UI thread before they touch views or
 * show toasts.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.addMonitor.AddMonitorPresenter;
import io.dcloud.ldcyl.mvp.addMonitor.AddMonitorView;
import io.dcloud.ldcyl.mvp.findMonitorById.FindMonitorByIdPresenter;
import io.dcloud.ldcyl.mvp.findMonitorById.FindMonitorByIdView;
import io.dcloud.ldcyl.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both presenter views, so both presenters report back to this same activity.
 */
public class TheDataCollectionInfoActivity extends BaseActivity implements AddMonitorView, FindMonitorByIdView {

    Toolbar toolbar;
    TextView tvTitle;

    EditText et_00;
    EditText et_01;
    EditText et_02;
    EditText et_03;
    EditText et_04;
    EditText et_05;
    EditText et_06;
    EditText et_07;
    EditText et_08;
    EditText et_09;
    EditText et_10;
    EditText et_11;
    EditText et_12;
    EditText et_13;
    EditText et_14;


    /**
     * Filled by the binding with et_00 to et_14 in that order; justInput walks it by index.
     */
    EditText[] etInputs;


    TimePickerView pvTime;

    /**
     * Indexes into etInputs that justInput skips when checking for empty text.
     */
    List<Integer> ignoreIndex = Arrays.asList(18, 19, 20, 21);

    AddMonitorPresenter addMonitorPresenter;
    /**
     * The filing id from the launching intent; initView sets it and initData reads it.
     */
    private String id;
    /** The filing's industry, from findDataById; sent back with the edit as the add sends it. */
    private String industryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_data_collection_info;
    }


    @Override
    public void initView() {
        // Requires the launching intent to carry extras with an id string.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "填报详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Clears only the clickable flag on the inputs; focus is left alone, so the text stays
        // editable and onCommit can read what was typed.
        et_00.setClickable(false);
        for (int i = 0; i < etInputs.length; i++) {
            etInputs[i].setClickable(false);
        }


    }

    /**
     * Returns true after a toast when a checked input is empty, and stops at the first one. For
     * example, with et_03 empty it checks indexes 0 to 3, shows the toast and returns true. Text
     * made only of spaces counts as filled, since TextUtils.isEmpty tests only for null or zero
     * length.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            if (ignoreIndex.contains(i)) {
                continue;
            }
            EditText e = etInputs[i];
            String tempStr = e.getText().toString();
            if (TextUtils.isEmpty(tempStr)) {
                centerToast("有必填项未填写");
                return true;
            }
        }
        return false;
    }

    public void onSelectDate(View view) {
    }

    /**
     * Builds a picker with only year and month columns, preset to defDate and limited to the range
     * from startDate to endDate. On selection it writes getTimes of the picked date into v, the
     * view the picker was shown for. That view must be a TextView, or the cast throws.
     */
    private TimePickerView getPvTime(Calendar defDate, Calendar startDate, Calendar endDate) {
        //控制时间范围
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(-12303292)
                .setContentSize(21)
                .setDate(defDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        return pvTime;

    }

    /**
     * Formats as a four-digit year, a dash and a two-digit month in the default time zone,
     * matching the picker's two columns; day and time are dropped.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Nothing is sent when justInput finds an empty field.
     */
    public void onCommit(View view) {
        if (justInput()) {
            return;
        }
        // Every value is sent as the raw text of its field. No numbers are parsed or checked on
        // this side. The keys are those TheDataCollectionActivity sends and findDataById answers.
        HashMap<String, Object> map = new HashMap<>();
        // Holds the empty string until findMonitorByIdSuccess sets it, so a commit made before the
        // load finishes sends it empty.
        map.put("industryId", industryId);
        map.put("monthsStr",et_00.getText().toString());
        map.put("incomeAmount",et_01.getText().toString());
        map.put("industryRate",et_02.getText().toString());
        map.put("highTechRate",et_03.getText().toString());
        map.put("taxRate",et_04.getText().toString());
        map.put("projectNum",et_05.getText().toString());
        map.put("investAmount",et_06.getText().toString());
        map.put("importNum", et_07.getText().toString());
        map.put("planAmount",et_08.getText().toString());
        map.put("developAmount",et_09.getText().toString());
        map.put("developPercent",et_10.getText().toString());
        map.put("scaleNum",et_11.getText().toString());
        map.put("highTechNum",et_12.getText().toString());
        map.put("employmentNum", et_13.getText().toString());
        map.put("employmentRate", et_14.getText().toString());

        addMonitorPresenter.addMonitor(map);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // addMonitorPresenter must exist before onCommit can run. The load below uses the id from
        // initView, so initView must have run first or a null id is passed.
        addMonitorPresenter = new AddMonitorPresenter();
        addMonitorPresenter.attachView(this);
        FindMonitorByIdPresenter findMonitorByIdPresenter = new FindMonitorByIdPresenter();
        findMonitorByIdPresenter.attachView(this);
        // Starts the load; its result arrives in findMonitorByIdSuccess.
        findMonitorByIdPresenter.findMonitorById(id);
    }

    /**
     * No loading indicator is shown; both loading hooks do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the UI thread, so the toast still works when a presenter reports from a
        // background thread.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void addMonitorSuccess(String msg) {
        // The msg argument is not shown; a fixed toast is used instead.
        TheDataCollectionInfoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TheDataCollectionInfoActivity.this.centerToast("填报成功");
                // 401 tells TheIndustrialChainActivity to reload the monitoring tab.
                setResult(401, getIntent());
                // setResult runs before finish, so the caller receives code 401 with the launching
                // intent, id extra included, as its data.
                finish();
            }
        });
    }

    @Override
    public void findMonitorByIdSuccess(ExtendMap<String, Object> result) {
        // Runs on the UI thread because it sets view text. Each key matches the one onCommit sends
        // back for the same field.
        TheDataCollectionInfoActivity.this.runOnUiThread(() -> {
            industryId = result.getString("industryId");
            et_00.setText(result.getString("monthsStr"));
            et_01.setText(result.getString("incomeAmount"));
            et_02.setText(result.getString("industryRate"));
            et_03.setText(result.getString("highTechRate"));
            et_04.setText(result.getString("taxRate"));
            et_05.setText(result.getString("projectNum"));
            et_06.setText(result.getString("investAmount"));
            et_07.setText(result.getString("importNum"));
            et_08.setText(result.getString("planAmount"));
            et_09.setText(result.getString("developAmount"));
            et_10.setText(result.getString("developPercent"));
            et_11.setText(result.getString("scaleNum"));
            et_12.setText(result.getString("highTechNum"));
            et_13.setText(result.getString("employmentNum"));
            et_14.setText(result.getString("employmentRate"));
        });
    }
}
