// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry): a push service we
// don't rebuild. It receives no pushes; it only records the flags it is given.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
