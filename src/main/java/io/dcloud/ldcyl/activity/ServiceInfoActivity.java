/*
 * Shows the details of one service organization, whose id arrives in the extras as "id". initView
 * sets the toolbar, reads that id and keeps llBg disabled. initData sends a single query by id,
 * and queryServiceOrgByIdSuccess fills in the logo, the texts and two image lists on the UI
 * thread, then enables llBg. The name, contact, phone, location and address it stores are read
 * later by onCallPhone and onToMap, which ServiceInfoActivity_ViewBinding attaches to the call
 * view and the address text. Until a reply arrives, those fields hold empty strings.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ServiceInfoAdapter;
import io.dcloud.ldcyl.mvp.queryServiceOrgById.QueryServiceOrgByIdPresenter;
import io.dcloud.ldcyl.mvp.queryServiceOrgById.QueryServiceOrgByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.view.NoScrollListview;

import java.util.Arrays;

public class ServiceInfoActivity extends BaseActivity implements QueryServiceOrgByIdView {

    /**
     * These views are filled in by ServiceInfoActivity_ViewBinding, which writes each field
     * directly and sets it back to null on unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    LinearLayout llBg;
    ImageView ivLogo;
    TextView tvEntName;
    TextView tvIntro;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;
    NoScrollListview noScrollLv1;
    NoScrollListview noScrollLv2;
    TextView tvProvide;

    String infoId = "";
    /**
     * Copied from the reply and kept for the dial and map actions; the empty default is what those
     * actions see before the reply.
     */
    private String orgName = "";
    private String name = "";
    private String phone = "";
    private String location = "";
    private String address = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "便民服务详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        Bundle bundle = getIntent().getExtras();
        infoId = bundle.getString("id");

        // llBg stays inert until the reply has filled in the page; the success callback enables it
        // again as its last step.
        llBg.setEnabled(false);
        llBg.setClickable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        QueryServiceOrgByIdPresenter queryServiceOrgByIdPresenter = new QueryServiceOrgByIdPresenter();
        queryServiceOrgByIdPresenter.attachView(this);
        queryServiceOrgByIdPresenter.queryServiceOrgById(infoId);
    }

    @Override
    public void queryServiceOrgByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Corner radius in pixels on the logo bitmap; for example, a square 360 px logo with a
            // 180 px radius comes out as a circle.
            int radius = 180;
            RoundedCorners roundedCorners = new RoundedCorners(radius);
            // The logo field is a file name appended to the fixed static-files base URL; the
            // request is given only the rounded-corner transform.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.files.example/" + result.getString("logo"));
            RequestOptions override = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
            requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivLogo);
            orgName = result.getString("orgName");
            tvEntName.setText(orgName);
            tvIntro.setText(result.getString("introduction"));
            name = result.getString("contacts");
            tvName.setText(name);
            phone = result.getString("contactMobile");
            tvTel.setText(phone);

            address = result.getString("address");
            tvAddress.setText(address);
            location = result.getString("location");
            // location is not shown on this screen; it is kept only to pass on to the map screen.
            tvProvide.setText("本商品(服务)由" + orgName + "提供");

            // Image names come joined by "-" in one string; for example, "a.jpg-b.jpg" gives two
            // list rows.
            String infoImgs = result.getString("infoImgs");
            if (!TextUtils.isEmpty(infoImgs)) {
                String[] tempImages1 = infoImgs.split("-");

                // A non-empty string can still split into nothing: "--" yields an empty array
                // because trailing empty pieces are dropped, and then no adapter is set.
                if (tempImages1.length > 0) {
                    noScrollLv1.setAdapter(new ServiceInfoAdapter(this, tempImages1));
                    noScrollLv1.setOnItemClickListener((parent, view, position, id) -> {
                        String coverImg = tempImages1[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.files.example/" + coverImg);
                        // The preview gets the raw names from the split, with the tapped position
                        // as its starting index.
                        ImagePreviewTools.showPreview(ServiceInfoActivity.this, position, Arrays.asList(tempImages1));
                    });
                }
            }

            String paperImgs = result.getString("paperImgs");

            if (!TextUtils.isEmpty(paperImgs)) {
                String[] tempImages2 = paperImgs.split("-");

                if (tempImages2.length > 0) {
                    noScrollLv2.setAdapter(new ServiceInfoAdapter(this, tempImages2));
                    noScrollLv2.setOnItemClickListener((parent, view, position, id) -> {
                        String coverImg = tempImages2[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.files.example/" + coverImg);
                        ImagePreviewTools.showPreview(ServiceInfoActivity.this, position, Arrays.asList(tempImages2));
                    });
                }
            }

            llBg.setEnabled(true);
            llBg.setClickable(true);
        });
    }

    /**
     * Bound to the call view's click. It returns early when phone is empty or null; otherwise
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call.
     */
    public void onCallPhone(View view) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        //跳转到拨号界面，同时传递电话号码
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    /**
     * Bound to the address text's click. It passes the five stored strings to StoreMapActivity as
     * they stand, so a tap before the reply sends empty strings.
     */
    public void onToMap(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orgName", orgName);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("location", location);
        bundle.putString("address", address);
        forward(StoreMapActivity.class, bundle);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
