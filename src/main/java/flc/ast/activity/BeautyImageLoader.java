/*
 * Loads the picture returned by BeautyActivity.getBitmap through Glide on a background thread and
 * shows it in the activity's zoomable image view. As an RxUtil callback, doBackground produces the
 * bitmap and accept receives it, and both reach the activity through the reference given to the
 * constructor.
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

public final class BeautyImageLoader implements RxUtil.Callback{
    public final BeautyActivity activity;

    public BeautyImageLoader(BeautyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        BeautyActivity activity = this.activity;
        // Half the screen size in each direction is the target passed to submit, so a screen 1080
        // pixels wide asks for a width of 540.
        int screenWith = DensityUtil.getWith(activity.mContext) / 2;
        int screenHeight = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks until Glide finishes, which is why this runs in doBackground and not on
            // the main thread.
            emitter.onNext(Glide.with((Context) activity.mContext).asBitmap().load(BeautyActivity.getBitmap(activity)).submit(screenWith, screenHeight).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void accept(Object b) {
        Bitmap bitmap = (Bitmap) b;
        if (bitmap != null) {
            BeautyActivity activity = this.activity;
            activity.mDataBinding.imageView.setImageBitmap(bitmap);
            // FIT_TO_SCREEN is set after each new bitmap so the whole picture fits the view.
            activity.mDataBinding.imageView.setDisplayType(ImageDisplayType.FIT_TO_SCREEN);
        }
    }
}
