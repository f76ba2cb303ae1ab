/*
 * Shows one work-news article for the industry and type passed in the arguments. initData sends a
 * list query for page 1 of up to 50 items. When that succeeds, the first item's id goes to the
 * detail presenter, and the detail arrives in the single-map queryAllWorkNewsSuccess overload.
 * That overload loads the cover, decides whether the placeholder shows, and renders the content as
 * HTML in the WebView with a progress bar. Each result callback returns early when getActivity()
 * is null.
 */
package io.dcloud.ldcyl.fragment.the_industrial_chain;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;

import java.util.List;

public class PlanningFragment extends BaseFragment implements QueryAllWorkNewsView , QueryWorkNewsByIdView{

    @BindView(R.id.activity_work_dynamic_info_webView)
    WebView mWebView;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.iv_quesheng)
    ImageView ivQueSheng;                           //缺省
    @BindView(R.id.activity_work_dynamic_info_iv_cover)
    ImageView ivCover;                              //封面图

    /**
     * Read from the arguments in initView and sent unchanged with the list query.
     */
    private String type = "";
    private String industryId = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_planning;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        industryId = bundle.getString("industryId");
        WebSettings settings = mWebView.getSettings();
        // Applies CSGXApplication.textZoom as the WebView's text zoom percentage.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData() {
        super.initData();
        //presenter
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        //请求第一条数据
        queryAllWorkNewsPresenter.queryAllWorkNews(industryId,type,"","1","50");
        // queryAllWorkNewsSuccess calls this presenter, so it must exist before the list result is
        // handled.
        queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
        queryWorkNewsByIdPresenter.attachView(this);
    }


    /* ========================  网络请求回调 ======================== */

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        // Skips the toast when the fragment is detached, because there is no activity to post to.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            showToast(errorMsg);
        });
    }

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;        //查询所有数据,包含返回成功与失败两种回调
    QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;      //根据一条数据的id,查询数据的详细
    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        //显示第一条数据
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // With an empty result no detail is requested, and the placeholder keeps its current
            // visibility.
            if(result.size()>0){
                ivQueSheng.setVisibility(View.GONE);
                // Only the first item's id is used; for example, with three results only
                // result.get(0) is fetched in detail.
                String id = result.get(0).getString("id");
                //获取咨询详情
                queryWorkNewsByIdPresenter.queryWorkNewsById(id);
            }
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(ExtendMap<String, Object> result) {
        //获取到一条资讯
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{

            // The cover path is appended to a fixed base address. An empty or null path skips the
            // image load and hides ivCover.
            String coverimg = result.getString("coverimg");
            if(!TextUtils.isEmpty(coverimg)){
                // Corner radius of 10 px, applied through the bitmap transform in the load below.
                RoundedCorners roundedCorners= new RoundedCorners(10);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.cdn.example/"+coverimg);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            if(TextUtils.isEmpty(coverimg)){
                //隐藏封面图
                ivCover.setVisibility(View.GONE);
            }
            String content = result.getString("content");
            // The placeholder shows when either the cover or the content is empty; for example, a
            // cover with empty content still shows it.
            if(TextUtils.isEmpty(coverimg) || TextUtils.isEmpty(content)){
                //显示缺省
                ivQueSheng.setVisibility(View.VISIBLE);
            }

            //配置详情内容,即配置webview
            //加载,转换格式
            StringBuffer sb = new StringBuffer();
            // Wraps the content fragment in html and body tags so the WebView receives a whole
            // document.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");

            String _data = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // A null base URL means relative links in the content have no page address to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, _data, mimeType, enCoding,null);
            // Below 100 the progress bar is shown and updated; at 100 it is hidden.
            mWebView.setWebChromeClient(new WebChromeClient(){
                //加载进度回调
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //更新进度条
                    if (newProgress == 100) {
                        //加载完毕进度条消失
                        progressBar.setVisibility(View.GONE);
                    } else {
                        //更新进度
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

        });
    }
}
