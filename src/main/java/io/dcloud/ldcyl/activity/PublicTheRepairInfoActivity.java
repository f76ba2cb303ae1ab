/*
 * Shows one public-area repair report fetched by id. initView stores the "id" extra, then initData
 * attaches this activity to a new QueryRepairByIdPresenter and asks for that id, so the id must
 * already be read when initData runs. The presenter answers through queryRepairByIdSuccess or
 * showError, and both move to the UI thread before touching views. The success path fills the
 * report fields, the status label, the handling fields and two image lists, each built from a
 * dash-separated name string.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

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
 * 公区报修详情
 */

public class PublicTheRepairInfoActivity extends BaseActivity implements QueryRepairByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvType;
    TextView tvDatetime;
    TextView tvAddress;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;
    TextView tvResult;
    TextView tvDatetime2;
    TextView tvDescribe2;
    NoScrollListview noScrollListview2;

    /**
     * Empty until initView copies the "id" extra here; the query in initData sends whatever this
     * holds.
     */
    private String id = "";

    QueryRepairByIdPresenter queryRepairByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_the_repair_info;
    }

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "公区报修详情");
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
        // Every view write below runs inside runOnUiThread, whichever thread the presenter calls
        // back on.
        runOnUiThread(() -> {
            tvType.setText(result.getString("classifyName"));
            tvAddress.setText(result.getString("repairPlace"));
            tvDescribe1.setText(result.getString("context"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createTime is read as a string of epoch milliseconds and shown in the device time
            // zone as yyyy-MM-dd HH:mm:ss; a value that is not a whole number makes Long.parseLong
            // throw NumberFormatException.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("createTime")))));
            String images = result.getString("images");
            if (!TextUtils.isEmpty(images)) {
                // Names are separated by "-": "a.jpg-b.jpg" gives two rows. A string made only of
                // dashes splits to an empty array, which the length check below skips, so the list
                // gets no adapter.
                final String[] tempImages1 = images.split("-");
                if (tempImages1.length > 0) {
                    noScrollListview1.setAdapter(new TheRepairImageAdapter(PublicTheRepairInfoActivity.this, tempImages1));
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        String coverImg = tempImages1[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.example/" + coverImg);
                        // The preview gets the raw names from the split and the tapped row index,
                        // so tapping the second row of "a.jpg-b.jpg" opens it at index 1.
                        ImagePreviewTools.showPreview(PublicTheRepairInfoActivity.this, position, Arrays.asList(tempImages1));
                    });
                }
            }
            // Status "0", "1" and "2" pick the label and its colour; any other value matches no
            // case and leaves tvResult as the layout set it.
            switch (result.getString("status")) {
                case "0":
                    tvResult.setText("处理中");
                    tvResult.setTextColor(Color.parseColor("#FE525B"));
                    break;
                case "1":
                    tvResult.setText("处理完成");
                    tvResult.setTextColor(Color.parseColor("#1AA946"));
                    // Only a finished report shows dealTime, parsed and formatted like createTime;
                    // other statuses leave tvDatetime2 untouched.
                    tvDatetime2.setText(sdf.format(new Date(Long.parseLong(result.getString("dealTime")))));
                    break;
                case "2":
                    tvResult.setText("不处理");
                    tvResult.setTextColor(Color.parseColor("#363636"));
                    break;
            }
            tvDescribe2.setText(result.getString("dealDesc"));
            // The handling images go through the same split, check and preview steps as the report
            // images, feeding the second list.
            String dealImgs = result.getString("dealImgs");
            if (!TextUtils.isEmpty(dealImgs)) {
                final String[] tempImages1 = dealImgs.split("-");
                if (tempImages1.length > 0) {
                    noScrollListview2.setAdapter(new TheRepairImageAdapter(PublicTheRepairInfoActivity.this, tempImages1));
                    noScrollListview2.setOnItemClickListener((parent, view, position, id) -> {
                        String coverImg = tempImages1[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.example/" + coverImg);
                        ImagePreviewTools.showPreview(PublicTheRepairInfoActivity.this, position, Arrays.asList(tempImages1));
                    });
                }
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
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }
}
