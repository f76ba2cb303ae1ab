// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry): a push service we
// don't rebuild. It receives no pushes, and its calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context ctx) {
    }
}
