/*
 * Shows the detail of one record chosen by the "id" extra. initView reads the id and styles the
 * toolbar and status bar. initData then creates a presenter, attaches this activity as its view
 * and requests the record. The success callback is wrapped in runOnUiThread, and there it fills
 * the contact labels, builds banner image URLs from the "adjunct" field, shows either the banner
 * or the fallback layout, and renders the "points" and "content" HTML. The view fields are filled
 * in by TechnologyScreenActivity_ViewBinding, not by this class.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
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
import com.zzhoujay.richtext.RichText;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryCSTADById.QueryCSTADByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCSTADById.QueryCSTADByIdView;
import io.dcloud.ldcyl.tools.MyImageLoader4;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TechnologyScreenActivity extends BaseActivity implements QueryCSTADByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;
    TextView tvProjectTitle;
    RelativeLayout rlBg;
    TextView tvGeneral;
    TextView tvExploitingEntity;
    TextView tvOfficeSpace;
    TextView tvContacts;
    TextView tvContactMobile;
    TextView tvIntro;
    LinearLayout llLayout;

    /**
     * One loader instance is kept for the activity and handed to the banner in initBanner, which
     * uses it to display each image path.
     */
    MyImageLoader4 imageLoader = new MyImageLoader4();

    /**
     * Record id from the launching Intent; initData passes it to the query, so it has to be set
     * before initData runs.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technology_screen;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the Intent carries no extras, so the launching screen must
        // supply an "id" extra.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        setToolbar(toolbar, tvTitle, "科技成果库详情");
        // 设置状态栏字体为暗色
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Sets up RichText's cache directory before initShowText renders any HTML into the text
        // views.
        RichText.initCacheDir(this);
    }

    /**
     * Click handler that the view binding attaches to the back icon; finishing returns to the
     * previous screen.
     */
    public void ivBack(View v) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Attaching before the query lets the presenter deliver queryCSTADByIdSuccess or showError
        // back to this activity.
        QueryCSTADByIdPresenter queryCSTADByIdPresenter=new QueryCSTADByIdPresenter();
        queryCSTADByIdPresenter.attachView(this);
        queryCSTADByIdPresenter.queryCSTADById(id);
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
    public void queryCSTADByIdSuccess(ExtendMap<String, Object> result) {
        // Everything below touches views, so it is posted to the main thread.
        runOnUiThread(() -> {
            // Each label shows its own field, as on FinancialProductsActivity; a missing one is "".
            tvExploitingEntity.setText(result.getString("exploitingEntity"));
            tvOfficeSpace.setText(result.getString("officeSpace"));
            tvContacts.setText(result.getString("contacts"));
            tvContactMobile.setText(result.getString("contactMobile"));
            List<String> pictureList = new ArrayList<>();
            // The "adjunct" field holds image names joined by "-": for "a.jpg-b.png" the split
            // gives two names, and each gets the fixed static-asset base prepended to become one
            // banner URL. An empty or null field leaves the list empty, and a name that itself
            // contains "-" is cut into pieces.
            String tempPictureList = result.getString("adjunct");
            if (!TextUtils.isEmpty(tempPictureList)) {
                String[] images = tempPictureList.split("-");
                for (int i = 0; i < images.length; i++) {
                    String tempStr = images[i];
                    pictureList.add("https://static.assets.example/" + tempStr);
                }
            }
            tvProjectTitle.setText(result.getString("title"));
            // With at least one image the banner container is shown and the fallback layout
            // hidden, and with none the reverse, so initBanner never gets an empty list.
            if (pictureList.size() > 0) {
                initBanner(pictureList);
                llLayout.setVisibility(View.GONE);
                rlBg.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.VISIBLE);
                rlBg.setVisibility(View.GONE);
            }
            initShowText(result.getString("points"), tvGeneral);
            initShowText(result.getString("content"), tvIntro);
        });
    }

    /**
     * Strips every tab and newline so whitespace in the source HTML adds no breaks. RichText then
     * parses what remains and places it into the given TextView. showText must not be null,
     * because replace is called on it directly.
     */
    private void initShowText(String showText, TextView tvInfo) {
        String tempStr = showText.replace("\t", "");
        tempStr = tempStr.replace("\n", "");
        RichText.fromHtml(tempStr).into(tvInfo);

    }


    /**
     * Sets the banner to auto-play every 3500 ms with the shared imageLoader and hands over
     * listPath, which the caller guarantees is non-empty.
     */
    private void initBanner(List<String> listPath) {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        mBanner.setDelayTime(3500);
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        mBanner.setIndicatorGravity(6);
        //设置图片集合
        mBanner.setImages(listPath);
        //设置banner点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            // Clicks on a banner page are accepted and ignored.
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }
}
