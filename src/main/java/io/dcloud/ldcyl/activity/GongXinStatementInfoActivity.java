package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.GongXinStatementInfoHAdapter;
import io.dcloud.ldcyl.adapter.GongXinStatementInfoVAdapter;
import io.dcloud.ldcyl.mvp.reportInfoByOrg.ReportInfoByOrgPresenter;
import io.dcloud.ldcyl.mvp.reportInfoByOrg.ReportInfoByOrgView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GongXinStatementInfoActivity extends BaseActivity implements ReportInfoByOrgView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_gong_xin_statement_info_recycler_view_h)
    RecyclerView recyclerViewH;
    @BindView(R.id.activity_gong_xin_statement_info_recycler_view_v)
    RecyclerView recyclerViewV;
    @BindView(R.id.activity_gong_xin_statement_info_iv_not)
    ImageView ivNot;

    GongXinStatementInfoHAdapter gongXinStatementInfoHAdapter;
    GongXinStatementInfoVAdapter gongXinStatementInfoVAdapter;
    ReportInfoByOrgPresenter reportInfoByOrgPresenter;

    private String orgId;
    private String selYear = "2020";
    private String lastMonth = "01";
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "查看报表详情");

        ArrayList<String> monthList = new ArrayList<>();
        monthList.add("01");
        monthList.add("02");
        monthList.add("03");
        monthList.add("04");
        monthList.add("05");
        monthList.add("06");
        monthList.add("07");
        monthList.add("08");
        monthList.add("09");
        monthList.add("10");
        monthList.add("11");
        monthList.add("12");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        // Requires an "orgId" extra; getExtras() is null when the activity is started with no
        // bundle, and this line then throws.
        orgId = getIntent().getExtras().getString("orgId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewH.setLayoutManager(linearLayoutManager);
        gongXinStatementInfoHAdapter = new GongXinStatementInfoHAdapter(this, monthList);
        recyclerViewH.setAdapter(gongXinStatementInfoHAdapter);

        // Tapping a month clears the detail list, requests that month of selYear and scrolls the
        // strip so the chosen month stays in view near the middle.
        gongXinStatementInfoHAdapter.setOnItemClickListener((adapter, view, position) -> {
            gongXinStatementInfoHAdapter.setCurSel(position);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();

            resultList.clear();
            gongXinStatementInfoVAdapter.notifyDataSetChanged();

            String selMon;
            // Zero-pads to two digits to match the "yyyy-MM" period, e.g. position 2 gives "03"
            // and, in 2020, the query "2020-03".
            if ((position + 1) < 10)
                selMon = "0" + (position + 1);
            else {
                selMon = "" + (position + 1);
            }
            reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + selMon);

            // The offsets below depend on a 12-item strip; 0 and 11 scroll to themselves because
            // no month lies beyond them.
            int n = gongXinStatementInfoHAdapter.getCurSel();
            switch (n) {
                case 0:
                case 11:
                    recyclerViewH.scrollToPosition(n);
                    break;
                case 1:
                    recyclerViewH.scrollToPosition(n - 1);
                    break;
                case 2:
                    recyclerViewH.scrollToPosition(n - 2);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    recyclerViewH.scrollToPosition(n - 1);
                    break;
                case 7:
                case 8:
                case 9:
                    recyclerViewH.scrollToPosition(n + 2);
                    break;
                case 10:
                    recyclerViewH.scrollToPosition(n + 1);
                    break;
            }

        });

        // Must run after the H adapter is created above, because it sets that adapter's selection.
        setMonth();

        recyclerViewV.setLayoutManager(new LinearLayoutManager(this));
        gongXinStatementInfoVAdapter = new GongXinStatementInfoVAdapter(this, resultList);
        recyclerViewV.setAdapter(gongXinStatementInfoVAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        reportInfoByOrgPresenter = new ReportInfoByOrgPresenter();
        reportInfoByOrgPresenter.attachView(this);

        // Initial request is the month and year that setMonth selected.
        reportInfoByOrgPresenter.reportInfoByOrg(orgId, selYear + "-" + lastMonth);
    }

    /**
     * Selects the month before the current one. In January it picks index 11 and the previous year;
     * otherwise lastMonth minus one, e.g. in March lastMonth is "02" and the index is 1. The year
     * is taken from the date of the previous month.
     */
    private void setMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
        String curMonth = sdf2.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat format = new SimpleDateFormat("MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar rolls the year back by itself, so January gives "12" here.
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();

        lastMonth = format.format(m);
        if (curMonth.equals("01") || curMonth.equals("1")) {
            curYear = String.valueOf(c.get(Calendar.YEAR));
            selYear = curYear;
            gongXinStatementInfoHAdapter.setCurSel(11);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();

            tvTitle.setText(selYear);
        } else {
            curYear = String.valueOf(c.get(Calendar.YEAR));
            selYear = curYear;
            gongXinStatementInfoHAdapter.setCurSel(Integer.parseInt(lastMonth) - 1);
            gongXinStatementInfoHAdapter.notifyDataSetChanged();
            tvTitle.setText(selYear);
        }

        int n = gongXinStatementInfoHAdapter.getCurSel();
        // Scrolls two items toward the centre: n = 7 scrolls to 5, n = 2 to 4; n = 5 or 6 takes
        // the first branch.
        if (n >= 5 && (n - 2) >0)
            recyclerViewH.scrollToPosition(n - 2);
        else if (n <= 6 && (n+2)<12)
            recyclerViewH.scrollToPosition(n + 2);
    }

    @Override
    public void showLoading(String loadingMsg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(()->{
            showToast(errorMsg);
            ivNot.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void reportInfoByOrgSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(()->{
            // Appends to the list; callers clear it first so each month shows only its own rows.
            resultList.addAll(result);
            gongXinStatementInfoVAdapter.setNewData(resultList);

            // The null test comes after addAll, so a null result has already thrown before
            // reaching it.
            if (result == null || result.size() == 0)
                ivNot.setVisibility(View.VISIBLE);
            else
                ivNot.setVisibility(View.GONE);
        });

    }
}
