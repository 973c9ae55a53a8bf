/*
 * Dims the undo and redo buttons of PicEditActivity whenever the drawing view reports that either
 * action is unavailable.
 */
package flc.ast.activity;

import com.vilyever.drawingview.DrawingView;

public final class UndoRedoStateListener implements DrawingView.UndoRedoStateDelegate {
    public final PicEditActivity activity;

    public UndoRedoStateListener(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo) {
        PicEditActivity activity = this.activity;
        // 1.0 is fully opaque. 0.3 marks the action as unavailable.
        activity.mDataBinding.ivUndo.setAlpha(canUndo ? 1.0f : 0.3f);
        activity.mDataBinding.ivRedo.setAlpha(canRedo ? 1.0f : 0.3f);
    }
}
