/*
 * Sets a bitmap on PicEditActivity's image view. doBackground defers the work to a PostRunnable on
 * the view's queue, and accept closes the dialog and shows the emitted bitmap when it is not null.
 */
package flc.ast.activity;

import task.PostRunnable;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SetBitmapCallback implements RxUtil.Callback {
    public final PicEditActivity activity;
    public final int mode;

    public SetBitmapCallback(PicEditActivity picEditActivity, int mode) {
        this.activity = picEditActivity;
        this.mode = mode;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // View.post runs the runnable on the UI thread. The runnable gets this callback and the
        // emitter, so it emits the bitmap, not this method.
        this.activity.mDataBinding.ivImage.post(new PostRunnable(6, this, observableEmitter));
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicEditActivity picEditActivity = this.activity;
        picEditActivity.dismissDialog();
        // A null bitmap keeps the current image.
        if (bitmap != null) {
            this.activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        }
    }
}
