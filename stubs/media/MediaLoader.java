// Stands in for the picture-select library's media loader: lists device pictures from MediaStore, newest first.
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import com.stark.picselect.entity.SelectMediaEntity;
import java.util.ArrayList;
import java.util.List;

public final class MediaLoader {
    public static final int TYPE_IMAGE = 1;

    private MediaLoader() {}

    /** type 1 = images (the only type used). Returns a mutable list; empty when nothing can be read. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (type != TYPE_IMAGE) return list;
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] cols = {MediaStore.Images.Media.DATA};
        try (Cursor c = context.getContentResolver().query(base, cols, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c == null) return list;
            int dataCol = c.getColumnIndexOrThrow(cols[0]);
            while (c.moveToNext()) {
                SelectMediaEntity e = new SelectMediaEntity();
                e.setPath(c.getString(dataCol));
                list.add(e);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }
}
