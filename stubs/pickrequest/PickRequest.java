// Stands in for the image picker's request: asks the system picture chooser and hands back file paths.
package pickrequest;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import pickoptions.PickOptions;

public class PickRequest {
    public interface Callback {
        void onResult(List<String> paths);
    }

    private static final AtomicInteger SEQ = new AtomicInteger();
    private final FragmentActivity activity;
    /** Holds a {@link PickOptions}. */
    public Object options = new PickOptions();

    public PickRequest(FragmentActivity activity) { this.activity = activity; }

    public void forResult(Callback cb) {
        int max = Math.max(1, ((PickOptions) options).maxCount);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        String key = "pick_request_" + SEQ.incrementAndGet();
        @SuppressWarnings("unchecked") ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            holder[0].unregister();
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
            List<Uri> uris = new ArrayList<>();
            if (data.getData() != null) uris.add(data.getData());
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                Uri u = clip.getItemAt(i).getUri();
                if (u != null && !uris.contains(u)) uris.add(u);
            }
            List<String> paths = new ArrayList<>();
            for (Uri u : uris) {
                if (paths.size() >= max) break;
                String p = toPath(activity, u);
                if (p != null) paths.add(p);
            }
            if (!paths.isEmpty() && cb != null) cb.onResult(paths);
        });
        holder[0].launch(intent);
    }

    /** file: → its path; content: → MediaStore DATA when readable, else a copy in the cache folder. */
    static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        ContentResolver cr = context.getContentResolver();
        try (Cursor c = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String p = c.getString(0);
                if (p != null && new File(p).canRead()) return p;
            }
        } catch (RuntimeException ignored) {
            // Not a MediaStore Uri: fall back to copying the stream.
        }
        String type = cr.getType(uri), ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + SEQ.incrementAndGet() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            out.delete();
            return null;
        }
    }
}
