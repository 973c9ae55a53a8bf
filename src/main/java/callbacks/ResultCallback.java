/*
 * Decodes the first picked path and adds it to the drawing board's sticker view. It reaches the
 * activity and its binding through the DrawingPermissionCallback it holds.
 */
package callbacks;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.util.List;

import flc.ast.activity.DrawingPermissionCallback;
import flc.ast.databinding.ActivityDrawingBoardBinding;
import pickrequest.PickRequest;
import stark.common.basic.utils.DensityUtil;

/**
 * Puts the album picture the user picked onto the drawing board.
 */
public final class ResultCallback implements PickRequest.Callback {
    public final DrawingPermissionCallback callback;
    public final int kind;

    public ResultCallback(DrawingPermissionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(List<String> paths) {
        ActivityDrawingBoardBinding binding = callback.activity.mDataBinding;
        // Only paths.get(0) is read, so a result with several pictures adds just one. ImageUtils
        // samples the file down toward the screen's width and height, and a file that cannot be
        // decoded gives null, so nothing is added.
        Bitmap bitmap = ImageUtils.getBitmap(paths.get(0), DensityUtil.getWith(callback.activity),
                DensityUtil.getHeight(callback.activity));
        if (bitmap != null) {
            binding.stickerView.addBitmap(bitmap);
        }
    }
}
