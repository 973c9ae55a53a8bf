/*
 * Crops the picture shown in PicEditActivity. doBackground maps the crop view's rectangle through
 * the inverse of the image view's display matrix into bitmap pixels and emits the cut-out bitmap.
 * accept then closes the progress dialog and shows that bitmap. Both steps reach the views through
 * the one activity reference, and accept only gets a value after doBackground emits it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ImageUtils;

import geometry.Matrix3;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public CropCallback(PicEditActivity picEditActivity) {
        this.activity = picEditActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicEditActivity picEditActivity = this.activity;
        RectF cropRect = picEditActivity.mDataBinding.cropView.getCropRect();
        Matrix imageViewMatrix = picEditActivity.mDataBinding.ivImage.getImageViewMatrix();
        // Android's Matrix.getValues writes the nine entries of the 3x3 matrix in row-major order,
        // which is the layout the Matrix3 constructor receives here.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // map the crop rectangle from view coordinates back into bitmap coordinates
        Matrix3 inverse = new Matrix3(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getValues());
        // mapRect rewrites cropRect in place. For example, at display scale 2 with no translation,
        // a view rectangle 100,100–300,300 becomes 50,50–150,150 in bitmap pixels.
        matrix.mapRect(cropRect);
        // The int casts drop fractions. Bitmap.createBitmap throws if the rectangle reaches past
        // the source bitmap or has zero width or height.
        observableEmitter.onNext(Bitmap.createBitmap(ImageUtils.drawable2Bitmap(picEditActivity.mDataBinding.ivImage.getDrawable()), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicEditActivity picEditActivity = this.activity;
        picEditActivity.dismissDialog();
        // A null result leaves the current image in place.
        if (bitmap != null) {
            this.activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        }
    }
}
