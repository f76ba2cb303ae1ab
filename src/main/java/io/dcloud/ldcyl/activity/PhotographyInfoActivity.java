/*
 * Shows one reference item, a photograph, a painting or calligraphy work, or a handicraft, chosen
 * by the "type" extra and loaded by the "id" extra. initView reads both extras, sets the title,
 * INFO_TYPE and the initial web text zoom; initData attaches the presenter and requests the item.
 * The success callback fills title, date, source, cover image and HTML body, reveals the
 * attachment link when attachments exist, and wires the bottom function bar. The stored reply, id,
 * INFO_TYPE and isCollection are then shared by the share popup and the attachment screen.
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

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.queryReferenceInfoById.QueryReferenceInfoByIdPresenter;
import io.dcloud.ldcyl.mvp.queryReferenceInfoById.QueryReferenceInfoByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotographyInfoActivity extends BaseActivity implements QueryReferenceInfoByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.activity_work_dynamic_info_webView)
    WebView mWebView;
    @BindView(R.id.attachment_tv_view)
    TextView tvAttachment;
    @BindView(R.id.activity_work_dynamic_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_work_dynamic_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_work_dynamic_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_work_dynamic_info_tv_source)
    TextView tvSource;


    @BindView(R.id.view_bottom_info_function_ll_aa)
    LinearLayout llAa;
    @BindView(R.id.view_bottom_info_function_ll_back)
    LinearLayout llBack;
    @BindView(R.id.view_bottom_info_function_ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_bottom_info_function_ll_link)
    LinearLayout llLink;

    /**
     * Attachment paths and their display names, parsed from JSON in the reply and passed on
     * unchanged to OfficeFileListActivity.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    private String INFO_TYPE = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photography_info;
    }

    @Override
    public void initView() {
        // The extras must carry both "type" and "id"; switching on a null type string throws a
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        String tempType = bundle.getString("type");
        String title = "";
        switch (tempType) {
            case "1":
                title = "摄影详情";
                // Types "1" to "3" collect under info type 16 (reference info), which My
                // collections reopens by id; any other type keeps INFO_TYPE "0".
                INFO_TYPE = "16";
                break;
            case "2":
                title = "书画详情";
                INFO_TYPE = "16";
                break;
            case "3":
                title = "手工详情";
                INFO_TYPE = "16";
                break;
            default:
                title = "标题";
                break;
        }


        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        //设置字体大小
        WebSettings settings = mWebView.getSettings();
        // Starts the page at the application-wide zoom percentage; onAa in the bottom bar changes
        // it later.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryReferenceInfoByIdPresenter = new QueryReferenceInfoByIdPresenter();
        queryReferenceInfoByIdPresenter.attachView(PhotographyInfoActivity.this);
        // Uses the id read in initView, so initView must already have run for the request to carry
        // the right item.
        queryReferenceInfoByIdPresenter.queryReferenceInfoById(id);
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

    /**
     * Null until the first successful reply; onShare checks it.
     */
    private ExtendMap<String, Object> resultData;

    @Override
    public void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Stored for onShare, which does nothing until this reply arrives.
            resultData = result;
            String adjunctListJson = result.getString("adjunctList");
            String adjunctNameListJson = result.getString("adjunctNameList");
            // The attachment link is shown only when both JSON lists are present and parse to
            // non-empty lists; for example ["a.pdf"] with ["Doc"] reveals it, while an empty name
            // list leaves its visibility unchanged.
            if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
                adjunctList = new Gson().fromJson(adjunctListJson, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameListJson, new TypeToken<List<String>>() {
                }.getType());
                if (null != adjunctList && adjunctList.size() > 0) {
                    if (null != adjunctNameList && adjunctNameList.size() > 0) {
                        tvAttachment.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Collection state is kept so the share popup and bottom bar start from the server's
            // value and can update it.
            this.isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            // 时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a numeric string of milliseconds since the epoch, formatted as
            // year-month-day; parseLong throws on null or non-digit text.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));

            tvSource.setText(result.getString("source"));

            String coverimg = result.getString("coverimg");
            if (!TextUtils.isEmpty(coverimg)) {
                // Rounds the cover's corners with a 10 pixel radius; the image path from the reply
                // is appended to the CDN base address.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> builder = Glide.with(PhotographyInfoActivity.this).load("https://static.cdn.example/" + coverimg);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            // With no cover path the image view is removed from the layout instead of keeping an
            // empty slot.
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            }

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The content is an HTML fragment, so it is wrapped in html and body tags; with a null
            // base URL, relative links in it have no base to resolve against.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n" +
                    "");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String hideShareHtml = sb.toString();
            String mimeType = "text/html";
            String encoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, hideShareHtml, mimeType, encoding, null);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar stays visible and tracks progress until loading reports 100, then it
                    // is hidden.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String title = result.getString("title");
            String abstracts = result.getString("remark");
            // Null title or remark is replaced with an empty string before being passed to the
            // bottom bar.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title)?"":title, TextUtils.isEmpty(abstracts)?"":abstracts, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    PhotographyInfoActivity.this.finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int size) {
                    //设置字体大小
                    WebSettings settings = mWebView.getSettings();
                    // size is used directly as the WebView text zoom percentage.
                    settings.setTextZoom(size);
                }

                @Override
                public void onLink(String url) {
                    centerToast("复制成功");
                }
            }, favorite->{
                // The callback gives 0 for removed from collection and any other value for
                // collected, and the result is stored for the next share popup.
                isCollection = favorite;
                if (favorite == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @OnClick(R.id.attachment_tv_view)
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        // The link is only made visible once both lists parsed non-empty, so in that case both
        // arrays are sent back as JSON.
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    /**
     * Stays empty until initView copies the "id" extra into it.
     */
    String id= "";
    QueryReferenceInfoByIdPresenter queryReferenceInfoByIdPresenter;

    /**
     * 点击分享
     *
     * @param view
     */
    @OnClick(R.id.activity_work_dynamic_info_tv_share)
    public void onShare(View view) {
        // Does nothing until the detail reply has arrived, since title and summary come from it.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String abstracts = resultData.getString("remark");

        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        // Builds the share link from the info type and id; with INFO_TYPE "16" and id "42" the
        // query is type=16&id=42.
        String url = "https://www.share.example/share/index.html?type=" + INFO_TYPE + "&id=" + id;
        runOnUiThread(()->{
            // The popup starts from the current isCollection and writes any toggle back to it,
            // keeping it consistent with the bottom bar callback.
            RewritePopwindow mPopwindow = new RewritePopwindow(this, null,1, title, abstracts, url, isCollection, favorite -> {
                isCollection = favorite;
                if (favorite == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean);
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }


}
