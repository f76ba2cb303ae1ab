/*
 * Shows one project article. initData reads the "id" extra and asks QueryMajorProjectByIdPresenter
 * for that record. queryMajorProjectByIdSuccess then fills the title, date, source, cover image
 * and HTML body on the UI thread. The body is wrapped in an html/body shell and drawn in a WebView
 * whose text zoom starts at CSGXApplication.textZoom and can be changed later from the bottom bar.
 * setBottomFun wires the four bottom-bar buttons and sends collection changes back into
 * isCollection.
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
import io.dcloud.ldcyl.mvp.queryMajorProjectById.QueryMajorProjectByIdPresenter;
import io.dcloud.ldcyl.mvp.queryMajorProjectById.QueryMajorProjectByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChainProjectInfoActivity extends BaseActivity implements QueryMajorProjectByIdView {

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


    /**
     * Type code handed to setBottomFun together with the record id, so the bottom bar knows which
     * kind of item it acts on.
     */
    private final String INFO_TYPE = "11";

    /**
     * Record id from the launching intent. It stays "" until initData runs and is reused when the
     * bottom bar is set up.
     */
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "资讯详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        WebSettings webSettings = mWebView.getSettings();
        // Applies the app-wide zoom before any content loads, so a size chosen on another screen
        // carries over to this one.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // put an "id" extra.
        id = getIntent().getExtras().getString("id");
        queryMajorProjectByIdPresenter = new QueryMajorProjectByIdPresenter();
        queryMajorProjectByIdPresenter.attachView(this);
        // Success arrives through queryMajorProjectByIdSuccess, which wraps its work in
        // runOnUiThread because the callback may come off the main thread.
        queryMajorProjectByIdPresenter.queryMajorProjectById(id);
    }

    QueryMajorProjectByIdPresenter queryMajorProjectByIdPresenter;

    @Override
    public void queryMajorProjectByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Keeps the server's collection flag (0 means not collected) so the bottom bar starts
            // in the right state.
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a numeric string of epoch milliseconds. Long.parseLong throws
            // NumberFormatException on null or non-digit text. The result is shown as
            // year-month-day only, for example "2021-03-05".
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));

            // Rounds the cover's corners by 10 pixels. Only this transform is passed to Glide
            // through apply(options).
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            // The cover path is appended to a fixed host. An empty coverImg still starts a load of
            // the bare host, and the view is then hidden below.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.example/" + result.getString("coverImg"));
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            requestBuilder.apply(options)
                    .into(ivCover)
            ;

            // Hides the cover slot when the record has no image, so no empty gap stays above the
            // title.
            if (TextUtils.isEmpty(result.getString("coverImg"))) {
                ivCover.setVisibility(View.GONE);
            }

            String content = result.getString("content");

            // The server content is an HTML fragment. Putting it inside a body tag gives the
            // WebView a full document to render.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");

            stringBuffer.append(content);

            stringBuffer.append(
                    "</body>\n" +
                            "</html>"
            );

            content = stringBuffer.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // The page is loaded as a string, not from a URL. With a null base URL, relative links
            // or image paths in the content have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, content, mimeType, enCoding, null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // The bar shows the partial percentage while the page loads and disappears
                    // once the WebView reports 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String title = result.getString("title");
            String remark = result.getString("remark");

            // Null title or remark values become "" so the bottom bar never receives null text.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title
                    , TextUtils.isEmpty(remark) ? "" : remark,
                    llBack,
                    llShare,
                    llAa,
                    llLink,
                    new BottomFunCallback() {

                        @Override
                        public void onBack() {
                            finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int newTextZoom) {
                            // The zoom comes from the bottom bar's text-size control and applies
                            // only to this WebView's settings.
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(newTextZoom);
                        }

                        @Override
                        public void onLink(String link) {
                            centerToast("复制成功");
                        }

                    }, isCollectionBack -> {
                        // The new flag replaces the stored one, so later toggles start from the
                        // current state. A value of 0 means the item was just uncollected.
                        isCollection = isCollectionBack;
                        if (isCollectionBack == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });

        });
    }

    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }


}
