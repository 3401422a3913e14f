/*
 * Wraps one activity and checks a list of runtime permissions against it through ContextCompat,
 * answering true only when every one is granted.
 */
package helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether the activity holds runtime permissions. */
public class PermissionHelper {

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper forActivity(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * Returns false at the first permission not granted; an empty array gives true, since the loop
     * never runs.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
