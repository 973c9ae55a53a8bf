/*
 * Seek bar listener shared by three editing screens and picked by kind at construction. Kind 0
 * serves BeautyActivity and acts only when the drag ends, by running doBeautyTask. Kind 1 sets the
 * drawing board brush size on every change, and any other kind does the same for PicEditActivity.
 * On both brush screens the progress becomes the live brush size and also the stored pen or eraser
 * size, depending on the current tool.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import stark.common.basic.base.BaseNoModelActivity;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    public final BaseNoModelActivity activity;
    public final int kind;

    public SizeSeekBarListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Beauty progress is ignored while dragging, so processing starts once per release
                // and not for each step.
                break;
            case 1:
                DrawingBoardActivity drawingBoardActivity = (DrawingBoardActivity) this.activity;
                // The break inside this branch skips the eraser lines below when the pen tool is
                // active.
                if (DrawingBoardActivity.getIsPenType(drawingBoardActivity)) {
                    DrawingBoardActivity.getPenBrush(drawingBoardActivity).setSize(progress);
                    DrawingBoardActivity.setPenSize(drawingBoardActivity, progress);
                    break;
                }
                // The eraser uses the same brush object, so its size is set there too before being
                // stored as the eraser size.
                DrawingBoardActivity.getPenBrush(drawingBoardActivity).setSize(progress);
                DrawingBoardActivity.setEraseSize(drawingBoardActivity, progress);
                break;
            default:
                PicEditActivity activity = (PicEditActivity) this.activity;
                // The pen view's selected state chooses the tool; when it is not selected, the
                // progress counts as the eraser size.
                if (activity.mDataBinding.penView.isSelected()) {
                    PicEditActivity.getPenBrush(activity).setSize(progress);
                    PicEditActivity.setPenSize(activity, progress);
                } else {
                    PicEditActivity.getPenBrush(activity).setSize(progress);
                    PicEditActivity.setEraseSize(activity, progress);
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                ((BeautyActivity) this.activity).doBeautyTask();
                break;
            default:
                break;
        }
    }
}
