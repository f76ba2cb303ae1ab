/*
 * Shows one supply or demand post, fetched by the id passed in the intent extras. initData asks
 * QueryDemandInformationByIdPresenter for the post, and queryDemandInformationByIdSuccess fills
 * the views on the UI thread. It shows an image carousel when the post has images and a plain
 * layout otherwise. Tapping the phone number asks for confirmation and places a call, requesting
 * CALL_PHONE first if that permission is missing. SupplyDemandInfoActivity_ViewBinding wires the
 * view fields and both click handlers.
 */
package io.dcloud.ldcyl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryDemandInformationById.QueryDemandInformationByIdPresenter;
import io.dcloud.ldcyl.mvp.queryDemandInformationById.QueryDemandInformationByIdView;
import io.dcloud.ldcyl.tools.MyImageLoader4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupplyDemandInfoActivity extends BaseActivity implements QueryDemandInformationByIdView {
    LinearLayout llLayout;
    Toolbar toolbar;
    TextView tvTitle;
    RelativeLayout rlBg;
    Banner mBanner;
    TextView tvTextTitle;
    TextView tvPerson;
    TextView tvTel;
    TextView tvAddress;
    TextView tvDatetime;
    TextView tvContent;

    QueryDemandInformationByIdPresenter queryDemandInformationByIdPresenter;
    /**
     * Handed to the Banner in initBanner to load each image URL.
     */
    MyImageLoader4 imageLoader = new MyImageLoader4();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_demand_info;
    }

    public void ivBack(View view) {
        finish();
    }

    /**
     * Reads the number back from tvTel, so it dials whatever the last reply put there; an empty
     * field shows no dialog.
     */
    public void tvCall(View view) {
        String phoneNumber = tvTel.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // Only the positive button acts; 取消 just closes the dialog.
        builder.setPositiveButton("拨号", (dialog, which) -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The user taps 拨号 again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "供需信息详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent must carry extras with an id; without an extras bundle, getExtras returns
        // null and this line throws.
        String id = getIntent().getExtras().getString("id");
        queryDemandInformationByIdPresenter = new QueryDemandInformationByIdPresenter();
        queryDemandInformationByIdPresenter.attachView(this);
        queryDemandInformationByIdPresenter.queryDemandInformationById(id);
    }

    @Override
    public void queryDemandInformationByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            List<String> pictureList = new ArrayList<>();
            String tempPictureList = result.getString("images");
            if (!TextUtils.isEmpty(tempPictureList)) {
                // The images value is a "-"-separated list of names, and each name is prefixed
                // with the image base URL; "a.jpg-b.jpg" gives two URLs, one per banner page.
                String[] images = tempPictureList.split("-");
                String tempStr;
                for (int i = 0; i < images.length; i++) {
                    tempStr = images[i];
                    pictureList.add("https://images.example/" + tempStr);
                }
            }
            // With at least one image, the banner container rlBg is shown and llLayout hidden;
            // with none, the reverse.
            if (pictureList.size() > 0) {
                //有图片
                initBanner(pictureList);
                llLayout.setVisibility(View.GONE);
                rlBg.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.GONE);
            }

            tvTextTitle.setText(result.getString("title"));
            tvPerson.setText(result.getString("issuer"));
            tvTel.setText(result.getString("contactNumber"));
            tvAddress.setText(result.getString("address"));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // createTime must be a decimal string of epoch milliseconds; it is shown as yyyy-MM-dd
            // in the device's default time zone, and a null or non-numeric value makes parseLong
            // throw.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("createTime")))));
            tvContent.setText(result.getString("intro"));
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

    }

    /**
     * Configures the carousel and starts it with the given URLs; style and indicator gravity are
     * passed as int codes, and the empty click handler means tapping an image does nothing.
     */
    private void initBanner(List<String> listPath) {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        mBanner.setDelayTime(3500);
        //设置是否自动轮播（不设置则没有轮播）
        mBanner.isAutoPlay(true);
        //设置指示器的位置
        mBanner.setIndicatorGravity(6);
        //设置图片网址或地址的集合
        mBanner.setImages(listPath);
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }
}
