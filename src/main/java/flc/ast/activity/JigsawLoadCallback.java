/*
 * Decodes every picture in JigsawPuzzleActivity.sPicList into the activity's bitmap list on a
 * background thread, with each one bounded by half the screen width and height. Paths are handled
 * in list order, so piece i comes from path i. accept then closes the dialog and posts a
 * PostRunnable to the puzzle view.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import runnables.PostRunnable;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class JigsawLoadCallback implements RxUtil.Callback{
    public final JigsawPuzzleActivity activity;

    public JigsawLoadCallback(JigsawPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        JigsawPuzzleActivity activity = this.activity;
        int screenWith = DensityUtil.getWith(activity.mContext) / 2;
        int screenHeight = DensityUtil.getHeight(activity.mContext) / 2;
        for (String url : JigsawPuzzleActivity.sPicList) {
            Bitmap bitmap = JigsawPuzzleActivity.loadScaledBitmap(activity, url, screenWith, screenHeight);
            // Each result is appended and nothing is cleared first, so a second run would add to
            // the bitmaps already in the list.
            JigsawPuzzleActivity.getBmpList(activity).add(bitmap);
        }
        // TRUE is emitted once all paths have been processed; it does not report whether any
        // single decode failed, and accept does not read it.
        emitter.onNext(Boolean.TRUE);
    }

    @Override
    public final void accept(Object obj) {
        Boolean isLoadSuccess = (Boolean) obj;
        JigsawPuzzleActivity activity = this.activity;
        activity.dismissDialog();
        // post queues the runnable on the puzzle view's thread, so it runs after accept returns
        // and not inside it.
        activity.mDataBinding.puzzleView.post(new PostRunnable(this, 18));
    }
}
