/*
 * Shows one indoor repair record fetched by its id. initView reads the "id" extra, initData hands
 * it to QueryRepairByIdPresenter, and the presenter answers through queryRepairByIdSuccess or
 * showError. The success callback fills two blocks: the report (type, place, text, creation time,
 * visit window, pictures) and the handling (status, time, description, pictures). Each picture
 * field holds several names joined by "-", and each is split into a list whose rows open a
 * full-screen preview.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.TheRepairImageAdapter;
import io.dcloud.ldcyl.mvp.queryRepairById.QueryRepairByIdPresenter;
import io.dcloud.ldcyl.mvp.queryRepairById.QueryRepairByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.view.NoScrollListview;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Indoor repair details (the indoor version of PublicTheRepairInfoActivity, also showing the
 * visit time)
 */
public class IndoorTheRepairInfoActivity extends BaseActivity implements QueryRepairByIdView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_indoor_the_repair_info_tv_type)
    TextView tvType;
    @BindView(R.id.activity_indoor_the_repair_info_tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.activity_indoor_the_repair_info_tv_doorstep)
    TextView tvDoorstep;
    @BindView(R.id.activity_indoor_the_repair_info_tv_address)
    TextView tvAddress;
    @BindView(R.id.activity_indoor_the_repair_info_tv_describe1)
    TextView tvDescribe1;
    @BindView(R.id.activity_indoor_the_repair_info_no_scroll_lv1)
    NoScrollListview noScrollListview1;
    @BindView(R.id.activity_indoor_the_repair_info_tv_result)
    TextView tvResult;
    @BindView(R.id.activity_indoor_the_repair_info_tv_datetime2)
    TextView tvDatetime2;
    @BindView(R.id.activity_indoor_the_repair_info_tv_describe2)
    TextView tvDescribe2;
    @BindView(R.id.activity_indoor_the_repair_info_no_scroll_lv2)
    NoScrollListview noScrollListview2;

    /**
     * Set in initView from the intent extras and read in initData, so initView must run first or
     * the query is sent with an empty id.
     */
    private String id = "";

    QueryRepairByIdPresenter queryRepairByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indoor_the_repair_info;
    }

    @Override
    public void initView() {
        // The activity must be started with extras; if the "id" key is missing, the field becomes
        // null.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "室内报修详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryRepairByIdPresenter = new QueryRepairByIdPresenter();
        queryRepairByIdPresenter.attachView(this);
        queryRepairByIdPresenter.queryRepairById(id);
    }

    @Override
    public void queryRepairByIdSuccess(ExtendMap<String, Object> result) {
        // Every view update is posted to the UI thread, so the presenter may deliver the result on
        // any thread.
        runOnUiThread(() -> {
            tvType.setText(result.getString("classifyName"));
            tvAddress.setText(result.getString("repairPlace"));
            tvDescribe1.setText(result.getString("context"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createTime is a string of epoch milliseconds, formatted with the pattern above in
            // the device's default time zone; the same formatter is reused for dealTime.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("createTime")))));
            // Stored as "date&window" by IndoorTheRepairActivity.
            String doorstepRange = result.getString("doorstepRange");
            if (!TextUtils.isEmpty(doorstepRange)) {
                // Every "&" becomes a space, so "A&B" shows as "A B"; an empty value leaves the
                // view with its layout text.
                tvDoorstep.setText(doorstepRange.replace("&", " "));
            }
            String images = result.getString("images");
            if (!TextUtils.isEmpty(images)) {
                // A value such as "a.jpg-b.jpg" yields two rows, with a.jpg at position 0 and
                // b.jpg at position 1.
                final String[] tempImages1 = images.split("-");
                if (tempImages1.length > 0) {
                    noScrollListview1.setAdapter(new TheRepairImageAdapter(IndoorTheRepairInfoActivity.this, tempImages1));
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        // The listener captures the array, so tapping row 1 opens the preview at
                        // b.jpg over the whole list.
                        ImagePreviewTools.showPreview(IndoorTheRepairInfoActivity.this, position, Arrays.asList(tempImages1));
                    });
                }
            }
            // "0" means in progress, "1" done and "2" not handled; any other value leaves the
            // result text and colour as laid out.
            switch (result.getString("status")) {
                case "0":
                    tvResult.setText("处理中");
                    tvResult.setTextColor(Color.parseColor("#FE525B"));
                    break;
                case "1":
                    tvResult.setText("处理完成");
                    tvResult.setTextColor(Color.parseColor("#1AA946"));
                    // Only a finished record has its handling time read and shown; for "0" and "2"
                    // the second time view keeps its layout text.
                    tvDatetime2.setText(sdf.format(new Date(Long.parseLong(result.getString("dealTime")))));
                    break;
                case "2":
                    tvResult.setText("不处理");
                    tvResult.setTextColor(Color.parseColor("#363636"));
                    break;
            }
            tvDescribe2.setText(result.getString("dealDesc"));
            String dealImgs = result.getString("dealImgs");
            if (!TextUtils.isEmpty(dealImgs)) {
                // Uses the same "-" splitting and tap-to-preview as the report pictures, applied
                // to the handling pictures.
                final String[] tempImages2 = dealImgs.split("-");
                if (tempImages2.length > 0) {
                    noScrollListview2.setAdapter(new TheRepairImageAdapter(IndoorTheRepairInfoActivity.this, tempImages2));
                    noScrollListview2.setOnItemClickListener((parent, view, position, id) -> {
                        ImagePreviewTools.showPreview(IndoorTheRepairInfoActivity.this, position, Arrays.asList(tempImages2));
                    });
                }
            }
        });
    }

    /**
     * No loading indicator is shown for this query.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }
}
