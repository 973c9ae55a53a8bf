/*
 * Shows the drawing view's undo and redo availability on the two toolbar icons. Each icon is fully
 * opaque when its action is possible and 30 percent opaque otherwise. Only the alpha changes; the
 * icons are not disabled here.
 */
package flc.ast.activity;

import com.vilyever.drawingview.DrawingView;

public final class DrawingUndoRedoListener implements DrawingView.UndoRedoStateDelegate{
    public final DrawingBoardActivity activity;

    public DrawingUndoRedoListener(DrawingBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
        DrawingBoardActivity activity = this.activity;
        activity.mDataBinding.ivUndo.setAlpha(canUndo ? 1.0f : 0.3f);
        activity.mDataBinding.ivRedo.setAlpha(canRedo ? 1.0f : 0.3f);
    }
}
