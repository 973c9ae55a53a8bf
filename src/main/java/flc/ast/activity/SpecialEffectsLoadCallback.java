/*
 * Loads the activity's image path through Glide as a bitmap limited to half the screen size,
 * blocking a background thread on the request. It then shows the bitmap fitted to the screen in
 * ivImage. A null bitmap leaves the view untouched, and when the load throws, the stack trace is
 * printed and no bitmap is emitted.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import com.stark.imgedit.view.imagezoom.ImageDisplayType;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class SpecialEffectsLoadCallback implements RxUtil.Callback {
    public final SpecialEffectsActivity activity;

    public SpecialEffectsLoadCallback(SpecialEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            SpecialEffectsActivity specialEffectsActivity = this.activity;
            specialEffectsActivity.mDataBinding.ivImage.setImageBitmap(bitmap);
            // FIT_TO_SCREEN scales the whole image to fit inside the view.
            specialEffectsActivity.mDataBinding.ivImage.setDisplayType(ImageDisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        SpecialEffectsActivity specialEffectsActivity = this.activity;
        int with = DensityUtil.getWith(specialEffectsActivity.mContext) / 2;
        int height = DensityUtil.getHeight(specialEffectsActivity.mContext) / 2;
        try {
            // get() blocks until Glide finishes, which Glide permits only off the main thread;
            // submit(with, height) sets the target size of the decoded bitmap.
            observableEmitter.onNext(Glide.with((Context) specialEffectsActivity.mContext).asBitmap().load(SpecialEffectsActivity.getImagePath(specialEffectsActivity)).submit(with, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
