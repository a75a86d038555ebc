package com.jalralio.method;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.jalralio.bswk.HttpUtils;

import org.json.JSONObject;

/**
 * Checks the server for a newer release of the app.
 */
public class VersionUtil {

    /**
     * Asks the server for the current version on a worker thread. When it is newer than this app's
     * version, the download link is stored in the "UserInfo" preferences under "link" and the
     * handler gets what=123.
     */
    public static void JudgmentUpdate(final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(HttpUtils.getJsonContent("https://app.example/getVersion.jsp"));
                    if (json.getInt("code") != 200) {
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    String mine = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (compare(data.getString("version"), mine) > 0) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
                        editor.putString("link", data.getString("link"));
                        editor.commit();
                        handler.sendEmptyMessage(123);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** Compares dotted versions part by part as numbers: "2.10" is newer than "2.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
