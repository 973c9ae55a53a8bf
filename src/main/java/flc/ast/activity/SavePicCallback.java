/*
 * Saves PicEditActivity's edited picture. doBackground hides the text and sticker help overlays,
 * renders the container view into a bitmap and emits the Uri that the activity's saveBitmap
 * returns. accept closes the dialog, shows a success or error toast depending on whether that Uri
 * is null, and closes the screen.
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

public final class SavePicCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public SavePicCallback(PicEditActivity picEditActivity) {
        this.activity = picEditActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicEditActivity picEditActivity = this.activity;
        // The text help box is hidden only when text is present, before the container is drawn to
        // a bitmap.
        if (!TextUtils.isEmpty(picEditActivity.mDataBinding.tvText.getText())) {
            picEditActivity.mDataBinding.tvText.setShowHelpBox(false);
        }
        AbstractMap map = picEditActivity.mDataBinding.stickerView.stickerMap;
        // A null or empty sticker map leaves the sticker help tools untouched.
        if (map != null && map.size() > 0) {
            picEditActivity.mDataBinding.stickerView.setShowHelpToolFlag(false);
        }
        observableEmitter.onNext(PicEditActivity.saveBitmap(picEditActivity, ImageUtils.view2Bitmap(picEditActivity.mDataBinding.container)));
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        PicEditActivity picEditActivity = this.activity;
        picEditActivity.dismissDialog();
        // A null Uri is the only case reported as a failed save.
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        // The activity finishes after both success and failure.
        picEditActivity.finish();
    }
}
