/*
 * Shows one volunteer team's details. initView reads the team id and name from the launching
 * intent's extras, puts the name in the toolbar title and styles the status bar. initData then
 * attaches a QueryTeamInfoByIdPresenter and requests that id, so it depends on initView having
 * stored id first. The presenter's success callback applies the returned map on the UI thread: the
 * adjunct value feeds an image carousel and the other keys fill the text views. Tapping the second
 * phone number opens the dialer, and tapping the open label expands the intro.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryTeamInfoById.QueryTeamInfoByIdPresenter;
import io.dcloud.ldcyl.mvp.queryTeamInfoById.QueryTeamInfoByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.tools.MyImageLoader4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TheVolunteerTeamInfoActivity extends BaseActivity implements QueryTeamInfoByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_the_volunteer_team_info_banner)
    Banner mBanner;
    @BindView(R.id.activity_the_volunteer_team_info_tv_intro)
    TextView tvIntro;
    @BindView(R.id.activity_the_volunteer_team_info_tv_open)
    TextView tvOpen;
    @BindView(R.id.activity_the_volunteer_team_info_tv_name)
    TextView tvName;
    @BindView(R.id.activity_the_volunteer_team_info_tv_tel)
    TextView tvTel;
    @BindView(R.id.activity_the_volunteer_team_info_tv_tel2)
    TextView tvTel2;
    @BindView(R.id.activity_the_volunteer_team_info_tv_address)
    TextView tvAddress;
    @BindView(R.id.activity_the_volunteer_team_info_tv_email)
    TextView tvEmail;

    private String id;
    /**
     * Raw image paths split from adjunct. The banner click handler previews these, not the
     * prefixed URLs, and checks them for null because they stay unset when adjunct is empty.
     */
    private String[] images;

    MyImageLoader4 imageLoader = new MyImageLoader4();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_volunteer_team_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        String name = bundle.getString("name");
        setToolbar(toolbar, tvTitle, name);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色,不然状态栏透明,无法显示图标
                .statusBarColor(R.color.white)  //状态栏颜色
                .statusBarDarkFont(true)               //状态栏字体和图标颜色是否为深色，不写默认为亮色
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        QueryTeamInfoByIdPresenter queryTeamInfoByIdPresenter = new QueryTeamInfoByIdPresenter();
        queryTeamInfoByIdPresenter.attachView(this);
        queryTeamInfoByIdPresenter.queryTeamInfoById(id);
    }

    /**
     * One background view per image, filled by initBanner; onPageSelected indexes into this list
     * by page position.
     */
    List<View> viewIndicator = new ArrayList<>();

    private void initBanner(List<String> listPath) {

        // The indicator layouts are inflated without a parent, and only their background views are
        // kept.
        for (int i = 0; i < listPath.size(); i++) {
            View view = View.inflate(this, R.layout.view_indicator, null);
            View viewBg = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(viewBg);
        }

        //设置banner样式
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(imageLoader);

        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);

        //设置轮播间隔并开启自动轮播
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);

        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        //设置图片集合
        mBanner.setImages(listPath);

        //设置点击事件
        mBanner.setOnBannerListener(position -> {
            // The preview receives the raw paths in the same order as the banner images built from
            // them, and it opens at the tapped position.
            if (null != images && images.length > 0) {
                ImagePreviewTools.showPreview(this, position, Arrays.asList(images));
            }
        });

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every indicator is first reset to the unselected shape, and then the one at the
                // selected index is highlighted. For example, with three images and page 1
                // selected, indicators 0 and 2 get shape_indicator_over_un and indicator 1 gets
                // shape_indicator_over.
                for (int n = 0; n < viewIndicator.size(); n++) {
                    viewIndicator.get(n).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void queryTeamInfoByIdSuccess(ExtendMap<String, Object> map) {
        runOnUiThread(() -> {
            String adjunct = map.getString("adjunct");
            // A null or empty adjunct hides the carousel and leaves images null.
            if (TextUtils.isEmpty(adjunct)) {
                mBanner.setVisibility(View.GONE);
            } else {
                // 多张图片路径以"-"分隔
                images = adjunct.split("-");
                List<String> imageList = new ArrayList<>();
                for (String url : images) {
                    imageList.add("https://static.assets.example/" + url);
                }
                initBanner(imageList);
            }

            tvIntro.setText(map.getString("content"));
            // The listener raises the intro's limit to 20 lines and hides the open label, so
            // expanding works once per screen.
            tvOpen.setOnClickListener(view -> {
                tvIntro.setMaxLines(20);
                tvOpen.setVisibility(View.GONE);
            });
            tvName.setText(map.getString("contactor"));
            tvTel.setText(map.getString("contactMobile"));
            tvTel2.setText(map.getString("telephone"));
            // setFlags replaces all of the paint's flags with the underline flag, which is why
            // anti-aliasing is switched on again right after.
            TextPaint paint = tvTel2.getPaint();
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);   // 下划线
            paint.setAntiAlias(true);                    // 抗锯齿
            tvAddress.setText(map.getString("address"));
            tvEmail.setText(map.getString("email"));
        });
    }

    /**
     * The loading and error callbacks from the presenter do nothing, so a failed query leaves the
     * views as the layout defines them.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @OnClick({R.id.activity_the_volunteer_team_info_tv_tel2})
    public void onCall(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The number is read from the displayed text at the moment of the tap.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tvTel2.getText());
        intent.setData(data);
        startActivity(intent);
    }
}
