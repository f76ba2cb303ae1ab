/*
 * Displays the installed version name on the about screen and offers a static lookup of the
 * version code. Both lookups ask PackageManager for this app's own package and fall back to a
 * default when it is not found.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

/**
 * About us: shows the current version.
 */
public class AboutMyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_about_my_tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "关于我们");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // A versionName of 1.2.0 shows as 当前版本：V1.2.0.
        tvVersion.setText("当前版本：V" + getAppVersionName(this));
    }

    /**
     * The versionCode of the installed package; MyTabFragment compares it with the server version.
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so a caller comparing codes sees the lowest
        // possible value.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest sets none; initView's concatenation would
            // then show it as null.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
