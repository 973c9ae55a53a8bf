/*
 * Joins every path in JigsawPuzzleActivity.sPicList into one long picture off the main thread and
 * shows it in the subsampling scale image view. Each picture is decoded at full size and rotated
 * upright using its stored rotation degree. The pictures are then joined side by side or stacked,
 * according to the flag given at construction. Running out of memory is caught and recorded in the
 * activity's isPicTooLarge flag, which accept turns into a toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class JigsawImageLoadCallback implements RxUtil.Callback{
    public final JigsawPuzzleActivity activity;
    public final boolean vertical;

    public JigsawImageLoadCallback(JigsawPuzzleActivity activity, boolean isVertical) {
        this.activity = activity;
        this.vertical = isVertical;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        JigsawPuzzleActivity activity = this.activity;
        // The flag is reset first, so a flag left by an earlier oversized run does not raise the
        // toast again.
        activity.isPicTooLarge = false;
        Bitmap resultBitmap = null;
        try {
            // sPicList needs at least one path. The first picture seeds the result, so a single
            // picture comes back alone. If the first cannot be decoded, nothing is joined; a later
            // picture that cannot be decoded is left out.
            resultBitmap = BitmapFactory.decodeFile(JigsawPuzzleActivity.sPicList.get(0));
            // Rotation pivots on the picture's centre, so a 4000 by 3000 photo turns about the
            // point 2000, 1500.
            if (resultBitmap != null) resultBitmap = ImageUtils.rotate(resultBitmap, ImageUtils.getRotateDegree(JigsawPuzzleActivity.sPicList.get(0)), resultBitmap.getWidth() / 2, resultBitmap.getHeight() / 2);
            // The loop starts at 1 because the first picture is already the seed, and it stops
            // early only if the result becomes null.
            for (int index = 1; resultBitmap != null && index < JigsawPuzzleActivity.sPicList.size(); index++) {
                Bitmap bitmap = BitmapFactory.decodeFile(JigsawPuzzleActivity.sPicList.get(index));
                if (bitmap == null) continue;
                // Only the rotated copy is joined; the unrotated decode is not used after this.
                Bitmap bitmap2 = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(JigsawPuzzleActivity.sPicList.get(index)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // When vertical is false the pictures are joined horizontally, otherwise with
                // joinVertically.
                if (!vertical) {
                    resultBitmap = JigsawPuzzleActivity.joinHorizontally(activity, resultBitmap, bitmap2);
                } else {
                    resultBitmap = JigsawPuzzleActivity.joinVertically(activity, resultBitmap, bitmap2);
                }
            }
        } catch (OutOfMemoryError e) {
            // resultBitmap keeps the last completed join, so a partial picture built before the
            // error is still emitted and can be shown together with the toast.
            activity.isPicTooLarge = true;
        }
        emitter.onNext(resultBitmap);
    }

    @Override
    public final void accept(Object b) {
        Bitmap bitmap = (Bitmap) b;
        JigsawPuzzleActivity activity = this.activity;
        activity.dismissDialog();
        if (activity.isPicTooLarge) {
            // The toast is shown before the image check, so it appears even when no picture
            // follows.
            ToastUtils.showShort(R.string.quart_tip);
        }
        if (bitmap != null) {
            activity.mDataBinding.scaleImageView.setImage(ImageSource.bitmap(bitmap));
            // isVertical changes only after a picture is shown, so a run that yields nothing keeps
            // the earlier orientation.
            activity.isVertical = vertical;
        }
    }
}
