package io.dcloud.ldcyl.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import im.delight.android.webview.AdvancedWebView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.system.AppConfig;
import io.dcloud.ldcyl.system.CSGXApplication;

/**
 * Activity tab: shows the platform's H5 page in a web view; the back key goes back through the web
 * history.
 * Views are bound by the hand-written ActivityTabFragment_ViewBinding (no annotations here).
 */
public class ActivityTabFragment extends BaseFragment {

    /**
     * The code names no address for this tab; the platform's H5 page is used.
     */
    private static final String H5_URL = AppConfig.SHARE_LINK;

    ProgressBar progressBar;
    WebView mWebView;
    com.tencent.smtt.sdk.WebView x5WebView;
    AdvancedWebView advancedWebView;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_activity_tab;
    }

    @Override
    protected void initView(View rootView) {
        advancedWebView.setVisibility(View.GONE);
        // The X5 view is used only when its SDK initialised (as in VideoPlayActivity), else the
        // system WebView.
        if (CSGXApplication.qbSdkInitResult) {
            mWebView.setVisibility(View.GONE);
            x5WebView.setVisibility(View.VISIBLE);
            x5WebView.getSettings().setJavaScriptEnabled(true);
            x5WebView.getSettings().setDomStorageEnabled(true);
            // Setting a WebViewClient keeps link clicks inside this view instead of passing them
            // to an outside browser.
            x5WebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
            x5WebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {
                @Override
                public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                    showProgress(newProgress);
                }
            });
            x5WebView.loadUrl(H5_URL);
        } else {
            x5WebView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(newProgress);
                }
            });
            mWebView.loadUrl(H5_URL);
        }
    }

    private void showProgress(int newProgress) {
        // At 100 the bar is hidden. Any lower value shows it again, so a reload brings the bar
        // back.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Goes back one page inside the web page
     */
    public void h5Back(View view) {
        // This must follow the same branch as initView, because the hidden view has no history of
        // its own.
        if (CSGXApplication.qbSdkInitResult) {
            // At the first page of history nothing happens.
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
            }
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }
}
