/*
 * Applies skin smoothing and whitening to a copy of the activity's current picture off the main
 * thread. It then shows the result and stores it as the bitmap to save. The two strengths come
 * from BeautyActivity.getSmoothValue and getSkinValue at the moment the task runs.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class BeautySmoothCallback implements RxUtil.Callback{
    public final BeautyActivity activity;

    public BeautySmoothCallback(BeautyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        BeautyActivity activity = this.activity;
        // A mutable ARGB_8888 copy is taken, so the bitmap that getBitmap returns is not the one
        // handed to PhotoProcessing.
        Bitmap newBitmap = BeautyActivity.getBitmap(activity).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap handleBitmap = Bitmap.createBitmap(newBitmap);
        PhotoProcessing.handleSmoothAndWhiteSkin(handleBitmap, BeautyActivity.getSmoothValue(activity), BeautyActivity.getSkinValue(activity));
        emitter.onNext(handleBitmap);
    }

    @Override
    public final void accept(Object b) {
        Bitmap bitmap = (Bitmap) b;
        BeautyActivity activity = this.activity;
        activity.dismissDialog();
        // The dialog is dismissed before the null check, so it closes even when no bitmap arrives.
        if (bitmap == null) {
            return;
        }
        BeautyActivity.setSaveBitmap(activity, bitmap);
        activity.mDataBinding.imageView.setImageBitmap(bitmap);
    }
}
