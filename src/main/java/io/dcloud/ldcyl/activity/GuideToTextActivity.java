/*
 * Shows one service-guide article fetched by id and lets the user read, resize, share, collect and
 * open its attachments. The caller's extras supply the id and info type. initData starts the
 * presenter query, and queryBlueprintByIdSuccess fills the header, cover and WebView body and
 * wires the bottom bar. The loaded result is kept in resultData for the share popup. The collect
 * state in isCollection is read by the share popup and updated by the bottom-bar and share-popup
 * callbacks.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.queryBlueprintById.QueryBlueprintByIdPresenter;
import io.dcloud.ldcyl.mvp.queryBlueprintById.QueryBlueprintByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuideToTextActivity extends BaseActivity implements QueryBlueprintByIdView {
    Toolbar toolbar;
    TextView tvTitle;
    ProgressBar progressBar;
    LinearLayout llBack, llShare, llAa, llLink;

    /**
     * 正文title
     */
    TextView tvArticleTitle;
    /**
     * 日期
     */
    TextView tvDatetime;
    /**
     * 来源
     */
    TextView tvSource;
    /**
     * 封面图
     */
    ImageView ivCover;
    /**
     * 内容
     */
    WebView mWebView;

    QueryBlueprintByIdPresenter queryBlueprintByIdPresenter;

    /**
     * Article id from the launching intent; it is sent to the presenter and used in the share link
     * and CollectBean.
     */
    String id="";
   TextView tvAttachment;
    /**
     * Last successful query result; onShare stays a no-op while this is null.
     */
    private ExtendMap<String, Object> resultData;
    /**
     * Attachment file list and its matching display names, parsed from JSON and passed on
     * unchanged to OfficeFileListActivity.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    /**
     * Info type sent with sharing and collecting; initView replaces the default "0" with the
     * intent's "type" extra, which is null if the extra is absent.
     */
    private String INFO_TYPE = "0";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_text;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras, otherwise getString below is called on null and
        // throws.
        Bundle extras = getIntent().getExtras();
        id=extras.getString("id");
        INFO_TYPE=extras.getString("type");
        setToolbar(toolbar, tvTitle, "办事指南详情");
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // Starts the body at the app-wide text zoom so every article opens at the same size.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryBlueprintByIdPresenter=new QueryBlueprintByIdPresenter();
        // The view must be attached before the query so the presenter has a target for its success
        // or error callback.
        queryBlueprintByIdPresenter.attachView(this);
        queryBlueprintByIdPresenter.queryBlueprintById(id);
    }

    @Override
    public void queryBlueprintByIdSuccess(ExtendMap<String, Object> result) {
        // All work is posted to the main thread, so view updates happen there whatever thread
        // delivers the result.
        runOnUiThread(() -> {
            resultData = result;

            String adjunctListString = result.getString("adjunctList");
            String adjunctNameListString = result.getString("adjunctNameList");
            // The attachment entry is shown only when both JSON strings are non-empty and both
            // parse to non-empty lists; for example, a file list of one entry with a name list of
            // "[]" leaves it untouched.
            if (!TextUtils.isEmpty(adjunctListString) && !TextUtils.isEmpty(adjunctNameListString)) {
                adjunctList = new Gson().fromJson(adjunctListString, new TypeToken<List<String>>() {
                }.getType());


                adjunctNameList = new Gson().fromJson(adjunctNameListString, new TypeToken<List<String>>() {
                }.getType());
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }

            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is a decimal string of epoch milliseconds; a null or non-numeric value
            // makes parseLong throw and aborts the rest of this block.
            long uploadTime = Long.parseLong(result.getString("updateTime"));
            // Formatted as year-month-day in the device's default time zone.
            tvDatetime.setText(formatter.format(new Date(uploadTime)));
            tvSource.setText(result.getString("source"));
            String coverImgPath = result.getString("coverimg");
            if (!TextUtils.isEmpty(coverImgPath)) {
                // Rounds the cover corners with a radius of 10 pixels.
                RoundedCorners roundedCorners= new RoundedCorners(10);
                // The server returns a relative path, which is appended to a fixed static host.
                RequestBuilder<Drawable> load = Glide.with(this).load("https://static.example/" + coverImgPath);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();;
                load.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            // With no cover path, the image view is removed from layout rather than left as an
            // empty gap.
            if(TextUtils.isEmpty(coverImgPath))
            {
                ivCover.setVisibility(View.GONE);
            }
            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The content field is an HTML fragment, so it is wrapped in html and body tags to
            // form a full document.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" + "</html>");
            String data = sb.toString();
            String mimeType = "text/html";
            String encoding = "utf-8";
            // A null base URL and history URL load the markup without resolving it against any
            // site.
            mWebView.loadDataWithBaseURL(null, data, mimeType, encoding, null);

            // Shows the progress bar and its value while the page loads and hides it once progress
            // reaches 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //如果加载进度完成
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            String title =  result.getString("title");
            String remark = result.getString("remark");

            // Null title or remark become empty strings before being handed to the bottom bar.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title)?"":title, TextUtils.isEmpty(remark)?"":remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {
                }

                @Override
                public void onAa(int progress) {
                    WebSettings settings = mWebView.getSettings();
                    // Changes the zoom for this page only; the app-wide value read in initView is
                    // not updated here.
                    settings.setTextZoom(progress);
                }

                @Override
                public void onLink(String uri) {
                    centerToast("复制成功");
                }
            },state -> {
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
    public void showLoading(String hint) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

        // Posted to the main thread because a Toast needs a looper thread.
        runOnUiThread(() -> showToast(errorMsg));
    }

    /**
     * Sends both lists back as JSON strings, keeping the same index pairing between file and name.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);

    }
    /**
     * Uses resultData, so tapping before the first successful load does nothing.
     */
    public void onShare(View view) {
            if (resultData == null) {
                return;
            }
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            CollectBean collectBean = new CollectBean();
            collectBean.setInfoId(id);
            collectBean.setInfoType(INFO_TYPE);
            collectBean.setTitle(title);
            // The share link carries the info type and id as query parameters.
            String shareUrl = "https://share.example/share/index.html" + "?type="+INFO_TYPE+"&id=" + id;
            runOnUiThread(() -> {
                // The popup gets the current collect state, and its callback updates isCollection
                // with the same toasts as the bottom bar.
                RewritePopwindow mPopwindow = new RewritePopwindow(this, null, 1, title, remark, shareUrl,isCollection,state -> {
                    isCollection = state;
                    if (state == 0) {
                        Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                    }
                },collectBean);
                // Anchored to the tapped view's window and shown at the bottom, centred
                // horizontally.
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            });
        }
}
