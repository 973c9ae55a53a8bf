package runnables;

import flc.ast.activity.JigsawLoadCallback;
import flc.ast.activity.JigsawPuzzleActivity;
import flc.ast.activity.PicEditActivity;
import listeners.CropRatioListener;

/**
 * Work posted until a view is laid out. Kind 19 puts picture edit's crop frame over the whole
 * picture; kind 18 hands the loaded jigsaw pictures to the puzzle view.
 */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            CropRatioListener.setCropRatio((PicEditActivity) target, -1f);
        } else if (kind == 18) {
            JigsawPuzzleActivity activity = ((JigsawLoadCallback) target).activity;
            activity.mDataBinding.puzzleView.addPieces(JigsawPuzzleActivity.getBmpList(activity));
        }
    }
}
