// Stand-in for easypermissions (pub.devrel.easypermissions) over the support library: checks
// runtime permissions, requests them (showing the rationale first when the system asks for one),
// and turns onRequestPermissionsResult into PermissionCallbacks calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale,
                                          final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancelling the rationale reports every requested permission as denied, and
                    // only when the activity itself implements PermissionCallbacks.
                    if (activity instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
