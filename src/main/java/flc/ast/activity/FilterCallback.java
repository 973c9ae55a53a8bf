package flc.ast.activity;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Applies filter pos of filter_names to the original picture off the main thread and shows the
 * result.
 */
public final class FilterCallback implements RxUtil.Callback {
    public final PicEditActivity activity;
    public final int pos;

    public FilterCallback(PicEditActivity activity, int pos) {
        this.activity = activity;
        this.pos = pos;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(PhotoProcessing.filterPhoto(PicEditActivity.getBitmap(activity), pos));
    }

    @Override
    public final void accept(Object obj) {
        activity.dismissDialog();
        activity.mDataBinding.ivImage.setImageBitmap((Bitmap) obj);
    }
}
