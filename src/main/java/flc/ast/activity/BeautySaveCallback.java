/*
 * Saves the edited beauty picture on a background thread and reports the outcome. doBackground
 * passes the bitmap from BeautyActivity.getSaveBitmap to saveBitmapToFile and emits the returned
 * Uri. accept closes the progress dialog and shows a success toast for a Uri or an error toast for
 * null. It then finishes the activity in both cases.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class BeautySaveCallback implements RxUtil.Callback{
    public final BeautyActivity activity;

    public BeautySaveCallback(BeautyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        BeautyActivity activity = this.activity;
        Bitmap recomposeBitmap = BeautyActivity.getSaveBitmap(activity);
        emitter.onNext(BeautyActivity.saveBitmapToFile(activity, recomposeBitmap));
    }

    @Override
    public final void accept(Object o) {
        Uri uri = (Uri) o;
        BeautyActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        activity.finish();
    }
}
