/*
 * Collects one month of monitoring figures for the current user's enterprise and submits them.
 * initView defaults the month to last month, initData asks the find-last presenter for the
 * previous report and attaches the add presenter, and findLastMonitorSuccess shows the old values
 * as hints and may make the income and profit rows optional. onCommit runs justInput against the
 * ignoreIndex list, then sends a key-to-text map through the add presenter. addMonitorSuccess
 * reports back to the caller with code 301 and closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.addMonitor.AddMonitorPresenter;
import io.dcloud.ldcyl.mvp.addMonitor.AddMonitorView;
import io.dcloud.ldcyl.mvp.findLastMonitor.FindLastMonitorPresenter;
import io.dcloud.ldcyl.mvp.findLastMonitor.FindLastMonitorView;
import io.dcloud.ldcyl.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddMonitoringActivity extends BaseActivity implements FindLastMonitorView, AddMonitorView {

    Toolbar toolbar;
    TextView tvTitle;

    ScrollView scrollView;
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
    EditText et_15;
    EditText et_16;
    EditText et_17;
    /**
     * Label paired with et_18; this group (tv_18 through tv_21_2) loses its compound drawables
     * when the enterprise is not flagged, and its inputs then become optional.
     */
    TextView tv_18;
    EditText et_18;
    TextView tv_19;
    EditText et_19;
    TextView tv_19_1;
    EditText et_19_1;
    TextView tv_19_2;
    EditText et_19_2;
    TextView tv_20;
    EditText et_20;
    TextView tv_21;
    EditText et_21;
    TextView tv_21_1;
    EditText et_21_1;
    TextView tv_21_2;
    EditText et_21_2;
    EditText et_22;
    EditText et_23;

    /**
     * Two presenters, both created and attached in initData; their callbacks land on the view
     * methods further down.
     */
    AddMonitorPresenter addMonitorPresenter;
    FindLastMonitorPresenter findLastMonitorPresenter;

    /**
     * Inputs checked in order by justInput; ignoreIndex holds positions in this array, not field
     * numbers.
     */
    EditText[] etInputs;
    List<Integer> ignoreIndex = new ArrayList<>();//非必填项的下标（非*）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_monitoring;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "监测数据填报");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //默认为上一个月的日期
        SimpleDateFormat formatYYYYMM = new SimpleDateFormat("yyyy-MM");
        // Calendar.add rolls the year back as needed, so a January run yields December of the
        // previous year.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String lastMonth = formatYYYYMM.format(m);
        et_00.setText(lastMonth);

        // Only the fixed optional positions are set here; findLastMonitorSuccess may add 18 to 25
        // later, and contains() tolerates any duplicates.
        ignoreIndex.addAll(Arrays.asList(5, 6, 7, 8, 9, 10, 11, 12, 26, 27));
    }

    /**
     * Returns true when a required entry is empty, so callers stop on true; only the first empty
     * entry is reported.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            if (ignoreIndex.contains(i)) {
                continue;
            }
            EditText eInput = etInputs[i];
            String tempStr = eInput.getText().toString();
            if (TextUtils.isEmpty(tempStr)) {
                centerToast("有必填项未填写");
                //去滚动到指定位置，并获取焦点
                int[] location = new int[2];
                // Window Y of the empty field is used as the scroll target, so the scroll lands
                // near it but is not exact inside the ScrollView.
                eInput.getLocationInWindow(location);
                scrollView.smoothScrollTo(0, location[1]);
                // The entry at position 0 is only scrolled to and never given focus.
                if (i != 0) {
                    eInput.setFocusable(true);
                    eInput.setFocusableInTouchMode(true);
                    eInput.requestFocus();
                }
                return true;
            }
        }
        return false;
    }

    TimePickerView pvTime;

    /**
     * Opens the month picker anchored on et_00, preselecting last month and limiting choices to
     * the fixed 2017 start up to the current month.
     */
    public void onSelectDate(View view) {
        String[] defSelDate;
        SimpleDateFormat formatYYYYMM = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        // Splitting "yyyy-MM" yields the year and the one-based month as strings.
        defSelDate = formatYYYYMM.format(m).split("-");

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String curDateStr = getTimes(curDate);
        int year = Integer.parseInt(curDateStr.split("-")[0]);
        // Calendar months are zero-based, so a formatted "07" becomes 6.
        int month = Integer.parseInt(curDateStr.split("-")[1]) - 1;


        Calendar finalStartDate = Calendar.getInstance();
        // Month 0 is January, so the earliest selectable month is January of that year.
        finalStartDate.set(2017, 0, 1);

        Calendar finalEndDate = Calendar.getInstance();
        // The current month is the last selectable month, so it can be chosen even though the
        // default is last month.
        finalEndDate.set(year, month, 1);

        Calendar lastDateCalendar = Calendar.getInstance();
        // The one-based month is converted back to zero-based before it is set.
        lastDateCalendar.set(Integer.parseInt(defSelDate[0]), Integer.parseInt(defSelDate[1]) - 1, 1);

        pvTime = this.getPvTime(lastDateCalendar, finalStartDate, finalEndDate);
        // The view passed here is what onTimeSelect receives, so the chosen month is written into
        // et_00.
        pvTime.show(et_00);
    }

    /**
     * Builds a year-and-month picker; defDate is the initial selection and startDate and endDate
     * bound the wheels.
     */
    private TimePickerView getPvTime(Calendar defDate, Calendar startDate, Calendar endDate) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The cast works because EditText is a TextView; the text becomes the picked month
                // in yyyy-MM form.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)

                .setDate(defDate)
                .setRangDate(startDate, endDate)//首尾范围
                .setDecorView(null)
                .build();
        return pvTime;
    }

    /**
     * Formats a date as year and month only, the same form that onCommit sends as monthsStr.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Handler for the submit button; nothing is sent unless every required entry has text.
     */
    public void onCommit(View view) {

        //验证必填项是否都输入了值
        if (justInput()) {
            return;
        }
        // The user's enterprise id keys the record, matching the id used for the lookup in
        // initData.
        T_User user = ConfigData.getCurrentUser();

        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", user.getEntId());
        map.put("monthsStr", et_00.getText().toString());
        // Values are sent as the raw text typed, with no numeric parsing or range check, so empty
        // optional fields go out as empty strings.
        map.put("outputAmount", et_01.getText().toString());
        map.put("totalOutputAmount", et_02.getText().toString());
        map.put("outputRate", et_03.getText().toString());
        map.put("totalOutputRate", et_04.getText().toString());
        map.put("saleAmount", et_05.getText().toString());
        map.put("totalSaleAmount", et_06.getText().toString());
        map.put("saleRate", et_07.getText().toString());
        map.put("totalSaleRate", et_08.getText().toString());
        map.put("exitAmount", et_09.getText().toString());
        map.put("totalExitAmount", et_10.getText().toString());
        map.put("exitRate", et_11.getText().toString());
        map.put("totalExitRate", et_12.getText().toString());
        map.put("capacityRate", et_13.getText().toString());
        map.put("eletricQuantity", et_14.getText().toString());
        map.put("totalEletricQuantity", et_15.getText().toString());
        map.put("eletricRate", et_16.getText().toString());
        map.put("totalEletricRate", et_17.getText().toString());
        map.put("monthIncome", et_18.getText().toString());
        map.put("incomeAmount", et_19.getText().toString());
        map.put("monthIncomeRate", et_19_1.getText().toString());
        map.put("incomeRate", et_19_2.getText().toString());
        map.put("monthProfit", et_20.getText().toString());
        map.put("profitAmount", et_21.getText().toString());
        map.put("monthProfitRate", et_21_1.getText().toString());
        map.put("profitRate", et_21_2.getText().toString());
        // These two keys have no input on this screen and are always sent empty.
        map.put("fixedAmount", "");
        map.put("monthChangeAmount", "");
        map.put("achievement", et_22.getText().toString());
        map.put("question", et_23.getText().toString());

        // The outcome arrives later through addMonitorSuccess or showError.
        addMonitorPresenter.addMonitor(map);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        T_User user = ConfigData.getCurrentUser();
        findLastMonitorPresenter = new FindLastMonitorPresenter();
        findLastMonitorPresenter.attachView(this);
        // The lookup starts before addMonitorPresenter exists; it only needs its own presenter,
        // and hints fill in whenever the reply comes.
        findLastMonitorPresenter.findLastMonitor(user.getEntId());

        addMonitorPresenter = new AddMonitorPresenter();
        // Must be attached before onCommit can run, since onCommit calls it unguarded.
        addMonitorPresenter.attachView(this);
    }

    @Override
    public void findLastMonitorSuccess(ExtendMap<String, Object> result) {
        //上次填报的值只作为提示显示
        runOnUiThread(() -> {
            // Hints only prefill placeholder text, so a field left empty still fails justInput
            // even if a previous value exists.
            et_01.setHint("上次填报值：" + result.getString("outputAmount"));
            et_02.setHint("上次填报值：" + result.getString("totalOutputAmount"));
            et_03.setHint("上次填报值：" + result.getString("outputRate"));
            et_04.setHint("上次填报值：" + result.getString("totalOutputRate"));
            et_05.setHint("上次填报值：" + result.getString("saleAmount"));
            et_06.setHint("上次填报值：" + result.getString("totalSaleAmount"));
            et_07.setHint("上次填报值：" + result.getString("saleRate"));
            et_08.setHint("上次填报值：" + result.getString("totalSaleRate"));
            et_09.setHint("上次填报值：" + result.getString("exitAmount"));
            et_10.setHint("上次填报值：" + result.getString("totalExitAmount"));
            et_11.setHint("上次填报值：" + result.getString("exitRate"));
            et_12.setHint("上次填报值：" + result.getString("totalExitRate"));
            et_13.setHint("上次填报值：" + result.getString("capacityRate"));
            et_14.setHint("上次填报值：" + result.getString("eletricQuantity"));
            et_15.setHint("上次填报值：" + result.getString("totalEletricQuantity"));
            et_16.setHint("上次填报值：" + result.getString("eletricRate"));
            et_17.setHint("上次填报值：" + result.getString("totalEletricRate"));

            et_18.setHint("上次填报值：" + result.getString("monthIncome"));
            et_19.setHint("上次填报值：" + result.getString("incomeAmount"));
            et_19_1.setHint("上次填报值：" + result.getString("monthIncomeRate"));
            et_19_2.setHint("上次填报值：" + result.getString("incomeRate"));

            et_20.setHint("上次填报值：" + result.getString("monthProfit"));
            et_21.setHint("上次填报值：" + result.getString("profitAmount"));
            et_21_1.setHint("上次填报值：" + result.getString("monthProfitRate"));
            et_21_2.setHint("上次填报值：" + result.getString("profitRate"));

            et_22.setHint("上次填报情况：" + result.getString("achievement"));
            et_23.setHint("上次填报情况：" + result.getString("question"));
            // Stored in the field below, replacing its default of "0".
            isFocusEnt = result.getString("isFocusEnt");
            // A value of "0" clears the required markers on the income and profit labels and makes
            // their inputs optional.
            if (isFocusEnt.equals("0")) {
                tv_18.setCompoundDrawables(null, null, null, null);
                tv_19.setCompoundDrawables(null, null, null, null);
                tv_19_1.setCompoundDrawables(null, null, null, null);
                tv_19_2.setCompoundDrawables(null, null, null, null);

                tv_20.setCompoundDrawables(null, null, null, null);
                tv_21.setCompoundDrawables(null, null, null, null);
                tv_21_1.setCompoundDrawables(null, null, null, null);
                tv_21_2.setCompoundDrawables(null, null, null, null);

                // Positions 18 to 25 in etInputs are added to the optional list, so justInput
                // skips them on the next submit.
                Integer[] tempIgnore = new Integer[]{18, 19, 20, 21, 22, 23, 24, 25};
                List<Integer> arrList = Arrays.asList(tempIgnore);
                ignoreIndex.addAll(arrList);
            }
        });
    }

    /**
     * Set from the last report in findLastMonitorSuccess; "0" selects the relaxed validation path.
     */
    private String isFocusEnt = "0";

    @Override
    public void addMonitorSuccess(String msg) {
        // Posted to the UI thread so the toast and finish run on the main thread whichever thread
        // delivers the callback.
        runOnUiThread(() -> {
            centerToast("填报成功");
            // Result code 301 goes back with the intent that started this screen, so the caller
            // can react to the new report.
            setResult(301, getIntent());
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {
        //do nothing
    }

    @Override
    public void hideLoading() {
        //do nothing
    }

    @Override
    public void showError(String errorMsg) {
        // Errors only show a toast; the screen stays open with the entered values, so the user can
        // submit again.
        runOnUiThread(() -> showToast(errorMsg));
    }
}
