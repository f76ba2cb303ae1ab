/*
 * Shows one financial-express article, looked up by the id passed in the intent extras. initData
 * starts the query through QueryFinancialExpressByIdPresenter. The success callback fills in the
 * title, date, source and cover image, wraps the HTML content for the WebView, and wires the
 * bottom bar through BaseActivity's setBottomFun. Text size starts from the app-wide
 * CSGXApplication.textZoom and changes through the bottom bar's onAa. The inherited isCollection
 * field holds the collected state, set first from the server and then from each toggle.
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryFinancialExpressById.QueryFinancialExpressByIdPresenter;
import io.dcloud.ldcyl.mvp.queryFinancialExpressById.QueryFinancialExpressByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FinancialExpressActivity extends BaseActivity implements QueryFinancialExpressByIdView {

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

    QueryFinancialExpressByIdPresenter queryFinancialExpressByIdPresenter;
    String id = "";
    /**
     * Passed to setBottomFun as the content-type argument, together with this article's id.
     */
    private final String INFO_TYPE = "12";
    /**
     * Null unless the extras carry "site". When it is non-empty, the toolbar's back arrow is set
     * to finish this screen.
     */
    String site = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "财经快讯");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        WebSettings webSettings = mWebView.getSettings();
        // Starts the WebView at the app-wide zoom percentage, so a size chosen on another screen
        // carries over.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // The id must be in the extras before the query below, because it is the only key the
        // request sends.
        id = extras.getString("id");
        site = extras.getString("site");
        if (!TextUtils.isEmpty(site)){
            toolbar.setNavigationOnClickListener(v -> finish());
        }

        queryFinancialExpressByIdPresenter = new QueryFinancialExpressByIdPresenter();
        queryFinancialExpressByIdPresenter.attachView(this);
        // Called after attachView, so the result can reach queryFinancialExpressByIdSuccess.
        queryFinancialExpressByIdPresenter.queryFinancialExpressById(id);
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
    public void queryFinancialExpressByIdSuccess(final ExtendMap<String, Object> data) {
        // The presenter's callback may arrive off the main thread, and all of these view updates
        // need the UI thread.
        runOnUiThread(() -> {
            // Stores the server's collected flag for this article in the inherited isCollection
            // field.
            isCollection = data.getInt("isCollection");
            tvArticleTitle.setText(data.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // 传入时间戳，返回Date
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
            tvSource.setText(data.getString("source"));
            // 传入圆角，返回RoundedCorners
            RoundedCorners roundedCorners= new RoundedCorners(10);
            // 通过RequestOptions扩展功能
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load("https://static.csqf001.com/" + data.getString("coverimg"));
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            // Only the rounded-corner transform is applied to this request.
            requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            // The load is started first, and an empty coverimg then hides the view, so no blank
            // frame takes up space.
            if (TextUtils.isEmpty(data.getString("coverimg"))){
                ivCover.setVisibility(View.GONE);
            }

            String content = data.getString("content");

            // Wraps the content fragment in a minimal html/body page before it is handed to the
            // WebView.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");

            String standard = sb.toString();

            String mimeType = "text/html";// HTML格式MimeType
            String enCoding = "utf-8";//HTML标准编码
            // With a null base URL, relative links and images in the content have no host to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);
            mWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar stays visible with the current percentage until the page reports
                    // 100, and then it is hidden.
                    if (newProgress == 100){
                        progressBar.setVisibility(View.GONE);
                    }else{
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String title = data.getString("title");
            String remark = data.getString("remark");

            // Null title or remark becomes an empty string before being passed to the bottom bar.
            setBottomFun(this,INFO_TYPE,id, TextUtils.isEmpty(title)?"":title,
                    TextUtils.isEmpty(remark)?"":remark, llBack, llShare, llAa, llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            if (TextUtils.isEmpty(site)){
                                finish();
                            }else {
                                finish();
                            }
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int zoom) {
                            // zoom is a percentage, for example 120 shows text at 120% of normal
                            // size.
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(zoom);
                        }

                        @Override
                        public void onLink(String url) {
                            // Only shows the confirmation, since copying is handled before this
                            // callback is reached.
                            centerToast("复制成功");
                        }
                    },
                    state -> {
                        // State 0 means the collection was removed, and any other value means it
                        // was saved. Either way the new state is stored first.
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
