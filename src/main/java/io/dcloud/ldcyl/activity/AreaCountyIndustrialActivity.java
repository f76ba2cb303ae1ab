/*
 * Shows the detail page of one county area item, fetched by id through one of two presenters
 * chosen by the areaType extra: 0 uses the county-industrial query and 1 the park-tour query. Both
 * success callbacks lead into successResult. On the UI thread it fills the title, date, source and
 * cover views, renders the HTML content in the WebView, and wires the bottom action bar with this
 * item's info type, id, title and summary. initView must run before initData, because it stores
 * the id and areaType that initData reads. The inherited isCollection flag is seeded from the
 * result and then kept in step with the bottom bar's collect toggle.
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdView;
import io.dcloud.ldcyl.mvp.queryTheParkTourById.QueryTheParkTourByIdPresenter;
import io.dcloud.ldcyl.mvp.queryTheParkTourById.QueryTheParkTourByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 区县园区详情：县域工业（areaType 0）或园区游览（areaType 1）
 */
public class AreaCountyIndustrialActivity extends BaseActivity implements QueryCountyIndustrialByIdView, QueryTheParkTourByIdView {

    /**
     * All view fields below are assigned by AreaCountyIndustrialActivity_ViewBinding from the
     * layout, so they are package-private rather than private and become null after unbind.
     */
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView tvTitle;

    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    //文章标题
    TextView tvArticleTitle;
    //发布时间
    TextView tvDatetime;
    //文章发布来源
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;

    QueryCountyIndustrialByIdPresenter queryCountyIndustrialByIdPresenter;
    QueryTheParkTourByIdPresenter queryTheParkTourByIdPresenter;

    /**
     * Info type passed to setBottomFun. initData sets it to "13" for areaType 0 and "14" for
     * areaType 1, and any other areaType leaves the initial "13".
     */
    private String INFO_TYPE = "13";


    String id = "";
    /**
     * -1 marks unset until initView runs. Bundle.getInt returns 0 for a missing key, so an intent
     * without areaType is handled as the county-industrial case.
     */
    int areaType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_industrial;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Extras are read here rather than in initData. getExtras returns null when the intent
        // carries none, which makes these reads throw.
        id = bundle.getString("id");
        areaType = bundle.getInt("areaType");

        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        WebSettings webSettings = mWebView.getSettings();
        // Starts the page at the app-wide zoom held in CSGXApplication.textZoom; the Aa callback
        // later changes it for this WebView.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the presenter for the chosen type is created and attached, so the other presenter
        // field stays null. An areaType other than 0 or 1 starts no query, and nothing is loaded.
        switch (areaType) {
            case 0:
                queryCountyIndustrialByIdPresenter = new QueryCountyIndustrialByIdPresenter();
                queryCountyIndustrialByIdPresenter.attachView(this);
                queryCountyIndustrialByIdPresenter.queryCountyIndustrialById(id);
                INFO_TYPE = "13";
                break;
            case 1:
                queryTheParkTourByIdPresenter = new QueryTheParkTourByIdPresenter();
                queryTheParkTourByIdPresenter.attachView(this);
                queryTheParkTourByIdPresenter.queryTheParkTourById(id);
                INFO_TYPE = "14";
                break;
        }
    }

    @Override
    public void queryCountyIndustrialByIdSuccess(ExtendMap<String, Object> result) {
        successResult(result);
    }

    @Override
    public void queryTheParkTourByIdSuccess(ExtendMap<String, Object> result) {
        successResult(result);
    }

    private void successResult(ExtendMap<String, Object> result) {
        // All view updates are wrapped in runOnUiThread so they run on the main thread, whichever
        // thread delivers the result.
        runOnUiThread(() -> {
            isCollection = result.getInt("isCollection");

            tvArticleTitle.setText(result.getString("countyName"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is parsed as epoch milliseconds and shown as a date in the device's
            // default zone; for example "86400000" gives 1970-01-02 in UTC. A null or non-numeric
            // value throws NumberFormatException inside the UI task.
            tvDatetime.setText(format.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));
            String coverimg = result.getString("coverimg");

            // With no cover path, the image view is set to GONE rather than INVISIBLE so the text
            // below moves up, and a toast says the article has no picture.
            if (TextUtils.isEmpty(coverimg)) {
                showToast("该文章没有图片");
                ivCover.setVisibility(View.GONE);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // The relative coverimg path is appended to a fixed host prefix, and a 10-pixel
                // RoundedCorners transform is applied before loading into ivCover.
                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).load("https://static.example/" + coverimg);
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.zhanwei).fallback(R.mipmap.zhanwei)
                        .error(R.mipmap.zhanwei).dontAnimate();
                drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            String content = result.getString("content");

            StringBuffer stringBuffer = new StringBuffer();
            // Wraps the server's HTML fragment in a minimal html/body shell; a null content is
            // appended as the literal text "null".
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("</body>\n" +
                    "</html>");
            String result2 = stringBuffer.toString();

            String mimeType = "text/html";
            String enCoding = "utf-8";
            // The string is loaded with no base URL, so relative links or images inside content
            // have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, result2, mimeType, enCoding, null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Okay to update UI here
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String title = result.getString("countyName");
            String remark = result.getString("about");
            // Null or empty title and summary are passed as empty strings, so the bottom bar
            // always receives non-null text.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            AreaCountyIndustrialActivity.this.finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // Applies the zoom chosen in the bottom bar to this WebView only.
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String urlPrefix) {
                            centerToast("复制成功");
                        }

                    }, state -> {
                        // Keeps the inherited isCollection in step with the toggle result. 0 means
                        // no longer collected and any other value means collected, and each shows
                        // its own toast.
                        isCollection = state;
                        if (state == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    /**
     * These presenter hooks do nothing here; the only progress shown is the WebView's progress
     * bar.
     */
    @Override
    public void showLoading(String string) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
