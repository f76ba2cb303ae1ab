/*
 * Shows the detail of one news item, chosen by the "id" and "type" intent extras. initView sets a
 * toolbar title from the type and applies the saved text zoom to the WebView. initData asks
 * QueryWorkNewsByIdPresenter for the item. queryAllWorkNewsSuccess then fills the title, date,
 * source, cover image, HTML body, attachment link and bottom action bar. That callback also sets
 * resultData, adjunctList, adjunctNameList and isCollection, which onShare and toAttachment read
 * later. Presenter callbacks move to the UI thread before they touch any view.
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
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WorkDynamicInfoActivity extends BaseActivity implements QueryWorkNewsByIdView {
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
     * Type code from the intent; it picks the toolbar title and is sent along with the share and
     * collection data.
     */
    private String INFO_TYPE="0"; //默认不是任何一种类型

    /**
     * Filled only when both attachment strings in the result are non-empty; otherwise they stay
     * null.
     */
    private List<String> adjunctList;
    private List<String> adjunctNameList;

    QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;
    private ExtendMap<String, Object> resultData;
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        // The intent must carry extras with a "type" value, because a switch on a null String
        // throws NullPointerException.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        String title = null;
        // Type "4", for example, picks the volunteer-scene detail title; any code not listed falls
        // through to the default title.
        switch (INFO_TYPE){
            case "2":
                title = "党建活动详情";
                break;
            case "3":
                title = "党建知识详情";
                break;
            case "6":
                title = "活动动态详情";
                break;
            case "4":
                title = "志愿现场详情";
                break;
            case "5":
                title = "惠民政策详情";
                break;
            case "1":
                title = "社区新闻详情";
                break;
            case "7":
                title = "美文详情";
                break;
            default:
                title = "标题";
                break;
        }
        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        WebSettings settings = mWebView.getSettings();
        // The application-wide zoom is applied before any content loads, so the first render
        // already uses the reader's chosen text size.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
        // The view is attached before the query so the presenter has somewhere to deliver the
        // result or the error.
        queryWorkNewsByIdPresenter.attachView(this);
        queryWorkNewsByIdPresenter.queryWorkNewsById(id);
    }

    @Override
    public void queryAllWorkNewsSuccess(ExtendMap<String, Object> result) {
        // The presenter may call back off the main thread, so all view work runs through
        // runOnUiThread.
        runOnUiThread(() -> {
            resultData = result;
            //先将后台传来的结果集进行预处理分别获取其中相关的url和name的List集合
            String adjunctListJson = result.getString("adjunct");
            String adjunctNameListJson = result.getString("adjunctName");
            // Both strings must be non-empty. URLs are split on "-" and names on ",", so
            // "a.pdf-b.doc" and "A,B" each give a two-element list, and the attachment label then
            // becomes visible.
            if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
                String[] temp = adjunctListJson.split("-");
                adjunctList = Arrays.asList(temp);

                String[] temp1 = adjunctNameListJson.split(",");
                adjunctNameList = Arrays.asList(temp1);

                if (null != adjunctList && adjunctList.size() > 0 && null != adjunctNameList && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
            //获取isCollection字段值，判断是否被收藏
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            //从后台传来时间到前端的格式化方法
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be decimal text of epoch milliseconds; Long.parseLong throws
            // NumberFormatException on anything else.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));
            String coverimg = result.getString("coverimg");
            if (!TextUtils.isEmpty(coverimg)) {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // coverimg is a relative path appended to a fixed static host, and the image is
                // drawn with corners of radius 10 px.
                RequestBuilder<Drawable> builder = Glide.with(this).load("https://static.portal.example/" + coverimg);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            }

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The body fragment is wrapped in a minimal html and body shell. With a null base URL,
            // relative links inside the content do not resolve against any server.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String standard = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Below 100 the bar shows the current value; at 100 it is hidden.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            String title = result.getString("title");
            String remark = result.getString("remark");
            // A null title or remark is passed as "". Back finishes the screen, Aa applies each
            // new zoom value straight to the WebView, and link shows a copy toast. The final
            // lambda records the new collection state.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {
                }

                @Override
                public void onAa(int textZoom) {
                    WebSettings settings = mWebView.getSettings();
                    settings.setTextZoom(textZoom);
                }

                @Override
                public void onLink(String urlPrefix) {
                    centerToast("复制成功");
                }
            }, state -> {
                isCollection = state;
                // A state of 0 means not collected; any other value counts as collected.
                if (state == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void showLoading(String loadingMsg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        // The error arrives from the presenter, so the toast is posted to the UI thread.
        runOnUiThread(() -> showToast(errorMsg));
    }

    /**
     * Both lists are passed as JSON strings in the Bundle for OfficeFileListActivity to rebuild.
     */
    public void toAttachment(View view) {
        Bundle bundle =new Bundle();
        bundle.putString("adjunctList",new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList",new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    public void onShare(View view) {
        //详情尚未加载完成
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        // The query carries the type and id, so type "4" and id "12" end in "?type=4&id=12".
        String url = "https://www.portal.example/share/index.html?type=" + INFO_TYPE+"&id="+id;
        runOnUiThread(()->{
            RewritePopwindow mPopwindow = new RewritePopwindow(this, null, 1, title, remark, url, isCollection, state -> {
                isCollection = state;
                if (state == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean);
            //显示窗口
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置layout在PopupWindow中显示的位置
        });
    }
}
