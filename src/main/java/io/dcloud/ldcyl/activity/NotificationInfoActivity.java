/*
 * Shows the detail page for one notice or knowledge article whose id, type and optional site
 * arrive as intent extras. initView reads the extras and sets up the toolbar, the status bar and
 * the WebView text zoom. initData attaches a presenter and asks it for the record.
 * queryNoticeFileByIdSuccess then fills the title, date, source, cover, HTML body, attachment link
 * and sign-up button from the returned map. It also keeps that map for the share popup and stores
 * the entry id and type that onStateBtn uses.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.queryNoticeFileById.QueryNoticeFileByIdPresenter;
import io.dcloud.ldcyl.mvp.queryNoticeFileById.QueryNoticeFileByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The presenter reports back through this view interface, with results arriving in
 * queryNoticeFileByIdSuccess and failures in showError. The view fields below are assigned by the
 * generated binding class.
 */
public class NotificationInfoActivity extends BaseActivity implements QueryNoticeFileByIdView {

    /**
     * Static handle to the most recent instance; it is set in initView and cleared in onDestroy.
     */
    public static NotificationInfoActivity instance = null;

    ProgressBar progressBar;
    Toolbar toolbar;//菜单栏
    TextView tvTitle;//toolbar名
    LinearLayout llBack;//返回
    LinearLayout llShare;//分享
    LinearLayout llAa;//字体
    LinearLayout llLink;//链接复制
    //题目
            TextView tvArticleTitle;
    //时间
            TextView tvDatetime;
    //出处
            TextView tvSource;
    //封面
            ImageView ivCover;
    WebView mWebView;
    TextView tvAttachment;//查看附件
    TextView tvStateBtn;//报名状态按钮
    /**
     * Attachment URLs and their display names are paired by index, so entry i of one list belongs
     * to entry i of the other. Both lists stay null until a result with attachments arrives.
     */
    private List<String> adjunctList;//附件集合
    private List<String> adjunctNameList;//附件名集合
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_info;
    }

    /**
     * Comes from the intent. The value "8" or "3" picks the toolbar title, and the value is also
     * passed to the share URL, the CollectBean and the bottom bar.
     */
    private String INFO_TYPE = "1";
    QueryNoticeFileByIdPresenter queryNoticeFileByIdPresenter;
    Context mContext;
    String id = "";
    /**
     * Holds the last record from the presenter. It is null until the first success, which onShare
     * checks before reading it.
     */
    private ExtendMap<String, Object> resultData;
    /**
     * When this is non-empty, initData makes the toolbar's navigation icon finish this screen.
     */
    String site = null;

    @Override
    public void initView() {
        instance = this;
        mContext = this;
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        INFO_TYPE = extras.getString("type");
        site = extras.getString("site");
        String titleStr = "标题";
        // Any type other than "8" or "3" keeps the generic title.
        switch (INFO_TYPE) {
            case "8"://通知公告详情
                titleStr = "通知公告详情";
                break;
            case "3"://党建知识详情
                titleStr = "党建知识详情";
                break;
        }
        setToolbar(toolbar, tvTitle, titleStr);
        //设置黑色状态栏（状态栏字体黑色）
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        WebSettings webSettings = mWebView.getSettings();
        // The body starts at the app-wide text zoom percentage, and the bottom bar's text-size
        // callback changes it later.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
        }

        // The presenter is attached before the query so it has a view to deliver the result or
        // error to.
        queryNoticeFileByIdPresenter = new QueryNoticeFileByIdPresenter();
        queryNoticeFileByIdPresenter.attachView(this);
        queryNoticeFileByIdPresenter.queryNoticeFileById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryNoticeFileByIdSuccess(ExtendMap<String, Object> resultData) {
        // All view updates are posted with runOnUiThread, so they happen on the main thread
        // whichever thread delivers the result.
        runOnUiThread(() -> {
            this.resultData = resultData;
            //获取附件
            String adjunctListJson = resultData.getString("adjunct");//所有附件
            String adjunctNameListJson = resultData.getString("adjunctName");//所有附件名
            // Attachment URLs are split on '-' but names are split on ','. For example,
            // "a.pdf-b.pdf" with "A,B" gives two URLs and two names. The attachment link only
            // appears when both strings are non-empty.
            if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
                String[] tempAdjunct = adjunctListJson.split("-");
                adjunctList = Arrays.asList(tempAdjunct);
                String[] tempAdjunctName = adjunctNameListJson.split(",");
                adjunctNameList = Arrays.asList(tempAdjunctName);
                if (adjunctList != null && adjunctList.size() > 0)
                    if (adjunctNameList != null && adjunctNameList.size() > 0)
                        tvAttachment.setVisibility(View.VISIBLE);
            }
            // The collection state is stored here so the share popup can start from it.
            isCollection = resultData.getInt("isCollection");
            tvArticleTitle.setText(resultData.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is read as epoch milliseconds and formatted in the device's default time
            // zone, so "0" shows 1970-01-01 in UTC. A non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            String date = sdf.format(new Date(Long.parseLong(resultData.getString("updateTime"))));
            tvDatetime.setText(date);
            tvSource.setText(resultData.getString("source"));
            int defaultCover = R.drawable.def_qiye;
            // Without a cover path the image view is hidden. Otherwise the cover is requested
            // twice from the same host.
            if(TextUtils.isEmpty(resultData.getString("coverimg"))){
                ivCover.setVisibility(View.GONE);
            }else{
                // A corner radius of 10 pixels is applied to both cover requests.
                RoundedCorners transformation = new RoundedCorners(10);
                // 圆角弧度值
                RequestBuilder<Drawable> builder = Glide.with(this)
                        .load("https://static.example/" + resultData.getString("coverimg"));
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(defaultCover)
                        .fallback(defaultCover)
                        .error(defaultCover)
                        .dontAnimate();
                builder.apply(requestOptions.bitmapTransform(transformation)).into(ivCover);

                // The second request fetches the cover with an added query suffix as a Bitmap.
                // When it arrives, it replaces the displayed image and becomes shareBitmap for the
                // share popup, with the app logo used if the bitmap is null.
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap().load("https://static.example/" + resultData.getString("coverimg")+"?imageView2/2/w/200");
                new RequestOptions()
                        .placeholder(defaultCover)
                        .fallback(defaultCover)
                        .error(defaultCover)
                        .dontAnimate();
                bitmapRequestBuilder
                        .apply(RequestOptions.bitmapTransform(transformation))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ivCover.setImageBitmap(resource);
                                if (resource == null) {
                                    shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ldcyl_logo);
                                } else {
                                    shareBitmap = resource;
                                }
                            }
                        });
            }

            String content = resultData.getString("content");
            //支持包含HTML标签的内容显示
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n");
            stringBuffer.append(content);
            stringBuffer.append("</body>\n" + "</html>");
            String data = stringBuffer.toString();
            String mimeType="text/html";
            String enCoding="utf-8";
            // Loads the page as UTF-8 HTML with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, data, mimeType, enCoding, null);

            // The progress bar stays visible with the current percentage until loading reports
            // 100, then it is hidden.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }
                }
            });

            // An empty entry id means the article has no sign-up, so the state button is hidden
            // while keeping its space in the layout.
            entryId = resultData.getString("entryId");
            if (TextUtils.isEmpty(entryId)) {
                tvStateBtn.setVisibility(View.INVISIBLE);
            } else {
                // entryType is kept for onStateBtn, while entryStatus is only used to style the
                // button here.
                int entryStatus = resultData.getInt("entryStatus");
                entryType = resultData.getInt("entryType");
                switch (entryType) {
                    case 1://志愿活动
                        break;
                    case 2://订票活动
                        break;
                    case 3://投票活动
                        break;
                }
                tvStateBtn.setVisibility(View.VISIBLE);
                // Status 1 (started) is the only clickable state. Status 0 (not started), 2
                // (ended) and 3 (full) share the disabled style, and any other value leaves the
                // button's clickability and background unchanged.
                switch(entryStatus){
                    case 0://未开始
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                    case 1://已开始
                        tvStateBtn.setClickable(true);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);
                        break;
                    case 2://已结束
                    case 3://报名人数已满
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                }
                // The button text comes from the server's description, not from the status code.
                tvStateBtn.setText(resultData.getString("entryStatusDesc"));
            }
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            // A null title or remark is turned into an empty string before being handed to the
            // bottom bar.
            setBottomFun(this, INFO_TYPE, id,
                    TextUtils.isEmpty(title)?"":title,
                    TextUtils.isEmpty(remark)?"":remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {

                @Override
                public void onBack() {
                    if (TextUtils.isEmpty(site))
                        finish();
                    else
                        finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textSize) {
                    // The chosen size is applied as the WebView's text zoom percentage.
                    WebSettings webSettings = mWebView.getSettings();
                    webSettings.setTextZoom(textSize);
                }

                @Override
                public void onLink(String urlPrefix) {
                    centerToast("复制成功");
                }
            },(state)->{
                isCollection = state;
                if (state == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * 打开附件界面
     *
     * @param view
     */
    public void toAttachment(View view){
        // Both lists go to the attachment screen as Gson JSON strings, which
        // OfficeFileListActivity turns back into string lists.
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    @Override
    public void showError(String errorMsg) {

    }
    public void onShare(View view) {
        // resultData is null until the query succeeds, so tapping share before that does nothing.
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
        String url = "https://share.example/app_share/index.html" + "?type=" + INFO_TYPE + "&id=" + id;
        runOnUiThread(()->{
            // The popup starts from the current collection state, and its callback updates
            // isCollection the same way the bottom bar's callback does.
            RewritePopwindow mPopwindow = new RewritePopwindow(NotificationInfoActivity.this, null,1,title,remark,url,isCollection,(state)->{
                isCollection = state;
                if (state == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            },collectBean,shareBitmap);

            // 显示窗口
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        });
    }

    /**
     * Both are set by queryNoticeFileByIdSuccess. A value of -1 or an empty id means there is no
     * sign-up entry, so onStateBtn stops right after its login check.
     */
    int entryType = -1;
    String entryId = "";
    /**
     * //1 志愿活动 2 订票活动 3 投票活动
     * @param view
     */
    public void onStateBtn(View view) {
        T_User user = ConfigData.getCurrentUser();
        // A user without a token is sent to the login screen with request code 302 before anything
        // else happens.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            startActivityForResult(new Intent(this, NewLoginActivity.class), 302);
            return;
        }
        if (TextUtils.isEmpty(entryId) || entryType == -1)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("id", entryId);
        // The entry type only picks the title passed to ApplyActivity. An unknown type still
        // forwards with just the id.
        switch (entryType) {
            case 1://志愿活动
                bundle.putString("title", "活动报名");
                break;
            case 2://订票活动
                bundle.putString("title", "订单确认");
                break;
            case 3://投票活动
                bundle.putString("title", "我要投票");
                break;
        }
        if (!TextUtils.isEmpty(user.getJwtToken()))
            forward(ApplyActivity.class, bundle);
        else
            showToast("请先登录！");
    }
}
