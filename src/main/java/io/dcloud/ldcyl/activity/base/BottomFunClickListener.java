/*
 * Forwards each click on a bottom-bar view to BaseActivity's
 * _lambda$setBottomFunFinal$3$BaseActivity method. The constructor captures everything that call
 * needs: the activity, three strings, a collect callback, a collect bean and a bottom-function
 * callback. Because every field is final, each click reuses the values fixed when the listener was
 * built.
 */
package io.dcloud.ldcyl.activity.base;

import android.app.Activity;
import android.view.View;

import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.view.RewritePopwindow;

public final class BottomFunClickListener implements View.OnClickListener {
    private final BaseActivity baseActivity;
    private final Activity activity;
    private final String text1;
    private final String text2;
    private final String text3;
    private final RewritePopwindow.CollectCallback collectCallback;
    private final CollectBean collectBean;
    private final BaseActivity.BottomFunCallback bottomFunCallback;

    public BottomFunClickListener(BaseActivity baseActivity, Activity activity, String str, String str2, String str3, RewritePopwindow.CollectCallback collectCallback, CollectBean collectBean, BaseActivity.BottomFunCallback bottomFunCallback) {
        this.baseActivity = baseActivity;
        this.activity = activity;
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
        this.collectCallback = collectCallback;
        this.collectBean = collectBean;
        this.bottomFunCallback = bottomFunCallback;
    }

    @Override
    public final void onClick(View view) {
        // The arguments go in constructor order, and the clicked view is appended last.
        this.baseActivity._lambda$setBottomFunFinal$3$BaseActivity(this.activity, this.text1, this.text2, this.text3, this.collectCallback, this.collectBean, this.bottomFunCallback, view);
    }
}
