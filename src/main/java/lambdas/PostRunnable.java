package lambdas;

import flc.ast.activity.PosterPuzzleActivity;
import flc.ast.activity.PosterPuzzleLoadCallback;

/**
 * Posted once the poster pictures are loaded. Kind 20 hands them to the puzzle view.
 */
public final class PostRunnable implements Runnable {
    public final PosterPuzzleLoadCallback callback;
    public final int kind;

    public PostRunnable(PosterPuzzleLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            PosterPuzzleActivity activity = callback.activity;
            activity.mDataBinding.puzzleView.addPieces(PosterPuzzleActivity.getPieces(activity));
        }
    }
}
