/*
 * Shows the service agreement and privacy policy screen. It sets the toolbar title, gives the
 * status bar a white background with dark icons, and loads a fixed remote policy page into a
 * WebView.
 */
package io.dcloud.ldcyl.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

/**
 * 用户协议隐私政策
 */
public class UserAndPrivateActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_and_private;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "服务协议和隐私政策");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The page is loaded straight from a fixed remote address, and no WebView settings are
        // changed here.
        webView.loadUrl("https://www.app-portal.example/admin_h5/views/PrivacyPolicy.html");
    }
}
