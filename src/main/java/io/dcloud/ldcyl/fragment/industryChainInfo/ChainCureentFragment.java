/*
 * Shows one industry entry's HTML content in a WebView, with llState1 shown when there is no
 * result and llState2 when there is. initView reads the industry id from the fragment arguments,
 * and initData sends that id to QueryAllIndustryImacecByIdPresenter, so initView has to run first.
 * The answer arrives in queryAllIndustryImacecByIdSuccess, which picks the state layout and loads
 * the content into the WebView.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdPresenter;
import io.dcloud.ldcyl.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdView;

public class ChainCureentFragment extends BaseFragment implements QueryAllIndustryImacecByIdView {


    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.fragment_chain_information_ll_state1)
    LinearLayout llState1;

    @BindView(R.id.fragment_chain_information_ll_state2)
    LinearLayout llState2;

    /**
     * Defaults to 1 but is replaced from the arguments; Bundle.getInt gives 0 when the
     * "industryId" key is absent.
     */
    private int industryId = 1;

    QueryAllIndustryImacecByIdPresenter queryAllIndustryImacecByIdPresenter;

    @BindView(R.id.fragment_chain_current_webView)
    WebView mWebView;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_cureent;
    }

    @Override
    protected void initView(View rootView) {
        // The fragment needs arguments; a null bundle here would throw when getInt is called.
        Bundle bundle = this.getArguments();
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");

    }

    @Override
    public void initData() {
        super.initData();
        queryAllIndustryImacecByIdPresenter = new QueryAllIndustryImacecByIdPresenter();
        queryAllIndustryImacecByIdPresenter.attachView(this);
        // The id is sent as a decimal string, e.g. 12 becomes "12".
        queryAllIndustryImacecByIdPresenter.queryAllIndustryImacecById(industryId + "");
    }

    @Override
    public void queryAllIndustryImacecByIdSuccess(final ExtendMap<String, Object> result) {
        // Results that arrive after the fragment has left its activity are ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result shows llState1 and leaves the WebView untouched.
                if (result == null) {
                    llState1.setVisibility(View.VISIBLE);
                    llState2.setVisibility(View.GONE);
                } else {
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    // The "content" entry is treated as an HTML body fragment and wrapped in html
                    // and body tags.
                    String content = result.getString("content");
                    StringBuffer sb = new StringBuffer();
                    sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n\t<body>\n");
                    sb.append(content);
                    sb.append("</body>\n</html>");
                    content = sb.toString();
                    String mimeType = "text/html";
                    String enCoding = "utf-8";
                    // Loaded as UTF-8 HTML with no base URL and no history URL.
                    mWebView.loadDataWithBaseURL(null, content, mimeType, enCoding, null);
                    mWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // The progress bar follows loading and is hidden once progress reaches
                            // 100.
                            if (newProgress == 100) {
                                progressBar.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(newProgress);
                            }
                        }
                    });
                }
            }
        });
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
}
