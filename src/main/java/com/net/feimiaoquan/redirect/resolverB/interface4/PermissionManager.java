/*
 * Checks and requests Android runtime permissions and routes each result to the listener passed
 * with its request. Listeners wait in a static map keyed by request code until
 * onRequestPermissionsResult delivers the outcome once and removes them.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * 运行时权限：检查、申请；Activity 的 onRequestPermissionsResult 需转发到这里，结果回调给申请时的 PermissionListener
 */
public class PermissionManager {
    private static SparseArray<PermissionListener> listeners = new SparseArray<>();

    public static boolean checkPermissions(Context context, String[] permissions) {
        // Before Android M permissions are granted at install, so every check passes; an empty
        // array also passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        // A second request with the same code replaces the earlier listener, which then never
        // hears back.
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = listeners.get(requestCode);
        if (listener == null) return;
        // Removed before dispatch so each listener is called at most once.
        listeners.remove(requestCode);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first denial, so only that permission is reported even if several
                // were refused.
                listener.onPermissionDenied(permissions[i], requestCode);
                return;
            }
        }
        // 申请被中断时 grantResults 为空，按拒绝处理
        if (grantResults.length == 0) {
            listener.onPermissionDenied(permissions.length > 0 ? permissions[0] : "", requestCode);
            return;
        }
        listener.onAllPermissionGranted();
    }
}
