/*
 * Robolectric tests check that PermissionManager reads permission state and sends permission
 * requests through the activity held in UnityPlayer.currentActivity. setUp fills that field before
 * each test. The Example subclass inherits both tests and adds a run driven by system properties.
 */
package jp.co.evbelio.localnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    static final String CAMERA = "android.permission.CAMERA";
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // PermissionManager finds its activity through this static field, so it must be set before
        // any call.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void hasPermission() {
        // A fresh Robolectric application grants nothing, so this starts false until the
        // application shadow grants CAMERA.
        assertFalse(PermissionManager.hasPermission(CAMERA));
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(PermissionManager.hasPermission(CAMERA));
    }

    @Test
    public void requestPermission() {
        PermissionManager.requestPermission(CAMERA);
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    public static class Example extends PermissionManagerTest {
        @Test
        public void run() {
            shadowOf(activity.getApplication()).grantPermissions(System.getProperty("granted", "").split(","));
            // "permissions" has no default, so if it is unset, split is called on null and throws.
            for (String permission : System.getProperty("permissions").split(",")) {
                // The request records are compared by reference: a new one means the call asked,
                // the same one means it did not.
                Object before = shadowOf(activity).getLastRequestedPermission();
                PermissionManager.requestPermission(permission);
                System.out.println(permission + " granted=" + PermissionManager.hasPermission(permission)
                        + " asked=" + (shadowOf(activity).getLastRequestedPermission() != before));
            }
        }
    }
}
