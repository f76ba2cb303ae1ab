/*
 * Shows the detail of one hot-work article. initData reads "id" and "site" from the launch extras
 * and asks the presenter for the record. queryProductSalesByIdSuccess then fills the title, date,
 * source, cover, HTML body, attachment link and entry button, and wires the bottom bar for back,
 * share, text size and copy link. It keeps the result, attachment lists, entry id and type and
 * collect state in fields, which the click handlers toAttachment, onShare and onStateBtn read
 * later, so those handlers depend on the result having arrived. A static instance points at the
 * live screen while it exists.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.queryProductSalesById.QueryProductSalesByIdPresenter;
import io.dcloud.ldcyl.mvp.queryProductSalesById.QueryProductSalesByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.ActivityTools;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivityInfoActivity extends BaseActivity implements QueryProductSalesByIdView {
    /**
     * Set in initView and cleared in onDestroy. Other code can reach the open screen through it;
     * it is null when no screen is open.
     */
    public static ActivityInfoActivity instance = null;


    QueryProductSalesByIdPresenter queryProductSalesByIdPresenter;


    Toolbar toolbar;
    TextView tvTitle, tvStateBtn, tvArticleTitle, tvDatetime, tvSource, tvAttachment;

    ImageView ivCover;

    LinearLayout llBack, llShare, llAa, llLink;
    Context mContext;

    ProgressBar progressBar;
    WebView mWebView;


    private ExtendMap<String, Object> resultData;
    private List<String> adjunctList, adjunctNameList;


    /**
     * Content type code sent to the bottom bar, the collect record and the share URL.
     */
    private String INFO_TYPE = "18";

    /**
     * entryType stays -1 until a result carries an entry id; onStateBtn does nothing while it is
     * -1.
     */
    String id = "", site = null, entryId = "";
    int entryType = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_info;
    }

    @Override
    public void initView() {
        instance = this;
        mContext = this;
        setToolbar(toolbar, tvTitle, "热点工作详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        WebSettings webSettings = mWebView.getSettings();
        // Starts from the app-wide text zoom, so a size chosen through the bottom bar's Aa control
        // carries over to newly opened articles.
        webSettings.setTextZoom(CSGXApplication.textZoom);//设置文本缩放倍数,默认为100
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Mixed content is allowed so http images inside https-served content still load; the
        // setting exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android5.0以上系统，都使用MIXED_CONTENT_ALWAYS_ALLOW。即允许WebView加载https和http混合的内容
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel(); //拒绝无效证书
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so destroying an older screen does not
        // clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        site = bundle.getString("site");

        // When a "site" is passed, as the splash banner does, the toolbar's navigation button
        // simply closes this screen.
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
        }
        queryProductSalesByIdPresenter = new QueryProductSalesByIdPresenter();
        queryProductSalesByIdPresenter.attachView(this);
        // The reply comes back through queryProductSalesByIdSuccess; until then the click handlers
        // find no data.
        queryProductSalesByIdPresenter.queryProductSalesById(id);

    }

    @Override
    public void showLoading(String showMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryProductSalesByIdSuccess(ExtendMap<String, Object> result) {
        // All UI updates run on the UI thread regardless of the callback's thread. The result is
        // kept in resultData for onShare.
        runOnUiThread(() -> {
            resultData = result;
            String adjunctListJson = result.getString("adjunct");
            String adjunctNameListJson = result.getString("adjunctName");
            // Attachment paths are split on "-" and names on ",": for example, "a.pdf-b.doc" gives
            // two paths. The attachment entry is shown only when both lists end up non-empty. A
            // value like "-" splits into an empty array, so the entry stays hidden.
            if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
                String[] tempAdjunct = adjunctListJson.split("-");
                adjunctList = Arrays.asList(tempAdjunct);
                String[] tempAdjunctName = adjunctNameListJson.split(",");
                adjunctNameList = Arrays.asList(tempAdjunctName);
                if (adjunctList != null && adjunctList.size() > 0) {
                    if (adjunctNameList != null && adjunctNameList.size() > 0) {
                        tvAttachment.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Records the collect state from the server, so the share popup opened later starts in
            // the right state.
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // "updateTime" must be epoch milliseconds as a decimal string. It is shown as a date
            // in the device's default time zone, and a non-numeric value makes parseLong throw.
            String sd = sdf.format(new Date(Long.parseLong(result.getString("updateTime"))));
            tvDatetime.setText(sd);
            tvSource.setText(result.getString("source"));


            // Glide loads are skipped once the activity is destroyed, since Glide rejects loads
            // for destroyed activities.
            if (!ActivityTools.isDestroy(this)) {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                Glide.with(this).load("https://static.example/" + result.getString("coverimg"))
                        .apply(options)
                        .into(ivCover);
            }
            String coverimg = result.getString("coverimg");
            // With no cover image the view is hidden and no share bitmap is prepared.
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            } else {
                if (!ActivityTools.isDestroy(this)) {
                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                    new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    Glide.with(this).load("https://static.example/" + coverimg)
                            .apply(options)
                            .into(ivCover);
                    new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    // A second, 200-pixel-wide request fetches the cover as a bitmap. The bitmap
                    // is both shown and kept as the share thumbnail.
                    Glide.with(this)
                            .asBitmap()
                            .load("https://static.example/" + result.getString("coverimg") + "?imageView2/2/w/200")
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // resource 参数就是从网络中获取到的图片的Bitmap对象
                                    ivCover.setImageBitmap(resource);
                                    // 保存用于分享的图片，缺省时使用应用图标
                                    if (resource == null) {
                                        // A missing bitmap falls back to the app logo, so sharing
                                        // always has a thumbnail once this callback has run.
                                        shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ldcyl_logo);
                                    } else {
                                        shareBitmap = resource;
                                    }

                                }
                            });
                }
            }

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The HTML fragment from "content" is wrapped in a minimal html and body shell and
            // loaded inline as utf-8 text rather than from a URL.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");

            String standard = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);
            // The progress bar stays visible while the page is loading and is hidden when progress
            // reaches 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {  //加载完毕进度条消失
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }

                }
            });


            entryId = result.getString("entryId");
            // Without an entry id the button is made INVISIBLE, so it keeps its space in the
            // layout but cannot be seen.
            if (TextUtils.isEmpty(entryId)) {
                tvStateBtn.setVisibility(View.INVISIBLE);
            } else {
                int entryStatus = result.getInt("entryStatus");
                entryType = result.getInt("entryType");
                if (entryType == 1) {
                }
                tvStateBtn.setVisibility(View.VISIBLE);
                // Only status 1 makes the button clickable with the active style. Statuses 0, 2
                // and 3 disable it with the inactive style, and other values leave its previous
                // state. The label always comes from "entryStatusDesc".
                switch (entryStatus) {
                    case 0:
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                    case 1:
                        tvStateBtn.setClickable(true);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);
                        break;
                    case 2:
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                    case 3:
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                }
                tvStateBtn.setText(result.getString("entryStatusDesc"));
            }

            String title = result.getString("title");
            String remark = result.getString("remark");

            // Title and remark are replaced with "" when empty. The last lambda receives the new
            // collect state from the bottom bar and keeps isCollection in step with the server.
            setBottomFun(this,
                    INFO_TYPE, id,
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark,
                    llBack, llShare, llAa, llLink, new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            if (TextUtils.isEmpty(site)) {
                                finish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String shareUrl) {  //点击复制链接
                            // Only shows the confirmation toast; shareUrl is not used here.
                            centerToast("已复制");
                        }
                    }, state -> {
                        // State 0 means the item is no longer collected; any other value means it
                        // is collected.
                        isCollection = state;
                        if (state == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    }
            );


        });


    }

    /**
     * Passes both lists to the attachment screen as JSON strings, which that screen is expected to
     * parse back.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);

    }


    public void onShare(View view) {
        // Does nothing until the detail result has arrived, because the title and remark come from
        // it.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);

        // The share link carries the content type and the article id.
        String url = "https://share.example/share/index.html?type=" + INFO_TYPE + "&id=" + id;
        runOnUiThread(() -> {
            // The popup gets the current collect state and reports changes back to update
            // isCollection. It also gets the cover bitmap prepared by the cover load.
            RewritePopwindow popwindow = new RewritePopwindow(this, null, 1, title, remark, url, isCollection, state -> {
                isCollection = state;
                if (state == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean, shareBitmap);
            // Shown anchored to the clicked view at the bottom center of the window.
            popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    public void onStateBtn(View view) {
        T_User user = ConfigData.getCurrentUser();
        // Users without a JWT are sent to login with request code 302 and nothing else happens on
        // this tap.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            Intent intent = new Intent(this, NewLoginActivity.class);
            startActivityForResult(intent, 302);
            return;
        }

        // Acts only if the last result had an entry id; entryType is then the type read from that
        // same result.
        if (!TextUtils.isEmpty(entryId) && entryType != -1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entryId);
            // The entry screen's title depends on the type: 1 is sign-up, 2 is order confirmation
            // and 3 is voting. Other types pass no title.
            switch (entryType) {
                case 1:
                    bundle.putString("title", "活动报名");
                    break;
                case 2:
                    bundle.putString("title", "订单确认");
                    break;
                case 3:
                    bundle.putString("title", "我要投票");
                    break;
            }

            if (!TextUtils.isEmpty(user.getJwtToken())) {
                // Opens ApplyActivity with the entry id, not the article id.
                forward(ApplyActivity.class, bundle);
            } else {
                showToast("请先登录！");
            }
        }


    }
}
