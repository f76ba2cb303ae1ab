/*
 * Shows the detail page for one of three kinds of content, chosen by the integer infoType taken
 * from the intent extras: 0 for a model enterprise, 1 for a policy document and 2 for industry
 * news. initView reads id and infoType and applies the app-wide text zoom. initData depends on
 * both values, because it builds the matching presenter, attaches this activity as its view and
 * starts the query by id. Each of the three success callbacks passes its map to successResult,
 * which fills the title, date, source, cover image, HTML body and bottom function bar. The
 * attachment URL and name lists parsed there are kept in fields until toAttachment sends them on.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryIMInformationById.QueryIMInformationByIdPresenter;
import io.dcloud.ldcyl.mvp.queryIMInformationById.QueryIMInformationByIdView;
import io.dcloud.ldcyl.mvp.queryModelEnterpriseById.QueryModelEnterpriseByIdPresenter;
import io.dcloud.ldcyl.mvp.queryModelEnterpriseById.QueryModelEnterpriseByIdView;
import io.dcloud.ldcyl.mvp.queryPoliciesById.QueryPoliciesByIdPresenter;
import io.dcloud.ldcyl.mvp.queryPoliciesById.QueryPoliciesByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 示范企业信息详情
 */

public class ExampleEnterpriseActivity extends BaseActivity implements
        QueryModelEnterpriseByIdView, QueryPoliciesByIdView,QueryIMInformationByIdView{

    ProgressBar progressBar;

    Toolbar toolbar;
    TextView tvTitle;

    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    /**
     * Code handed to setBottomFun to identify the content kind. initData replaces it with "8", "9"
     * or "10" for infoType 0, 1 or 2, and it stays "1" for any other infoType.
     */
    private String INFO_TYPE = "1";

    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;
    TextView tvAttachment;

    /**
     * Id of the item to load. It is empty until initView reads it from the extras.
     */
    String id = "";

    /**
     * 信息类型
     * 0：示范企业
     * 1：政策文件
     * 2：产业资讯
     */
    int infoType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_example_enterprise_info;
    }


    QueryModelEnterpriseByIdPresenter queryModelEnterpriseByIdPresenter;

    QueryPoliciesByIdPresenter queryPoliciesByIdPresenter;

    /**
     * Attachment URLs parsed from the "adjunctList" JSON string. They stay null unless both
     * attachment strings in the response are non-empty.
     */
    private ArrayList<String> adjunctList;

    /**
     * Display names for the attachments, parsed and kept under the same rule as adjunctList.
     */
    private ArrayList<String> adjunctNameList;

    QueryIMInformationByIdPresenter queryIMInformationByIdPresenter;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The extras must be present, or getExtras returns null and this line throws. A missing
        // "infoType" makes getInt return 0, so the page falls into the model-enterprise branch.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        infoType = bundle.getInt("infoType");

        WebSettings webSettings = mWebView.getSettings();
        // Starts the page at the shared zoom level, and onAa changes it later.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Any infoType outside 0 to 2 matches no case, so no presenter is made, no query runs and
        // the page stays empty.
        switch (infoType){
            case 0:
                queryModelEnterpriseByIdPresenter = new QueryModelEnterpriseByIdPresenter();
                queryModelEnterpriseByIdPresenter.attachView(this);
                queryModelEnterpriseByIdPresenter.queryModelEnterpriseById(id);
                INFO_TYPE = "8";
                break;
            case 1:
                queryPoliciesByIdPresenter = new QueryPoliciesByIdPresenter();
                queryPoliciesByIdPresenter.attachView(this);
                queryPoliciesByIdPresenter.queryPoliciesById(id);
                INFO_TYPE = "9";
                break;
            case 2:
                queryIMInformationByIdPresenter = new QueryIMInformationByIdPresenter();
                queryIMInformationByIdPresenter.attachView(this);
                queryIMInformationByIdPresenter.queryIMInformationById(id);
                INFO_TYPE = "10";
                break;
        }
    }

    /**
     * Shared handler for all three presenters. Their maps carry the same keys, except that the
     * title comes from "projectName" for enterprises and from "title" for the other two kinds.
     */
    private void successResult(ExtendMap<String, Object> map){
        // Runs every view update on the UI thread, whatever thread the presenter calls back on.
        runOnUiThread(()->{
            String adjunctListString = map.getString("adjunctList");
            String adjunctNameListString = map.getString("adjunctNameList");
            // Both JSON strings must be non-empty. The attachment link is shown only when both
            // parsed lists are non-null and hold at least one entry; in every other case it keeps
            // its layout visibility.
            if(!TextUtils.isEmpty(adjunctListString) && !TextUtils.isEmpty(adjunctNameListString)){
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<String>>(){}.getType();
                adjunctList = gson.fromJson(adjunctListString, type);
                adjunctNameList = gson.fromJson(adjunctNameListString, type);
                if(adjunctList != null && adjunctList.size() > 0){
                    if(adjunctNameList != null && adjunctNameList.size() > 0){
                        tvAttachment.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Stores the collection state from the response, and the toggle callback below later
            // overwrites it.
            isCollection = map.getInt("isCollection");
            switch (infoType){
                case 0:
                    tvArticleTitle.setText(map.getString("projectName"));
                    break;
                case 1:
                case 2:
                    tvArticleTitle.setText(map.getString("title"));
                    break;
            }
            SimpleDateFormat date = new SimpleDateFormat( "yyyy-MM-dd");
            // "updateTime" must hold epoch milliseconds as a decimal string, or Long.parseLong
            // throws. For example, "86400000" formats as 1970-01-02 when the device's default time
            // zone is UTC.
            tvDatetime.setText(date.format(new java.util.Date(Long.parseLong(map.getString("updateTime")))));

            tvSource.setText(map.getString("source"));

            // An empty cover path hides the image. Otherwise the path is appended to the fixed
            // image-host prefix.
            String coverimg = map.getString("coverImg");
            if(TextUtils.isEmpty(coverimg)){
                ivCover.setVisibility(View.GONE);
            }else {
                // Radius in pixels for the cover's rounded corners.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .load("https://static.files.example/" + coverimg);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye) //等待时的图片
                        .fallback(R.drawable.def_qiye) //加载url为空时的图片
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                // Only the rounded-corner transform is applied to the request.
                requestBuilder
                        .apply(RequestOptions.bitmapTransform(roundedCorners))
                        .into(ivCover);
            }
            //拼接成完整的html文章
            String content = map.getString("content");
            // Wraps the content fragment in an html/body shell so the WebView receives a full
            // document.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String standard = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // The base URL is null, so relative paths inside the content have no site to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);

            // Shows the progress bar and updates its value while loading, and hides it once
            // progress reaches 100.
            mWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });

            // A null or empty title or remark is passed on as "".
            String title = map.getString("title");
            String remark = map.getString("remark");

            // Wires the back, share, text-size and link buttons plus the collect toggle for this
            // item, identified by INFO_TYPE and id.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title)?"":title, TextUtils.isEmpty(remark)?"":remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    // Back closes this detail page.
                    finish();

                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    // Applies the text zoom chosen from the text-size button to this page's
                    // WebView.
                    WebSettings webSettings = mWebView.getSettings();
                    webSettings.setTextZoom(textZoom);
                }

                @Override
                public void onLink(String url) {
                    // Confirms the copy to the user.
                    centerToast("复制成功");
                }
            }, (isCollect)->{
                isCollection = isCollect;
                // A value of 0 means the item is now not collected; any other value means it is
                // collected.
                if(isCollection == 0){
                    Toast.makeText(this, "已取消收藏",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });

    }

    /**
     * Enterprise results follow the same path as the other two kinds.
     */
    @Override
    public void queryModelEnterpriseByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }

    @Override
    public void queryPoliciesByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }

    /**
     * The loading and error hooks are empty, so a failed query leaves the page blank with no
     * message.
     */
    @Override
    public void showLoading(String message) {

    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void queryIMInformationByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }
    /**
     * Runs on a tap of the attachment link, through the view binding. It passes both lists as JSON
     * strings to OfficeFileListActivity.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }
}
