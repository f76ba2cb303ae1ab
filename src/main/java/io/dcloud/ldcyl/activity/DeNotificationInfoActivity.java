/*
 * Shows the detail page of one declaration notice. It follows the same flow as the regulation
 * screen: initData reads the id from the intent and asks QueryDeclarationNoticeByIdPresenter for
 * the record. queryDeclarationNoticeByIdSuccess then fills the header views, loads the HTML body
 * and wires the bottom bar through setBottomFun. It also parses two parallel JSON arrays of
 * attachment entries and names into adjunctList and adjunctNameList, and shows tvAttachment only
 * when both are non-empty. A click on that view reaches toAttachment through the binding class,
 * which serializes both lists back to JSON and opens OfficeFileListActivity with them.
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
import io.dcloud.ldcyl.mvp.queryDeclarationNoticeById.QueryDeclarationNoticeByIdPresenter;
import io.dcloud.ldcyl.mvp.queryDeclarationNoticeById.QueryDeclarationNoticeByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeNotificationInfoActivity extends BaseActivity implements QueryDeclarationNoticeByIdView {

    String id;
    /**
     * Type code given to setBottomFun alongside id; the regulation screen uses "5".
     */
    private final String INFO_TYPE = "2";
    QueryDeclarationNoticeByIdPresenter queryDeclarationNoticeByIdPresenter;
    /**
     * The view fields carry no annotations here; DeNotificationInfoActivity_ViewBinding assigns
     * them, so they are null until binding has run.
     */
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
    /**
     * Attachment entries parsed from the server's JSON; the list stays null if either JSON string
     * was empty.
     */
    private ArrayList<String> adjunctList;
    /**
     * Display names parallel to adjunctList; both lists are forwarded together to the file list
     * screen.
     */
    private ArrayList<String> adjunctNameList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        //设置标题
        setToolbar(toolbar, tvTitle, "申报通知");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // Starts the WebView at the app-wide text zoom percent held in CSGXApplication.textZoom.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires the intent to carry extras; a missing "id" key leaves id null for both the
        // query and the bottom bar.
        id = getIntent().getExtras().getString("id");
        queryDeclarationNoticeByIdPresenter = new QueryDeclarationNoticeByIdPresenter();
        queryDeclarationNoticeByIdPresenter.attachView(this);
        queryDeclarationNoticeByIdPresenter.queryDeclarationNoticeById(id);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void queryDeclarationNoticeByIdSuccess(ExtendMap<String, Object> map) {
        // View updates are posted to the main thread, because the presenter's callback thread is
        // not fixed here.
        runOnUiThread(() -> {
            String adjunctListStr = map.getString("adjunctList");
            String adjunctNameListStr = map.getString("adjunctNameList");
            // Both JSON strings must be non-empty before parsing, so a notice without attachments
            // never touches Gson.
            if (!TextUtils.isEmpty(adjunctListStr) && !TextUtils.isEmpty(adjunctNameListStr)) {
                adjunctList = new Gson().fromJson(adjunctListStr,
                        new TypeToken<List<String>>(){}.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameListStr,
                        new TypeToken<List<String>>(){}.getType());
                // The link appears only if both arrays decode to non-empty lists; for example,
                // '["a.pdf"]' and '["Guide"]' show it, while "[]" for either array leaves it
                // hidden.
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0 ){
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
            // Initial collection state from the server, replaced later by the toggle callback.
            isCollection = map.getInt("isCollection");
            tvArticleTitle.setText(map.getString("title"));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is parsed as epoch milliseconds and shown as yyyy-MM-dd in the device
            // time zone; a non-numeric value throws NumberFormatException.
            tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(map.getString("updateTime")))));

            tvSource.setText(map.getString("source"));

            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            RequestBuilder<Drawable> load = Glide.with(this).load("https://files.example/" + map.getString("coverimg"));

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)//等待时的图片
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            load.apply(options).into(ivCover);
            // Hides the cover when the record has no coverimg value.
            if (TextUtils.isEmpty(map.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }


            String txt = map.getString("content");
            StringBuffer sbf = new StringBuffer();
            // Wraps the server's HTML fragment in a complete document before loading it.
            sbf.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sbf.append(txt);
            sbf.append("</body>\n" + "</html>");
            String sfTxt = sbf.toString();
            // A null base URL means relative paths inside the content have no server to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, sfTxt, "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // Progress 100 hides the bar; any lower value keeps it visible and updates its
                    // level.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });


            String title = map.getString("title");
            String digest = map.getString("remark");

            // Null or empty title and remark are replaced with "" before they reach setBottomFun.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(digest) ? "" : digest, llBack, llShare, llAa, llLink, new BottomFunCallback() {

                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int size) {
                    WebSettings settings = mWebView.getSettings();
                    // The chosen size is applied directly as the zoom percentage.
                    settings.setTextZoom(size);
                }

                @Override
                public void onLink(String s) {
                    centerToast("复制成功");
                }
            }, state -> {
                // 0 shows the removed message; any other state shows the collected message, and
                // the value is kept in isCollection.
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
     * Click target for tvAttachment, connected by the binding class; if the lists were never
     * parsed, toJson(null) passes the string "null" instead of an array.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

}
