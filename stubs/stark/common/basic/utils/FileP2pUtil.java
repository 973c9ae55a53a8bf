// Stands in for the stark private-to-public copier: copies an app image into Pictures/<app> and registers it in MediaStore.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileP2pUtil {
    private FileP2pUtil() {}

    /** Returns the MediaStore Uri of the public copy, or null when anything fails. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        Uri uri = null;
        ContentResolver cr = context.getContentResolver();
        try {
            File src = new File(path);
            if (!src.isFile()) return null;
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            String folder = label == null || label.toString().trim().isEmpty() ? "flc" : label.toString().trim();
            String lower = src.getName().toLowerCase();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, src.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, lower.endsWith(".png") ? "image/png" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                // Scoped storage: _data may not be written; MediaStore places the file and we stream into it.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
                uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return null;
                try (OutputStream out = cr.openOutputStream(uri)) {
                    if (out == null) throw new IOException("no output stream for " + uri);
                    copy(src, out);
                }
                return uri;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
            if (!dir.exists() && !dir.mkdirs()) return null;
            File dest = new File(dir, src.getName());
            try (OutputStream out = new FileOutputStream(dest)) {
                copy(src, out);
            }
            values.put(MediaStore.Images.Media.DATA, dest.getAbsolutePath());
            return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) cr.delete(uri, null, null);
            return null;
        }
    }

    private static void copy(File src, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
