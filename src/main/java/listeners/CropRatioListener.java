/*
 * Puts picture edit's crop frame at a given aspect ratio over the picture as it appears on screen.
 * onRatioSelected forwards the tapped item's ratio to the static setCropRatio, which
 * runnables.PostRunnable kind 19 also calls directly with -1 to frame the whole picture once the
 * view is laid out.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.stark.imgedit.adapter.CropAdapter;
import com.stark.imgedit.model.RatioItem;

import flc.ast.activity.PicEditActivity;
import flc.ast.databinding.ActivityPicEditBinding;

/**
 * A tapped crop ratio sets picture edit's crop frame to that ratio over the shown picture.
 */
public final class CropRatioListener implements CropAdapter.OnRatioSelectedListener {
    public final PicEditActivity activity;
    public final int kind;

    public CropRatioListener(PicEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRatioSelected(RatioItem item) {
        setCropRatio(activity, item.getRatio());
    }

    /**
     * A negative ratio frames the whole picture.
     */
    public static void setCropRatio(PicEditActivity activity, float ratio) {
        ActivityPicEditBinding binding = activity.mDataBinding;
        Drawable drawable = binding.ivImage.getDrawable();
        // With no BitmapDrawable there is no size to frame, so nothing changes; this also covers a
        // null drawable before the picture has loaded.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Starts in bitmap pixels, for example 0,0 to 800,600 for an 800x600 picture.
        RectF imageRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // mapRect rewrites the rect through the view's current matrix: at scale 0.5 and offset
        // 40,100 it becomes 40,100 to 440,400, the picture's place on screen.
        binding.ivImage.getImageViewMatrix().mapRect(imageRect);
        binding.cropView.setRatioCropRect(imageRect, ratio);
    }
}
