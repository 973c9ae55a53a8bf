/*
 * Captures the drawing board as a bitmap and saves it on a background thread. Before the capture,
 * doBackground hides the text view's help box when it has text, and hides the sticker view's help
 * tools when any sticker exists. accept closes the dialog, shows a success or error toast
 * depending on whether a Uri came back, and finishes the activity in both cases.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.AbstractMap;

import stark.common.basic.utils.RxUtil;

public final class DrawingBoardSaveCallback implements RxUtil.Callback{
    public final DrawingBoardActivity activity;

    public DrawingBoardSaveCallback(DrawingBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        DrawingBoardActivity activity = this.activity;
        if (!TextUtils.isEmpty(activity.mDataBinding.tvText.getText())) {
            activity.mDataBinding.tvText.setShowHelpBox(false);
        }
        AbstractMap stickerMap = activity.mDataBinding.stickerView.stickerMap;
        // The null check comes before size(), so a board without a sticker map skips this step.
        if (stickerMap != null && stickerMap.size() > 0) {
            activity.mDataBinding.stickerView.setShowHelpToolFlag(false);
        }
        // bgView is captured as it is drawn at this moment, so the help boxes are turned off first
        // to keep them out of the saved picture.
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.bgView);
        emitter.onNext(DrawingBoardActivity.callDoSave(activity, bitmap));
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        DrawingBoardActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        activity.finish();
    }
}
