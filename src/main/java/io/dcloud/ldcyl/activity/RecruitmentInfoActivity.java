/*
 * Shows one job-seeking post fetched by id and lets the user call its contact number. initData
 * reads the "id" extra that RecruitmentActivity passes on a list click and asks the presenter for
 * that post. queryJobInformationByIdSuccess fills the text views and loads the photo on the main
 * thread. onCall reads the number back out of tvTel, so there is only a number to call once the
 * reply has arrived.
 */
package io.dcloud.ldcyl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryJobInformationById.QueryJobInformationByIdPresenter;
import io.dcloud.ldcyl.mvp.queryJobInformationById.QueryJobInformationByIdView;

/**
 * @documentation 功能说明：求职详情
 */

public class RecruitmentInfoActivity extends BaseActivity implements QueryJobInformationByIdView {

    Toolbar toolbar;
    TextView tvTitle;
    TextView tvStation;
    TextView tvName;
    TextView tvStation2;
    TextView tvMoney;
    TextView tvTel;
    TextView tvAddress;
    TextView tvIntro;
    TextView tvResume;
    ImageView ivHead;
    QueryJobInformationByIdPresenter queryJobInformationByIdPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_info;
    }

    /**
     * Does nothing while tvTel is empty; otherwise it asks for confirmation. The dial button
     * checks CALL_PHONE at tap time and requests it with request code 1 if it is missing. The call
     * is placed only when the permission is already granted.
     */
    public void onCall(View view) {
        final String phoneNumber = tvTel.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("拨号", (dialog, which) -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The user taps 拨号 again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials straight away without showing the dialer, which is why the runtime
            // permission above is needed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "求职详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extras must hold an "id" string, which RecruitmentActivity puts in the bundle it
        // passes to forward.
        String id = getIntent().getExtras().getString("id");
        queryJobInformationByIdPresenter=new QueryJobInformationByIdPresenter();
        queryJobInformationByIdPresenter.attachView(this);
        queryJobInformationByIdPresenter.queryJobInformationById(id);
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

    @Override
    public void queryJobInformationByIdSuccess(ExtendMap<String, Object> result) {
        // The presenter's reply is moved to the UI thread before any view is touched.
        runOnUiThread(() ->{
            tvStation.setText(result.getString("station"));
            // RoundedCorners takes its radius in pixels, so the photo gets 10 px corners whatever
            // the screen density.
            RoundedCorners roundedCorners= new RoundedCorners(10);
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("https://static.images.example/"+result.getString("remake"));
            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);
            tvName.setText(result.getString("issuer"));
            tvStation2.setText(result.getString("station"));
            tvMoney.setText(result.getString("remuneration"));
            tvTel.setText(result.getString("contactNumber"));
            tvAddress.setText(result.getString("address"));
            // Four tab characters indent the start of the paragraph.
            tvIntro.setText("\t\t\t\t"+result.getString("intro"));
            // TextUtils.isEmpty covers both null and "", so a missing introduction shows only the
            // indent instead of the text "null".
            tvResume.setText("\t\t\t\t"+(TextUtils.isEmpty(result.getString("introduction"))?"":result.getString("introduction")));
        });
    }
}
