/*
 * Keeps a PosterPuzzleActivity reference under the puzzle and sticker callback interfaces and
 * defines no methods of its own.
 */
package flc.ast.activity;

public final class PosterPuzzleCallback implements callback.PuzzleCallback, callback.StickerCallback {
    public final PosterPuzzleActivity activity;

    public PosterPuzzleCallback(PosterPuzzleActivity posterPuzzleActivity) {
        this.activity = posterPuzzleActivity;
    }
}
