/*
 * Shows an enterprise's basic information: its name, an optional cover image and an HTML
 * introduction. As in the sibling fragments, initView reads the id from the arguments and initData
 * queries the record through the presenter. The success callback fills the views on the UI thread.
 * The intro is wrapped in an html/body shell and loaded into the WebView. A progress bar tracks
 * the page load and hides at 100.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;

/**
 * 企业基本信息
 */
public class EFBaseInfoFragment extends BaseFragment implements QueryCorporateNewsByIdView {
    /**
     * Shows WebView loading progress; hidden once progress reaches 100.
     */
    ProgressBar progressBar;
    /**
     * 视频布局
     */
    TextView tvVideoIntro;
    /**
     * 标题
     */
    TextView tvArticleTitle;
    /**
     * 图片
     */
    ImageView ivCover;
    /**
     * 企业简介
     */
    WebView mWebView;
    /**
     * Enterprise id from the arguments, used for the query in initData.
     */
    private String entId;


    @Override
    public int getRootLayout() {
        return R.layout.fragment_e_f_base_info;
    }

    @Override
    protected void initView(View rootView) {
        entId = getArguments().getString("entId");
    }

    @Override
    public void initData() {
        super.initData();
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);
    }

    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;

    @Override
    public void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result) {
        getActivity().runOnUiThread(() -> {
            // There is no video source here; tapping the video label only shows a toast saying no
            // video is available.
            tvVideoIntro.setOnClickListener(v -> centerToast("暂无视频"));
            tvArticleTitle.setText(result.getString("entName"));
            // TextUtils.isEmpty treats null and "" alike, so a missing "coverImg" also hides the
            // cover.
            if (TextUtils.isEmpty(result.getString("coverImg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                // A 10-pixel corner radius, applied as a Glide bitmap transformation.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // The stored value is a path appended to a fixed host prefix; Glide.with(this)
                // ties the request to this fragment's lifecycle.
                Glide.with(this).load("https://static.enterprise-media.example/" + result.getString("coverImg"))
                        .apply(RequestOptions
                                .bitmapTransform(roundedCorners)).into(ivCover);
            }
            // The intro is inserted between the body tags unescaped, so its markup renders;
            // StringBuffer.append writes a null intro as the text "null".
            String content = result.getString("intro");
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String standard = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            // A null base URL makes the page load as about:blank, and the data is declared as
            // UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress 100 hides the bar; any lower value, such as 40, shows it and sets
                    // it to that value.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        });
    }

    /**
     * Loading and error callbacks are empty, so a failed query leaves the layout as inflated.
     */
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
