/*
 * Saves the poster from PosterPuzzleActivity. doBackground hides the text sticker's help box and
 * the sticker help tools when they have content, renders frameContainer into a bitmap and emits
 * the Uri from the activity's saveBitmap. accept closes the dialog, shows a success or error toast
 * chosen by whether that Uri is null, and finishes the activity.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.AbstractMap;

import stark.common.basic.utils.RxUtil;

public final class SavePosterCallback implements RxUtil.Callback {
    public final PosterPuzzleActivity activity;

    public SavePosterCallback(PosterPuzzleActivity posterPuzzleActivity) {
        this.activity = posterPuzzleActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PosterPuzzleActivity posterPuzzleActivity = this.activity;
        // The help box is turned off only when the sticker holds text, and this happens before the
        // view is drawn into the bitmap.
        if (!TextUtils.isEmpty(posterPuzzleActivity.mDataBinding.textStickerView.getText())) {
            posterPuzzleActivity.mDataBinding.textStickerView.setShowHelpBox(false);
        }
        AbstractMap map = posterPuzzleActivity.mDataBinding.stickerView.stickerMap;
        // When the sticker map is null or has no entries, the sticker view is left as it is.
        if (map != null && map.size() > 0) {
            posterPuzzleActivity.mDataBinding.stickerView.setShowHelpToolFlag(false);
        }
        observableEmitter.onNext(PosterPuzzleActivity.saveBitmap(posterPuzzleActivity, ImageUtils.view2Bitmap(posterPuzzleActivity.mDataBinding.frameContainer)));
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        PosterPuzzleActivity posterPuzzleActivity = this.activity;
        posterPuzzleActivity.dismissDialog();
        // A null Uri counts as a failed save, and any other value counts as success.
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        // The screen closes whatever the outcome.
        posterPuzzleActivity.finish();
    }
}
