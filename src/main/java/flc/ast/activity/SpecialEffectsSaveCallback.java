/*
 * Performs the background save for SpecialEffectsActivity through RxUtil. doBackground takes the
 * activity's bitmap, passes it to the activity's save routine through its static accessors and
 * emits the resulting Uri. accept then dismisses the progress dialog, shows a success or error
 * toast depending on whether the Uri is null, and closes the screen.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class SpecialEffectsSaveCallback implements RxUtil.Callback<Uri> {

    public final SpecialEffectsActivity activity;

    public SpecialEffectsSaveCallback(final SpecialEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(final ObservableEmitter<Uri> emitter) {
        final SpecialEffectsActivity activity = this.activity;
        emitter.onNext(SpecialEffectsActivity.callDoSave(activity, SpecialEffectsActivity.getSaveBitmap(activity)));
    }

    @Override
    public final void accept(final Uri uri) {
        final SpecialEffectsActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(uri != null ? R.string.save_success : R.string.save_error);
        // The activity is finished whether the save succeeded or not.
        activity.finish();
    }
}
