/*
 * Collects a monthly filing of fifteen text fields and hands it to AddMonitorPresenter. initView
 * reads industryId from the extras and pre-fills the month field with last month. initData
 * attaches two presenters, the first fetching the previous filing so that its values become hints.
 * The month can be changed through a year-month picker. onCommit runs justInput, which stops at
 * the first empty field not listed in ignoreIndex, and otherwise sends each field under its server
 * key. On success the activity returns result code 301 and closes.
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

public class TheDataCollectionActivity extends BaseActivity implements FindLastMonitorView, AddMonitorView {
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
    ScrollView scrollView;

    /**
     * Inputs checked by justInput in array order; ignoreIndex refers to positions in this array.
     */
    EditText[] etInputs;
    /**
     * Positions exempt from the empty check. It can grow in findLastMonitorSuccess, and adding the
     * same position twice is harmless because only contains is used.
     */
    List<Integer> ignoreIndex = new ArrayList<>();

    private String industryId = "";
    /**
     * Stays "0" until the previous filing arrives and overwrites it.
     */
    private String isFocusEnt = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_data_collection;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        industryId = bundle.getString("industryId");
        setToolbar(toolbar, tvTitle, "数据填报");
        // 设置状态栏字体为暗色
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //系统当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // Subtracting one month from now rolls the year back in January, so the field then shows
        // December of the previous year in "yyyy-MM" form.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);// 减一个月,得到是上个月的此时日期
        Date m = c.getTime();
        String lastMonth = format.format(m);
        et_00.setText(lastMonth);
        ignoreIndex.addAll(Arrays.asList());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getCurrentUser must return a user here, because its entId keys the previous-filing
        // query.
        T_User user = ConfigData.getCurrentUser();
        findLastMonitorPresenter = new FindLastMonitorPresenter();
        findLastMonitorPresenter.attachView(this);
        // The last filing's values become the fields' hints.
        findLastMonitorPresenter.findLastMonitor(user.getEntId());
        addMonitorPresenter = new AddMonitorPresenter();
        addMonitorPresenter.attachView(this);
    }

    /**
     * Returns true, meaning stop, at the first empty field not in ignoreIndex, after showing a
     * toast and scrolling to that field. It returns false only when every checked field has text.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            if (!ignoreIndex.contains(i)) {
                EditText eInput = etInputs[i];
                String tempStr = eInput.getText().toString();
                if (TextUtils.isEmpty(tempStr)) {
                    centerToast("有必填项未填写");
                    int[] location = new int[2];
                    eInput.getLocationInWindow(location);
                    // The field's window position is used as the scroll offset so the empty field
                    // comes into view.
                    scrollView.smoothScrollTo(0, location[1]);
                    // The first input is only scrolled to; every later one is also made focusable
                    // and requests focus.
                    if (i != 0) {
                        eInput.setFocusable(true);
                        eInput.setFocusableInTouchMode(true);
                        eInput.requestFocus();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new year-month picker on each call. It defaults to last month, and its range runs
     * from the fixed start month set below up to the first of the current month.
     */
    public void onSelectDate(View view) {
        //系统当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);// 减一个月,得到是上个月的此时日期
        Date m = c.getTime();
        String lastMonth = format.format(m);
        String[] defSelDate = lastMonth.split("-");
        Date curDate = new Date(System.currentTimeMillis());
        String curDateStr = getTimes(curDate);
        int year = Integer.parseInt(curDateStr.split("-")[0]);
        // Calendar months count from 0, so the month parsed from "yyyy-MM" is reduced by one; the
        // same shift is applied to defSelDate below.
        int month = Integer.parseInt(curDateStr.split("-")[1]) - 1;
        Calendar finalStartDate = Calendar.getInstance();
        finalStartDate.set(2017, 0, 1);
        Calendar finalEndDate = Calendar.getInstance();
        finalEndDate.set(year, month, 1);
        Calendar lastDateCalendar = Calendar.getInstance();
        lastDateCalendar.set(Integer.parseInt(defSelDate[0]), Integer.parseInt(defSelDate[1]) - 1, 1);
        // The picker is kept in pvTime and shown for et_00; onTimeSelect receives that view and
        // writes the formatted month into it.
        pvTime = getPvTime(lastDateCalendar, finalStartDate, finalEndDate);
        pvTime.show(et_00);
    }


    /**
     * setType enables only the year and month wheels, so the chosen Date carries just a year and a
     * month of interest.
     */
    private TimePickerView getPvTime(Calendar defDate, Calendar startDate, Calendar endDate) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The cast holds because the only caller shows the picker for et_00, and an
                // EditText is a TextView.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(defDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        return pvTime;
    }

    //时间选择器
    TimePickerView pvTime;

    /**
     * Formats a date as year-month, the same form shown in et_00 and sent as monthsStr.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Returns without sending when justInput finds an empty required field. Otherwise all fifteen
     * values go as raw strings, without numeric checks, under the server's field names.
     */
    public void onCommit(View v) {
        if (justInput()) {
            return;
        }
        ConfigData.getCurrentUser();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("industryId", industryId);//行业id
        map.put("monthsStr", et_00.getText().toString());
        map.put("incomeAmount", et_01.getText().toString());
        map.put("industryRate", et_02.getText().toString());
        map.put("highTechRate", et_03.getText().toString());
        map.put("taxRate", et_04.getText().toString());
        map.put("projectNum", et_05.getText().toString());
        map.put("investAmount", et_06.getText().toString());
        map.put("importNum", et_07.getText().toString());
        map.put("planAmount", et_08.getText().toString());
        map.put("developAmount", et_09.getText().toString());
        map.put("developPercent", et_10.getText().toString());
        map.put("scaleNum", et_11.getText().toString());
        map.put("highTechNum", et_12.getText().toString());
        map.put("employmentNum", et_13.getText().toString());
        map.put("employmentRate", et_14.getText().toString());
        addMonitorPresenter.addMonitor(map);
    }


    @Override
    public void findLastMonitorSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Last month's values appear only as hints, so the fields stay empty and must still be
            // typed in before committing. Each hint reads the key its field is sent under.
            et_01.setHint("上次填报值：" + result.getString("incomeAmount"));
            et_02.setHint("上次填报值：" + result.getString("industryRate"));
            et_03.setHint("上次填报值：" + result.getString("highTechRate"));
            et_04.setHint("上次填报值：" + result.getString("taxRate"));
            et_05.setHint("上次填报值：" + result.getString("projectNum"));
            et_06.setHint("上次填报值：" + result.getString("investAmount"));
            et_07.setHint("上次填报值：" + result.getString("importNum"));
            et_08.setHint("上次填报值：" + result.getString("planAmount"));
            et_09.setHint("上次填报值：" + result.getString("developAmount"));
            et_10.setHint("上次填报值：" + result.getString("developPercent"));
            et_11.setHint("上次填报值：" + result.getString("scaleNum"));
            et_12.setHint("上次填报值：" + result.getString("highTechNum"));
            et_13.setHint("上次填报值：" + result.getString("employmentNum"));
            et_14.setHint("上次填报值：" + result.getString("employmentRate"));
            isFocusEnt = result.getString("isFocusEnt");

            // Only a value of "0" adds positions 18 through 25 to ignoreIndex; any other value
            // leaves the check list unchanged.
            if (isFocusEnt.equals("0")) {
                Integer[] tempIgnore = {18, 19, 20, 21, 22, 23, 24, 25};
                List arrList = Arrays.asList(tempIgnore);
                ignoreIndex.addAll(arrList);
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors from either presenter are shown as a toast on the main thread.
        runOnUiThread(() -> showToast(errorMsg));
    }

    FindLastMonitorPresenter findLastMonitorPresenter;
    AddMonitorPresenter addMonitorPresenter;

    /**
     * Result code 301 and the original Intent are returned to the launching screen before this one
     * closes.
     */
    @Override
    public void addMonitorSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast("填报成功");
            setResult(301, getIntent());
            finish();
        });
    }

}
