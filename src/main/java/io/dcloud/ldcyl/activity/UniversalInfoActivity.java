/*
 * Shows one article of three kinds, chosen by the gotoType extra. initView reads id and gotoType
 * from the intent and sets the web view's text zoom from the app-wide value. initData then creates
 * the matching presenter, requests the article by id and sets INFO_TYPE. Each of the three success
 * callbacks feeds successResult, which on the UI thread fills the title, date, source, cover image
 * and HTML body. It also wires the bottom bar (back, share, text size, link, favorite) through
 * setBottomFun. isCollection takes the response's value first and is then replaced by the favorite
 * callback's code.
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
import io.dcloud.ldcyl.mvp.queryBlueprintById.QueryBlueprintByIdPresenter;
import io.dcloud.ldcyl.mvp.queryBlueprintById.QueryBlueprintByIdView;
import io.dcloud.ldcyl.mvp.queryGeneralMessageById.QueryGeneralMessageByIdPresenter;
import io.dcloud.ldcyl.mvp.queryGeneralMessageById.QueryGeneralMessageByIdView;
import io.dcloud.ldcyl.mvp.queryPolicyReferenceById.QueryPolicyReferenceByIdPresenter;
import io.dcloud.ldcyl.mvp.queryPolicyReferenceById.QueryPolicyReferenceByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class UniversalInfoActivity extends BaseActivity implements QueryBlueprintByIdView, QueryGeneralMessageByIdView, QueryPolicyReferenceByIdView {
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
    @BindView(R.id.activity_universal_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_universal_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_universal_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_universal_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_universal_info_webView)
    WebView mWebView;

    /**
     * Type code passed to setBottomFun. It starts as "6" and initData sets it to "6", "7" or "19"
     * according to gotoType.
     */
    private String INFO_TYPE = "6";

    String id = "";
    /**
     * Stays -1 until initView reads the extra. getInt yields 0 when the extra is absent, and any
     * value other than 1, 2 or 3 starts no request.
     */
    int gotoType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_universal_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        gotoType = bundle.getInt("gotoType");
        setToolbar(toolbar, tvTitle, "");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色,不然状态栏透明,无法显示图标
                .statusBarColor(R.color.white)  //状态栏颜色
                .statusBarDarkFont(true)               //状态栏字体和图标颜色是否为深色，不写默认为亮色
                .init();

        WebSettings webSettings = mWebView.getSettings();
        // The app-wide zoom held in CSGXApplication.textZoom is applied before any content loads.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    /**
     * Only the presenter for the chosen gotoType is created, and the other two stay null.
     */
    QueryBlueprintByIdPresenter queryBlueprintByIdPresenter;
    QueryGeneralMessageByIdPresenter queryGeneralMessageByIdPresenter;
    QueryPolicyReferenceByIdPresenter queryPolicyReferenceByIdPresenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // For example, gotoType 3 queries the policy presenter and sets INFO_TYPE to "19", which
        // successResult later passes to the bottom bar.
        switch (gotoType) {
            case 1:     //蓝皮书
                queryBlueprintByIdPresenter = new QueryBlueprintByIdPresenter();
                queryBlueprintByIdPresenter.attachView(this);
                queryBlueprintByIdPresenter.queryBlueprintById(id);
                INFO_TYPE = "6";
                break;
            case 2:
                queryGeneralMessageByIdPresenter = new QueryGeneralMessageByIdPresenter();
                queryGeneralMessageByIdPresenter.attachView(this);
                queryGeneralMessageByIdPresenter.queryGeneralMessageById(id);
                INFO_TYPE = "7";
                break;
            case 3:     //政策法规
                queryPolicyReferenceByIdPresenter = new QueryPolicyReferenceByIdPresenter();
                queryPolicyReferenceByIdPresenter.attachView(this);
                queryPolicyReferenceByIdPresenter.queryPolicyReferenceById(id);
                INFO_TYPE = "19";
                break;
        }
    }

    @Override
    public void queryBlueprintByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }

    @Override
    public void queryGeneralMessageByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }

    @Override
    public void queryPolicyReferenceByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }

    /**
     * Shared by all three success callbacks because each response is read with the same keys:
     * isCollection, title, updateTime, source, coverimg, content and remark.
     */
    private void successResult(ExtendMap<String, Object> map) {
        runOnUiThread(() ->
        {
            isCollection = map.getInt("isCollection");
            tvArticleTitle.setText(map.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is parsed as epoch milliseconds and formatted in the device's default
            // time zone. For example, "86400000" shows 1970-01-02 in a UTC zone, and a missing or
            // non-numeric value makes parseLong throw.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("updateTime")))));
            tvSource.setText(map.getString("source"));
            String coverimg = map.getString("coverimg");
            // A null or empty coverimg hides the cover. Otherwise the image is loaded from the
            // asset base address with corners rounded by a 10-pixel radius.
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> load = Glide.with(this).load("https://static.assets.example/" + coverimg);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                load.apply(bitmapTransform(roundedCorners)).into(ivCover);
            }

            String content = map.getString("content");
            // The content is wrapped in minimal html and body tags and loaded as UTF-8 HTML with a
            // null base URL, so relative URLs in it have no page address to resolve against.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("</body>\n" +
                    "</html>");
            String body = stringBuffer.toString();
            String mime = "text/html";
            String encoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, body, mime, encoding, null);

            // The client is set right after loading starts. A progress of 100 hides the bar, and
            // any lower value shows it at that percentage.
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });


            // A null or empty title or remark becomes an empty string before it reaches the bottom
            // bar.
            String title = map.getString("title");
            String remark = map.getString("remark");
            setBottomFun(this, INFO_TYPE, id,
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark,
                    llBack, llShare, llAa, llLink, new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        // The chosen size is applied directly to this web view's text zoom.
                        @Override
                        public void onAa(int size) {
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(size);
                        }

                        @Override
                        public void onLink(String url) {
                            // Only shows a "copied successfully" toast; the url argument is not
                            // used here.
                            centerToast("复制成功");
                        }
                    }, (code) -> {
                        // The favorite callback's code replaces isCollection. A code of 0 is
                        // reported as "favorite removed", and any other value as "favorited".
                        isCollection = code;
                        if (code == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves the article fields as
     * the layout defines them.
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
