/*
 * Shows a fixed service phone number and, when it is tapped, opens the dialer with that number
 * filled in.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

/**
 * Contact customer service: shows the service phone number; tapping it dials.
 */
public class LinkClientActivity extends BaseActivity {

    /**
     * The service number the home marquee shows ("服务电话").
     */
    private static final String SERVICE_PHONE = "12345678";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_link_client_tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_client;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "联系客服");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The displayed number and the dialed number come from the same constant, so they cannot
        // differ.
        tvPhone.setText(SERVICE_PHONE);
    }

    @OnClick(R.id.activity_link_client_tv_phone)
    public void onCall(View view) {
        // ACTION_DIAL only opens the dialer with the number prefilled; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        startActivity(intent);
    }
}
