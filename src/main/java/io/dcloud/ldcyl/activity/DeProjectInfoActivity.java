/*
 * Shows one project notice: initData reads the "id" extra and asks QueryProjectShowByIdPresenter
 * for it, and queryProjectShowByIdSuccess then fills the title, date, source, cover image and HTML
 * body on the UI thread. The same callback decides whether the attachment link appears. It also
 * wires the bottom bar (back, share, text size, link, collect) through setBottomFun. The parsed
 * attachment URL and name lists stay in fields so that toAttachment can pass them on when the link
 * is tapped. View fields are filled by DeProjectInfoActivity_ViewBinding.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryProjectShowById.QueryProjectShowByIdPresenter;
import io.dcloud.ldcyl.mvp.queryProjectShowById.QueryProjectShowByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目公示
 */
public class DeProjectInfoActivity extends BaseActivity implements QueryProjectShowByIdView {

    /**
     * Type code handed to setBottomFun together with id for this screen's bottom-bar actions.
     */
    private final String INFO_TYPE = "3";
    /**
     * Project id from the launching intent; it stays "" until initData runs, and setBottomFun
     * reuses it after the load.
     */
    String id = "";
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView tvTitle;
    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    TextView tvArticleTitle;
    TextView tvDatetime;

    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;

    TextView tvAttachment;

    //文件URL集合
    private ArrayList<String> adjunctList;
    //文件名集合
    private ArrayList<String> adjunctNameList;

    /**
     * Created and attached in initData; its result arrives through queryProjectShowByIdSuccess.
     */
    QueryProjectShowByIdPresenter queryProjectShowByIdPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "项目公示");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Applies the shared text zoom before any content loads; onAa later changes this WebView's
        // zoom.
        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent must carry extras, because calling getString on null extras throws here; a
        // missing "id" key leaves id null, and that null is sent to the presenter.
        id = getIntent().getExtras().getString("id");
        queryProjectShowByIdPresenter = new QueryProjectShowByIdPresenter();
        // The view is attached before the query so the presenter has somewhere to deliver the
        // result.
        queryProjectShowByIdPresenter.attachView(this);
        queryProjectShowByIdPresenter.queryProjectShowById(id);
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
    public void queryProjectShowByIdSuccess(ExtendMap<String, Object> files) {

        // Wrapped in runOnUiThread so the view updates run on the main thread, whichever thread
        // the presenter calls from.
        runOnUiThread(() -> {
            // Both fields arrive as JSON array strings, such as ["a.pdf"], and they are parsed
            // only when both are non-empty.
            String adjunctListString = files.getString("adjunctList");
            String adjunctNameListString = files.getString("adjunctNameList");
            if (!TextUtils.isEmpty(adjunctListString) && !TextUtils.isEmpty(adjunctNameListString)) {
                adjunctList = new Gson().fromJson(adjunctListString, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameListString, new TypeToken<List<String>>() {
                }.getType());
                // The attachment link is made visible only when both parsed lists have at least
                // one item; otherwise it keeps the visibility set in its layout.
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }

            // Stores the server's collection flag; the collect callback below overwrites it with
            // each new state.
            isCollection = files.getInt("isCollection");
            String title = files.getString("title");
            tvArticleTitle.setText(files.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is a string of epoch milliseconds, and a null or non-numeric value makes
            // Long.parseLong throw; for example "86400000" formats as 1970-01-02 in a UTC time
            // zone, since SimpleDateFormat uses the device zone.
            Date date = new Date(Long.parseLong(files.getString("updateTime")));
            tvDatetime.setText(sdf.format(date));
            tvSource.setText(files.getString("source"));


            // Corner radius of 10 pixels for the cover image.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            // The cover is loaded from the static file host, with coverimg appended as a relative
            // path.
            RequestBuilder<Drawable> builder = Glide.with(this).load("https://static.files.example/" + files.getString("coverimg"));
            com.bumptech.glide.request.RequestOptions override = options.placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye).dontAnimate();
            //圆角处理
            builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            // Hidden when coverimg is null or empty; the Glide request above is still started in
            // that case.
            if (files.getString("coverimg") == null || files.getString("coverimg").equals("")) {
                ivCover.setVisibility(View.GONE);
            }


            String content = files.getString("content");
            StringBuffer sb = new StringBuffer();
            // The content field is an HTML fragment, wrapped in a minimal html/body document
            // before loading.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String data = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // Null base and history URLs, so the body loads as inline UTF-8 data.
            mWebView.loadDataWithBaseURL(null, data, mimeType, enCoding, null);
            // The progress bar tracks loading: it shows the current percent below 100 and is
            // hidden at 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //网页加载进度
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String shareDescribe = files.getString("remark");
            // A null or empty title or remark is replaced by "" before being handed to the bottom
            // bar.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(shareDescribe) ? "" : shareDescribe,
                    llBack, llShare, llAa, llLink, new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            DeProjectInfoActivity.this.finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // Applies the zoom chosen through the Aa button to this WebView.
                            WebSettings settings = mWebView.getSettings();
                            settings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String url) {
                            centerToast("复制成功");
                        }
                    }, (state) -> {
                        // Collect state callback: 0 means no longer collected, and any other value
                        // means collected.
                        isCollection = state;
                        if (state == 0) {
                            Toast.makeText(DeProjectInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DeProjectInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });

        });
    }

    /**
     * Click handler for the attachment link, wired by the view binding; it passes both lists to
     * OfficeFileListActivity as JSON strings.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }
}
