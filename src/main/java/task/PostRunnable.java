package task;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.SetBitmapCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Runs on the main thread for a background job. Kind 6 hands SetBitmapCallback a snapshot of the
 * shown picture.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final ObservableEmitter emitter;

    public PostRunnable(int kind, Object target, ObservableEmitter emitter) {
        this.kind = kind;
        this.target = target;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        if (kind == 6) {
            emitter.onNext(ImageUtils.view2Bitmap(((SetBitmapCallback) target).activity.mDataBinding.ivImage));
        }
    }
}
