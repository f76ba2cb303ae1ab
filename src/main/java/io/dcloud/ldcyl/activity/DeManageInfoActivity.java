/*
 * Shows the detail page of one regulation record. initData reads the record id from the intent,
 * attaches this activity to a QueryRegulationByIdPresenter and starts the query. When
 * queryRegulationByIdSuccess delivers the result map, the activity fills the title, date, source
 * and cover views and loads the HTML body into the WebView. It then wires the bottom bar through
 * setBottomFun, which handles back, share, text size, copy link and the collection toggle. The
 * inherited isCollection field is first set from the server result and is then overwritten by each
 * toggle.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryRegulationById.QueryRegulationByIdPresenter;
import io.dcloud.ldcyl.mvp.queryRegulationById.QueryRegulationByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeManageInfoActivity extends BaseActivity implements QueryRegulationByIdView {

    /**
     * Record id from the launching intent, used both for the query and as the id handed to
     * setBottomFun, so it must be set before the success callback runs.
     */
    String id;
    /**
     * Type code passed to setBottomFun alongside id; the notice screen passes "2" here instead.
     */
    private final String INFO_TYPE = "5";
    QueryRegulationByIdPresenter queryRegulationByIdPresenter;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view_bottom_info_function_ll_back)
    LinearLayout llBack;
    @BindView(R.id.view_bottom_info_function_ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_bottom_info_function_ll_aa)
    LinearLayout llAa;
    @BindView(R.id.view_bottom_info_function_ll_link)
    LinearLayout llLink;
    @BindView(R.id.activity_work_dynamic_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_work_dynamic_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_work_dynamic_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_work_dynamic_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_work_dynamic_info_webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        //设置标题
        setToolbar(toolbar, tvTitle, "管理办法");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // CSGXApplication.textZoom is applied as a WebView text zoom percentage, so 100 is normal
        // size and 150 is one and a half times.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() is dereferenced directly, so the intent must carry a bundle; id is null if
        // the "id" key is missing.
        id = getIntent().getExtras().getString("id");
        //请求管理办法详情
        queryRegulationByIdPresenter = new QueryRegulationByIdPresenter();
        // The view is attached before the query is sent so the presenter has a target when it
        // calls back.
        queryRegulationByIdPresenter.attachView(this);
        queryRegulationByIdPresenter.queryRegulationById(id);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void queryRegulationByIdSuccess(ExtendMap<String, Object> map) {
        // The presenter may call back off the main thread, so every view update is posted through
        // runOnUiThread.
        runOnUiThread(() -> {
            // Seeds the inherited collection flag from the server; the toggle callback below later
            // replaces it.
            isCollection = map.getInt("isCollection");
            tvArticleTitle.setText(map.getString("title"));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be an epoch-millisecond string, or parseLong throws; for example
            // "86400000" prints as 1970-01-02 in a UTC device time zone.
            tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(map.getString("updateTime")))));

            tvSource.setText(map.getString("source"));

            // Glide rounds the cover bitmap's corners with a 10-pixel radius.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            RequestBuilder<Drawable> load = Glide.with(this).load("https://files.example/" + map.getString("coverimg"));

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)//等待时的图片
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            load.apply(options).into(ivCover);
            // An empty or null coverimg hides the image view, so no blank cover area is left on
            // the page.
            if (TextUtils.isEmpty(map.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }


            String txt = map.getString("content");
            StringBuffer sbf = new StringBuffer();
            // The server content is an HTML fragment, so it is wrapped in html and body tags
            // before loading.
            sbf.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sbf.append(txt);
            sbf.append("</body>\n" + "</html>");
            String sfTxt = sbf.toString();
            // With a null base URL the page loads as about:blank, so relative links or image paths
            // in the content do not resolve against any server.
            mWebView.loadDataWithBaseURL(null, sfTxt, "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // The bar stays visible while loading, for example at 40 for 40 percent, and
                    // is hidden once progress reaches 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });


            String title = map.getString("title");
            String digest = map.getString("remark");

            // A null or empty title or remark becomes "", so setBottomFun never receives null
            // text.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(digest) ? "" : digest, llBack, llShare, llAa, llLink, new BottomFunCallback() {

                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int size) {
                    WebSettings settings = mWebView.getSettings();
                    // size is used directly as the zoom percent; 120 renders text at 120 percent
                    // of its normal size.
                    settings.setTextZoom(size);
                }

                @Override
                public void onLink(String s) {
                    centerToast("复制成功");
                }
            }, state -> {
                // State 0 means the item was removed from the collection; any other value counts
                // as collected, and it is stored back so the page keeps the current state.
                isCollection = state;
                if (state == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });


        });
    }
}
