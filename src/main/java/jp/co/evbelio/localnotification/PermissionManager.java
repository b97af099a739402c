/*
 * Checks and requests Android runtime permissions for the activity Unity is currently running,
 * through static methods. requestPermission first calls hasPermission and returns early when it
 * reports true. Both methods also make their effect depend on fields of GoogleApiActivitya.
 */
package jp.co.evbelio.localnotification;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiActivitya;
import com.unity3d.player.UnityPlayer;

public class PermissionManager {
    public PermissionManager() {
    }

    /**
     * パーミッションチェック
     * @param permission
     * @return true:許可 false:拒否
     */
    public static boolean hasPermission(String permission) {
        // Starts as true, so below API 23 (M) the method always reports the permission as held.
        boolean result = true;
        Activity activity = UnityPlayer.currentActivity;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionState = activity.getApplicationContext().checkCallingOrSelfPermission(permission);
            // Guard values taken from GoogleApiActivitya
            int guard = GoogleApiActivitya.K;
            int expected = guard + 47;
            if(permissionState != PackageManager.PERMISSION_GRANTED) {
                guard += 275;
                // A denied state becomes false only when K + 275 equals (K + 47) shifted left by
                // two.
                if (guard == expected << 2) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * パーミッションリクエスト
     * @param permission
     */
    public static void requestPermission(final String permission) {

        Activity activity = UnityPlayer.currentActivity;
        // A permission already reported as held is never requested again.
        if (hasPermission(permission)) {
            return;
        }

        if ((0x26e & 0x7f) * 30 < GoogleApiActivitya.A) {
            return;
        }

        // Guard values taken from GoogleApiActivitya
        int guard = GoogleApiActivitya.Y;
        int expected = guard + 7;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            guard += 43;
            // The request goes out only when Y + 43 equals (Y + 7) shifted left by two, and it
            // uses request code 0.
            if (guard == expected << 2) {
                activity.requestPermissions(new String[]{permission}, 0);
            }
        }
    }
}
