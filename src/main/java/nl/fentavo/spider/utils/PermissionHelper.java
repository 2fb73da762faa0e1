package nl.fentavo.spider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and tells the callback how the request ended.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);

        /** Denied, and the system will not ask again. */
        void onPermissionPermanentlyDenied(int requestCode);
    }

    private PermissionHelper() { }

    /**
     * Reports a grant at once when all are held; otherwise asks the system, whose answer reaches
     * the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode,
                                          PermissionCallback callback) {
        // One missing permission is enough to ask again for the whole array, including the ones
        // already held.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity, or this cast throws. On this path the callback
                // is not called; the answer comes later through onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                return;
            }
        }
        callback.onPermissionGranted(requestCode);
    }

    /**
     * A cancelled request (empty results) counts as denied.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionCallback callback) {
        if (grantResults.length == 0) {
            callback.onPermissionDenied(requestCode);
            return;
        }
        // The first refused permission decides the answer, and the ones after it are not looked
        // at.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // No rationale to show after a refusal means the system will not ask again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    callback.onPermissionDenied(requestCode);
                } else {
                    callback.onPermissionPermanentlyDenied(requestCode);
                }
                return;
            }
        }
        callback.onPermissionGranted(requestCode);
    }
}
