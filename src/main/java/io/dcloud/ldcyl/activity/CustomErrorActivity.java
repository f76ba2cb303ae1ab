/*
 * Shows the screen launched after a crash captured by CustomActivityOnCrash. initData reads the
 * stack trace, the activity log and the full error details from the launching intent and writes
 * them to the error log. It then keeps the crash configuration from that intent. The restart
 * button's handler hands that configuration back to the library to relaunch the app.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

public class CustomErrorActivity extends BaseActivity {
    //布局id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
    }

    //初始化布局
    @Override
    public void initView() {
        //沉浸式设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //获取堆栈跟踪作为字符串
        String stackString = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        Log.e("zhangsan","将堆栈跟踪作为字符串获取==>"+stackString);

        //获取错误报告的Log信息
        String logString = CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        Log.e("zhangsan","获取错误报告的Log信息==>"+logString);

        /*
         * 获取完整的详细信息，其中包含：
         *  •系统信息
         *  •配置细节
         *  •日志数据
         *  •堆栈跟踪
         */
        String allString = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        Log.e("zhangsan","获取所有的信息==>"+allString);

        // 获取配置信息
        config=CustomActivityOnCrash.getConfigFromIntent(getIntent());
    }

    /**
     * 重启应用程序
     */
    private CaocConfig config;
    /**
     * Uses the config saved at the end of initData, so initData must have run before the restart
     * view is clicked.
     */
    public void onRestartActivity(View view) {
        CustomActivityOnCrash.restartApplication(this, config);
        // finish closes this error screen once the restart has been requested.
        finish();
    }
}
