/*
 * On each broadcast it receives, creates an IWXAPI with no app id and registers the app id with
 * it. The intent's action and extras are never read, and the connectivity lookup only gates the
 * call on that service being present.
 */
package io.dcloud.ldcyl.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr != null) {
            final IWXAPI msgAPI = WXAPIFactory.createWXAPI(context, null);
            // 将该app注册到微信
            msgAPI.registerApp("YOUR_WECHAT_APP_ID");
        }

    }
}
