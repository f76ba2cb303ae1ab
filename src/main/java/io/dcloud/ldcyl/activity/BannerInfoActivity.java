/*
 * Shows one banner article fetched by the id extra. initData reads the id and asks
 * QueryBannerByIdPresenter for it. QueryBannerByIdSuccess then fills the title, date, source and
 * cover views and renders the HTML body in a WebView on the UI thread. View fields are bound
 * through @BindView annotations. The progress bar tracks WebView rendering and is hidden once it
 * reaches 100.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryBannerById.QueryBannerByIdPresenter;
import io.dcloud.ldcyl.mvp.queryBannerById.QueryBannerByIdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BannerInfoActivity extends BaseActivity implements QueryBannerByIdView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.activity_work_dynamic_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_work_dynamic_info_date)
    TextView tvDatetime;
    //文章发布来源
    @BindView(R.id.activity_work_dynamic_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_work_dynamic_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_work_dynamic_info_webView)
    WebView mWebView;


    /**
     * Created and attached in initData; it reports back through QueryBannerByIdSuccess.
     */
    QueryBannerByIdPresenter queryBannerByIdPresenter;

    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The id is read in initData itself, so the query does not depend on state set by
        // initView. getExtras returns null when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        queryBannerByIdPresenter = new QueryBannerByIdPresenter();
        queryBannerByIdPresenter.attachView(this);
        queryBannerByIdPresenter.queryBannerById(id);
    }

    @Override
    public void QueryBannerByIdSuccess(ExtendMap<String, Object> result) {
        // View updates are posted to the main thread, whichever thread delivers the result.
        runOnUiThread( () -> {
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a decimal count of epoch milliseconds, shown as yyyy-MM-dd in the
            // default zone; for example "0" shows 1970-01-01 in UTC. A null or non-numeric value
            // throws NumberFormatException.
            tvDatetime.setText(format.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));
            RoundedCorners roundedCorners = new RoundedCorners(10);
            // The cover is requested for every result, with coverimg appended to a fixed host
            // prefix and corners rounded by 10 pixels.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).load("https://static.example/" + result.getString("coverimg"));
            RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye).dontAnimate();
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

            String content = result.getString("content");

            StringBuffer stringBuffer = new StringBuffer();
            // The HTML fragment from content is wrapped in an html/body shell; a null content
            // becomes the text "null".
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("</body>\n" +
                    "</html>");
            String result2 = stringBuffer.toString();

            String mimeType = "text/html";
            String enCoding = "utf-8";
            // No base URL is given, so relative references inside the content cannot resolve.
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
        });
    }

    /**
     * The loading and error hooks are left empty, so this screen shows no loading indicator or
     * error message from the presenter.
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
