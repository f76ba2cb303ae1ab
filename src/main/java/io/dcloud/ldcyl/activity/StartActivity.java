/*
 * Shows a splash screen for one second, then hands off to ADActivity. initView starts an
 * AlphaAnimation whose alpha stays at 1.0, so nothing changes on screen and it serves only as a
 * one-second timer on clBg. Meanwhile initData asks BannerListPresenter for a banner list, and
 * bannerSuccess stores the first entry's path in bannerPath. When the timer ends, the type and id
 * query parameters of the launching URI are copied into static fields of CSGXApplication, and the
 * current bannerPath is passed on in a Bundle.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.util.List;

public class StartActivity extends BaseActivity implements BannerListView {
    ConstraintLayout clBg;

    /**
     * Starts empty and is set only by bannerSuccess; if no reply has arrived when the animation
     * ends, ADActivity gets the empty string.
     */
    private String bannerPath = "";

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setFillAfter(true);
        //动画监听 -- 动画播放完毕跳转到下个界面
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation paramAnonymousAnimation) {
            }

            // Runs on the main thread when the one-second timer expires; the activity finishes
            // right after forwarding.
            public void onAnimationEnd(Animation animation) {
                boolean isFirstRun = getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
                //判断是否有url过来
                if (getIntent().getData() != null) {
                    Uri uri = getIntent().getData();
                    String result = uri.getQuery();
                    // Only a URI with a non-empty query string sets the temp fields; ?type=x&id=5
                    // stores "x" and "5", while a missing parameter stores null.
                    if (!TextUtils.isEmpty(result)) {
                        String type = uri.getQueryParameter("type");
                        String id = uri.getQueryParameter("id");

                        CSGXApplication.tempType = type;
                        CSGXApplication.tempId = id;
                        showToast("正在打开页面");
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("banner_path", bannerPath);
                forward(ADActivity.class, bundle);
                finish();
            }

            public void onAnimationRepeat(Animation paramAnonymousAnimation) {
            }
        });
        clBg.startAnimation(alphaAnimation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("7");
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty list, or a first entry with an empty banner value, leaves bannerPath
            // unchanged; only index 0 is ever read.
            if (result == null || result.size() == 0) {
                return;
            }
            ExtendMap<String, Object> map = result.get(0);
            if (TextUtils.isEmpty(map.getString("banner"))) {
                return;
            }
            bannerPath = map.getString("banner");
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
}
