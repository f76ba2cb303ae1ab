/*
 * Shows one investment news item by id. initView sets up the toolbar, the status bar and the
 * WebView. initData reads the id extra and asks the presenter for the record.
 * queryInvestmentNewsByIdSuccess then fills the title, date, source, cover image and HTML body on
 * the UI thread. The body is wrapped in a minimal html/body page, and the WebView's load progress
 * drives the progress bar. The bottom bar is wired last, once title and remark are known; its
 * callbacks close the screen, change the WebView text zoom and keep isCollection in step with the
 * favourite state.
 */
package io.dcloud.ldcyl.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryInvestmentNewsById.QueryInvestmentNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryInvestmentNewsById.QueryInvestmentNewsByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChainImportantInfoActivity extends BaseActivity implements QueryInvestmentNewsByIdView {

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

    QueryInvestmentNewsByIdPresenter queryInvestmentNewsByIdPresenter;

    /**
     * Type code handed to setBottomFun together with the article id; the information detail screen
     * passes "16" instead.
     */
    private final String INFO_TYPE = "17";

    /**
     * Article id taken from the launching Intent; it is kept so the bottom bar refers to the same
     * item that was queried.
     */
    String id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_important_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "要情详情");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Images load automatically and network images are not blocked, so pictures inside the
        // article body appear without extra calls.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        //根据sdk版本处理
        if (Build.VERSION.SDK_INT >= 21){
            settings.setMixedContentMode(0);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so resources served with a bad certificate are
                // not shown.
                handler.cancel();
            }
        });
        // Starts from the app-wide zoom percentage; onAa later overrides it for this WebView only.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() returns null when the Intent carries no extras, so launching this screen
        // without an "id" extra fails here.
        id = getIntent().getExtras().getString("id");
        queryInvestmentNewsByIdPresenter = new QueryInvestmentNewsByIdPresenter();
        // The view must be attached before the query so the presenter has somewhere to deliver
        // queryInvestmentNewsByIdSuccess.
        queryInvestmentNewsByIdPresenter.attachView(this);
        queryInvestmentNewsByIdPresenter.queryInvestmentNewsById(id);
    }


    @Override
    public void queryInvestmentNewsByIdSuccess(ExtendMap<String, Object> result) {
        // The result may arrive off the main thread, so every view update below is posted to the
        // UI thread.
        runOnUiThread(() -> {
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is epoch milliseconds held as text; "0" formats as 1970-01-01 when the
            // default zone is UTC, and non-numeric text throws NumberFormatException.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));

            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye).dontAnimate();
            // The cover path is appended to a fixed host prefix and drawn with 10-pixel rounded
            // corners.
            Glide.with(this)
                    .load("https://static.media-host.example/" + result.getString("coverimg"))
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivCover);

            // Turns backslash-escaped quotes back into plain ones, so <img src=\"a.png\"> becomes
            // <img src="a.png"> before the fragment goes into the page.
            String content = result.getString("content").replace("\\\"", "\"");
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("\n" +
                    "</body>\n" +
                    "</html>");
            String htmlBody = stringBuffer.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // With a null base URL, relative links in the content resolve against about:blank; the
            // string is read as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, htmlBody, mimeType, enCoding, null);
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // newProgress为100当加载完毕，隐藏ProgressBar
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // 加载中，显示ProgressBar
                    else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }

            });

            String title = result.getString("title");
            String remark = result.getString("remark");
            // A null or empty title or remark is replaced by "" before it reaches the bottom bar.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int aa) {
                    WebSettings settings = mWebView.getSettings();
                    // aa is a percentage: 120 shows text at 120% of normal size, and only this
                    // WebView is affected.
                    settings.setTextZoom(aa);
                }

                @Override
                public void onLink(String url) {
                    // Shows a centred confirmation toast.
                    centerToast("复制成功");
                }
            }, state -> {
                // Stores the new favourite state in isCollection; 0 shows the cancelled toast, and
                // any other value shows the collected toast.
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
     * Loading and error callbacks leave the screen unchanged; the progress bar follows only the
     * WebView.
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
}
