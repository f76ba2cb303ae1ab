/*
 * Shows one image full-size under a fixed title: the "banner" extra, a file name, is appended to
 * the static-files base URL and loaded into ivCover with Glide.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

public class SimpleImageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_image;
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        String banner = bundle.getString("banner");

        setToolbar(toolbar, tvTitle, "图片详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // No placeholder or error image is set on this request.
        Glide.with(this).load("https://static.files.example/" + banner).into(ivCover);
    }
}
