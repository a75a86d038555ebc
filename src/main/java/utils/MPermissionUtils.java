/*
 * Runs runtime permission requests through static state. requestPermissionsResult reports granted
 * at once when nothing is missing. Otherwise it stores the request code and listener and asks the
 * system. The Activity must forward its result to onRequestPermissionsResult, which matches the
 * code, clears the stored state and reports granted only if every result is granted. Because the
 * state is static, a second request made before the first is answered replaces it. showTipsDialog
 * offers the app's settings page.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not granted yet and tells the listener the outcome once
 * the Activity forwards the result.
 */
public class MPermissionUtils {
    /**
     * -1 means no request is pending; it is reset after each answer.
     */
    private static int mRequestCode = -1;
    /**
     * The listener of the pending request, or null when none is waiting.
     */
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        List<String> denied = new ArrayList<String>();
        // Below API 23 (M) permissions are granted at install, so nothing is added here and the
        // listener hears granted straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(p);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // The code and listener are stored only when a request is actually sent to the system.
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
    }

    /** Forwarded from Activity.onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for a different request code, or arriving when nothing is pending, are ignored.
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // The state is cleared before the listener runs, so a new request started from inside the
        // callback keeps its own code and listener.
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty results array, which Android gives when the request is cancelled, counts as
        // denied.
        if (grantResults.length == 0) {
            listener.onPermissionDenied();
            return;
        }
        // One refusal is enough: results of granted then denied report denied.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        listener.onPermissionGranted();
    }

    /** Says why the permissions are needed and offers the app's settings page. */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请点击【确定】前往设置中心授予权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the app-details settings screen at this app.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).show();
    }
}
