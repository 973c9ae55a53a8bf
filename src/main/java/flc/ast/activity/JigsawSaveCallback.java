/*
 * Captures the activity's container view as a bitmap and saves it through
 * JigsawPuzzleActivity.saveBitmap in the background. accept closes the dialog and shows a success
 * or error toast depending on whether a Uri came back. It then finishes the activity in both
 * cases.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class JigsawSaveCallback implements RxUtil.Callback{
    public final JigsawPuzzleActivity activity;

    public JigsawSaveCallback(JigsawPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        JigsawPuzzleActivity activity = this.activity;
        // Whatever the container shows at this moment, including its current scale and layout, is
        // what gets saved.
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.container);
        emitter.onNext(JigsawPuzzleActivity.saveBitmap(activity, bitmap));
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        JigsawPuzzleActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        activity.finish();
    }
}
