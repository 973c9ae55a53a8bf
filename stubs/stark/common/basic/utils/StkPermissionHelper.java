// Stands in for the stark permission helper: maps pseudo permissions and asks through utilcode's PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

public final class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private StkPermissionHelper() {}

    public static Builder permission(String... perms) { return new Builder(perms); }

    public static abstract class ACallback {
        public void onGranted() {}
        public void onDenied() {}
    }

    public static final class Builder {
        private final String[] perms;
        private String desc;
        private ACallback callback;

        Builder(String... in) {
            perms = new String[in.length];
            for (int i = 0; i < in.length; i++) {
                perms[i] = !ACCESS_IMAGE_VIDEO.equals(in[i]) ? in[i]
                        : Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        }

        public Builder reqPermissionDesc(String desc) { this.desc = desc; return this; }
        public Builder callback(ACallback callback) { this.callback = callback; return this; }

        public void request() {
            ACallback cb = callback != null ? callback : new ACallback() {};
            Context app = Utils.getApp();
            boolean all = true;
            for (String p : perms) all &= ContextCompat.checkSelfPermission(app, p) == PackageManager.PERMISSION_GRANTED;
            if (all) { cb.onGranted(); return; }
            PermissionUtils req = PermissionUtils.permission(perms).callback(new PermissionUtils.SimpleCallback() {
                @Override public void onGranted() { cb.onGranted(); }
                @Override public void onDenied() { cb.onDenied(); }
            });
            if (desc != null) {
                req.rationale((activity, shouldRequest) -> new AlertDialog.Builder(activity)
                        .setMessage(desc).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.again(true))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> shouldRequest.again(false))
                        .show());
            }
            req.request();
        }
    }
}
