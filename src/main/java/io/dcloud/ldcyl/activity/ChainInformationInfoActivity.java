/*
 * Shows one reference information item by id. initView sets the toolbar, the status bar and the
 * starting text zoom. initData reads the id extra and starts the presenter query.
 * queryReferenceInfoByIdSuccess fills the title, date, source and cover on the UI thread, hides
 * the cover when no image path is given, and loads the body into the WebView inside a bare
 * html/body page. The bottom bar is wired after the data arrives, and its callbacks close the
 * screen, change text zoom and track isCollection.
 */
package io.dcloud.ldcyl.activity;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryReferenceInfoById.QueryReferenceInfoByIdPresenter;
import io.dcloud.ldcyl.mvp.queryReferenceInfoById.QueryReferenceInfoByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChainInformationInfoActivity extends BaseActivity implements QueryReferenceInfoByIdView {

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

    QueryReferenceInfoByIdPresenter queryReferenceInfoByIdPresenter;
    /**
     * Type code passed to setBottomFun with the id; the important-info screen uses "17" for the
     * same call.
     */
    private final String INFO_TYPE = "16";
    String id = "";

    public ChainInformationInfoActivity() {
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with other detail screens, so its view ids carry the
        // activity_work_dynamic_info prefix.
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "资讯详情");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // Only text zoom is set here; unlike the important-info screen, JavaScript, image and SSL
        // settings stay at WebView defaults.
        settings.setTextZoom(CSGXApplication.textZoom);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() is null when the Intent has no extras, so the "id" extra is required to open
        // this screen.
        id = getIntent().getExtras().getString("id");
        queryReferenceInfoByIdPresenter = new QueryReferenceInfoByIdPresenter();
        // Attaching first lets the presenter call queryReferenceInfoByIdSuccess on this view.
        queryReferenceInfoByIdPresenter.attachView(this);
        queryReferenceInfoByIdPresenter.queryReferenceInfoById(id);
    }



    @Override
    public void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> result) {
        // View updates are posted to the UI thread because the success callback may run on another
        // thread.
        runOnUiThread(() -> {
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is parsed as epoch milliseconds: "86400000" gives 1970-01-02 in a UTC
            // default zone, and non-numeric text throws.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));

            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye).dontAnimate();
            // Loads the cover from a fixed host prefix plus the returned path, with 10-pixel
            // rounded corners.
            Glide.with(this)
                    .load("https://static.media-host.example/" + result.getString("coverimg"))
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivCover);

            // The request above still runs for an empty path, but the image view is then removed
            // from the layout.
            if (TextUtils.isEmpty(result.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }

            // Used as returned, with no quote unescaping, unlike the important-info screen.
            String content = result.getString("content");
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("</body>\n" +
                    "</html>");
            String htmlBody = stringBuffer.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // A null base URL makes relative links resolve against about:blank; the content is
            // read as UTF-8 HTML.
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
            // Empty or null title and remark are passed on as "".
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
                    // Sets this WebView's text zoom in percent; 100 is normal size.
                    settings.setTextZoom(aa);
                }

                @Override
                public void onLink(String url) {
                    centerToast("复制成功");
                }
            }, state -> {
                // Keeps isCollection in step with the bottom bar; 0 shows the cancelled toast, and
                // anything else shows the collected toast.
                isCollection = state;
                if (state == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });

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
}
