/*
 * Stand-in for the JPush push service's client (cn.jpush.android.api), which no registry serves: a
 * push service is not rebuilt. Nothing is sent anywhere; an alias is accepted locally and the
 * callback told so, as the service does when it accepts one.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static boolean debug;
    private static String alias;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /** Keeps the alias and answers the callback (when given) with code 0 on the main thread. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, null);
                }
            });
        }
    }
}
