/*
 * Shows one ledger record as a fixed grid of text fields. initData reads the "id" extra and asks
 * SelectStandingBookByIdPresenter for the record. selectStandingBookByIdSuccess then copies one
 * string per key from the result into each TextView on the UI thread. The fields are named
 * tvRow_Column after their place in the layout, and each is matched to a server key by its setText
 * call. The loading and error callbacks are empty, so a failed request leaves the grid as the
 * layout defines it.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.selectStandingBookById.SelectStandingBookByIdPresenter;
import io.dcloud.ldcyl.mvp.selectStandingBookById.SelectStandingBookByIdView;

public class ChainStandingInfoActivity extends BaseActivity implements SelectStandingBookByIdView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;



    @BindView(R.id.activity_work_dynamic_info_tv_title)
    TextView tvArticleTitle;


    /**
     * Row 1 of the grid. The keys assigned in selectStandingBookByIdSuccess show what each cell
     * holds.
     */
    @BindView(R.id.activity_chain_standing_info_tv_1_1)
    TextView tv1_1;


    @BindView(R.id.activity_chain_standing_info_tv_1_2)
    TextView tv1_2;

    @BindView(R.id.activity_chain_standing_info_tv_1_3)
    TextView tv1_3;

    @BindView(R.id.activity_chain_standing_info_tv_1_4)
    TextView tv1_4;


    @BindView(R.id.activity_chain_standing_info_tv_2_1)
    TextView tv2_1;


    @BindView(R.id.activity_chain_standing_info_tv_2_2)
    TextView tv2_2;

    @BindView(R.id.activity_chain_standing_info_tv_2_3)
    TextView tv2_3;

    @BindView(R.id.activity_chain_standing_info_tv_2_4)
    TextView tv2_4;

    @BindView(R.id.activity_chain_standing_info_tv_2_5)
    TextView tv2_5;

    @BindView(R.id.activity_chain_standing_info_tv_2_6)
    TextView tv2_6;


    @BindView(R.id.activity_chain_standing_info_tv_3_1)
    TextView tv3_1;


    @BindView(R.id.activity_chain_standing_info_tv_3_2)
    TextView tv3_2;

    @BindView(R.id.activity_chain_standing_info_tv_3_3)
    TextView tv3_3;


    @BindView(R.id.activity_chain_standing_info_tv_4_1)
    TextView tv4_1;


    @BindView(R.id.activity_chain_standing_info_tv_4_2)
    TextView tv4_2;

    @BindView(R.id.activity_chain_standing_info_tv_4_3)
    TextView tv4_3;


    @BindView(R.id.activity_chain_standing_info_tv_5_1)
    TextView tv5_1;


    @BindView(R.id.activity_chain_standing_info_tv_5_2)
    TextView tv5_2;

    @BindView(R.id.activity_chain_standing_info_tv_6_1)
    TextView tv6_1;

    @BindView(R.id.activity_chain_standing_info_tv_6_2)
    TextView tv6_2;

    @BindView(R.id.activity_chain_standing_info_tv_6_3)
    TextView tv6_3;

    @BindView(R.id.activity_chain_standing_info_tv_6_4)
    TextView tv6_4;

    /**
     * Record id taken from the intent in initData. It is "" before that.
     */
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_standing_info;
    }

    @Override
    public void initView() {
        // Sets the toolbar title to the fixed ledger-detail caption. The status bar is white with
        // dark icons so they stay readable.
        setToolbar(toolbar, tvTitle, "台账详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() is null when the launching intent has no extras, so callers must supply an
        // "id" string.
        id = getIntent().getExtras().getString("id");
        selectStandingBookByIdPresenter = new SelectStandingBookByIdPresenter();
        selectStandingBookByIdPresenter.attachView(this);
        // The reply comes back through selectStandingBookByIdSuccess. Nothing is drawn from data
        // before then.
        selectStandingBookByIdPresenter.selectStandingBookById(id);
    }

    SelectStandingBookByIdPresenter selectStandingBookByIdPresenter;

    @Override
    public void selectStandingBookByIdSuccess(ExtendMap<String, Object> result) {
        // All TextView updates run inside runOnUiThread because the presenter may call back on a
        // worker thread.
        runOnUiThread(() -> {
            // The record's industry name fills the title slot shared with the article layout.
            tvArticleTitle.setText(result.getString("industryName"));
            // Each value is shown as the raw string from the server, with no number formatting or
            // units added.
            tv1_1.setText(result.getString("signed"));
            tv1_2.setText(result.getString("totalPlannedInvestment"));
            tv1_3.setText(result.getString("secondaryMerchants"));
            tv1_4.setText(result.getString("toTotalPlannedInvestment"));
            tv2_1.setText(result.getString("worldFiveHundred"));
            tv2_2.setText(result.getString("worldInvestment"));
            tv2_3.setText(result.getString("chinaFiveHundred"));
            tv2_4.setText(result.getString("chinaInvestment"));
            tv2_5.setText(result.getString("privateFiveHundred"));
            tv2_6.setText(result.getString("privateInvestment"));
            tv3_1.setText(result.getString("newStart"));
            tv3_2.setText(result.getString("activeProject"));
            tv3_3.setText(result.getString("reserveProject"));
            tv4_1.setText(result.getString("nationalPlatform"));
            tv4_2.setText(result.getString("provincialPlatform"));
            tv4_3.setText(result.getString("municipalPlatform"));
            tv5_1.setText(result.getString("discussNumber"));
            tv5_2.setText(result.getString("discussProjectNumber"));
            tv6_1.setText(result.getString("discussProjectNumber"));
            tv6_2.setText(result.getString("industryDiscussNumber"));
            tv6_3.setText(result.getString("industryAllianceNumber"));
            tv6_4.setText(result.getString("industryInitiativeNumber"));
        });
    }


    /**
     * Loading, hiding and error callbacks are left empty, so this screen shows no spinner or error
     * message.
     */
    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

}
