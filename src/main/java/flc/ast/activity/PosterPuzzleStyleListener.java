/*
 * Sends color and text picks to one of two targets in PosterPuzzleActivity. With kind 0 a color
 * restyles the puzzle grid. With any other kind, colors and text go to the text sticker.
 */
package flc.ast.activity;

public final class PosterPuzzleStyleListener implements callback.ColorCallback {
    /**
     * 0 selects the puzzle view, and every other value selects the text sticker view.
     */
    public final int kind;
    public final PosterPuzzleActivity activity;

    public PosterPuzzleStyleListener(PosterPuzzleActivity posterPuzzleActivity, int kind) {
        this.kind = kind;
        this.activity = posterPuzzleActivity;
    }

    private final void showText(String str) {
    }

    @Override
    public final void setColor(int color) {
        // For example, kind 0 with red sets the line, handle bar and selected-line colors to red,
        // while kind 1 only recolors the sticker text.
        switch (this.kind) {
            case 0:
                PosterPuzzleActivity posterPuzzleActivity = this.activity;
                posterPuzzleActivity.mDataBinding.puzzleView.setLineColor(color);
                posterPuzzleActivity.mDataBinding.puzzleView.setHandleBarColor(color);
                posterPuzzleActivity.mDataBinding.puzzleView.setSelectedLineColor(color);
                return;
            default:
                this.activity.mDataBinding.textStickerView.setTextColor(color);
                return;
        }
    }

    @Override
    public final void setText(String str) {
        // The puzzle grid carries no text, so kind 0 drops the string.
        switch (this.kind) {
            case 0:
                return;
            default:
                this.activity.mDataBinding.textStickerView.setText(str);
                return;
        }
    }
}
