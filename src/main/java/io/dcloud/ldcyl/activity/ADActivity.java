/*
 * Runs a splash advertisement screen. initView shows a banner passed in the launch extras, and
 * initData requests banner list "7" and starts a 5-second countdown that ends by forwarding to
 * MainActivity. If the request returns a usable first banner, bannerSuccess replaces the image and
 * makes it clickable. A click routes by the banner's type to an image viewer, an external link or
 * a detail screen chosen by onBannerToActivity. Every exit goes through onGotoMain, which cancels
 * the timer and finishes this screen.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;

import java.util.List;

public class ADActivity extends BaseActivity implements BannerListView {


    ImageView ivAD;
    TextView tvSecond;


    private CountDownTimer timer;

    /**
     * Starts as an empty string so the emptiness check in initView is safe even if the extra is
     * absent.
     */
    String bannerPath = "";


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_d;
    }

    @Override
    public void initView() {

        // Shows the banner handed over by the launcher right away, so something is visible before
        // the banner request returns.
        bannerPath = getIntent().getExtras().getString("banner_path");

        if (!TextUtils.isEmpty(bannerPath)) {
            Glide.with(this).load("https://static.example/" + bannerPath).into(ivAD);
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        // The result arrives in bannerSuccess; a newer banner from the server replaces the image
        // loaded from bannerPath.
        bannerListPresenter.bannerList("7");

        // Counts down 5000 ms in 1000 ms steps. The label shows whole seconds: at 4300 ms left,
        // 4300 / 1000 is 4 in integer division, so it shows 4.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSecond.setText("" + (int) Math.ceil(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                // At the end of the countdown the label shows 0 and the app moves on to the main
                // screen without any user action.
                tvSecond.setText("0");
                onGotoMain(null);
            }
        }.start();
    }

    /**
     * This is the single exit path, also bound to the skip control. Cancelling the timer stops
     * onFinish from forwarding a second time after a manual skip. The null check covers calls made
     * before initData has created the timer.
     */
    public void onGotoMain(View view) {
        forward(MainActivity.class);
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here keeps onTick and onFinish from touching views or starting
        // MainActivity after this screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        // All view work is posted to the UI thread, so it does not matter which thread the
        // presenter calls back on.
        runOnUiThread(() -> {
            // With no banners, or a first banner with no image, the ad is skipped and the app goes
            // straight to the main screen.
            if (result == null || result.size() == 0) {
                onGotoMain(null);
                return;
            }
            ExtendMap<String, Object> bannerData = result.get(0);

            if (TextUtils.isEmpty(bannerData.getString("banner"))) {
                onGotoMain(null);
                return;
            }
            // Glide refuses to start a load for a destroyed activity, so the load is skipped if
            // the screen has already closed.
            if (!isDestroyed()) {
                Glide.with(this).load("https://static.example/" + bannerData.getString("banner")).into(ivAD);
            }

            ivAD.setOnClickListener(v -> {
                int type = bannerData.getInt("type");
                // Types other than 1 need a non-empty "link"; without one the click is ignored and
                // the countdown keeps running.
                if (type != 1) {
                    if (TextUtils.isEmpty(bannerData.getString("link"))) {
                        return;
                    }
                }

                // MainActivity is started and this screen finished before the ad target is opened,
                // so the target appears above the main screen.
                if (timer != null) {
                    onGotoMain(null);
                }

                switch (type) {
                    case 1:
                        // Type 1 opens the banner's "pictures" in SimpleImageActivity. If there
                        // are no pictures, it just goes to the main screen.
                        if (TextUtils.isEmpty(bannerData.getString("pictures"))) {
                            onGotoMain(null);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("banner", bannerData.getString("pictures"));
                        forward(SimpleImageActivity.class, bundle);
                        break;
                    case 2:
                        // Type 2 hands the link to any app that can view the URI, usually a
                        // browser.
                        String link = bannerData.getString("link");
                        Uri uri = Uri.parse(link);
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(uri);
                        startActivity(it);
                        break;
                    case 3:
                        // Type 3 treats "link" as the id of an in-app item and "linkModel" as its
                        // kind.
                        int linkModel = bannerData.getInt("linkModel");
                        String eventID = bannerData.getString("link");

                        onBannerToActivity(linkModel, eventID);
                        break;
                }
            });
        });


    }

    @Override
    public void showLoading(String showMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Maps linkModel to a target screen and its "type" extra: 1, 2, 4 and 7 go to
     * WorkDynamicInfoActivity with types "1", "2", "4" and "6"; 3 and 5 go to
     * NotificationInfoActivity with "3" and "8"; 6 goes to ActivityInfoActivity with "9". For
     * example, linkModel 5 opens NotificationInfoActivity with type "8". Other values open
     * nothing. The "site" extra is always "8".
     */
    private void onBannerToActivity(int linkModel, String eventID) {
        Bundle bundle = new Bundle();
        bundle.putString("id", eventID);
        bundle.putString("site", "8");
        switch (linkModel) {
            case 1:
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type", "2");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 3:
                bundle.putString("type", "3");
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type", "4");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 5:
                bundle.putString("type", "8");
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 6:
                bundle.putString("type", "9");
                forward(ActivityInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putString("type", "6");
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
        }
    }

}
