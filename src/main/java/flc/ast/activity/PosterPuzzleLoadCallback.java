/*
 * Loads each path in PosterPuzzleActivity.sPicList off the UI thread as a bitmap scaled to half
 * the screen width and height. Each bitmap is appended to the activity's bitmap list in the same
 * order as the paths. When the single TRUE signal arrives, accept closes the loading dialog and
 * posts a follow-up task to the puzzle view's message queue.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import lambdas.PostRunnable;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PosterPuzzleLoadCallback implements RxUtil.Callback {
    public final PosterPuzzleActivity activity;

    public PosterPuzzleLoadCallback(PosterPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        PosterPuzzleActivity posterPuzzleActivity = this.activity;
        posterPuzzleActivity.dismissDialog();
        posterPuzzleActivity.mDataBinding.puzzleView.post(new PostRunnable(this, 20));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PosterPuzzleActivity posterPuzzleActivity = this.activity;
        // Half the screen size limits each decoded bitmap; for example, a 1080 by 2340 screen
        // gives 540 by 1170.
        int with = DensityUtil.getWith(posterPuzzleActivity.mContext) / 2;
        int height = DensityUtil.getHeight(posterPuzzleActivity.mContext) / 2;
        for (String str : PosterPuzzleActivity.sPicList) {
            Bitmap loadScaledBitmap = PosterPuzzleActivity.loadScaledBitmap(posterPuzzleActivity, str, with, height);
            PosterPuzzleActivity.getBmpList(posterPuzzleActivity).add(loadScaledBitmap);
        }
        // The signal is sent once, after all pictures are loaded, not once per picture.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
