package tasks;

import android.graphics.BitmapFactory;

import java.util.List;

import flc.ast.activity.PicEditActivity;

/**
 * Runs once picture edit is laid out. Kind 5 places the sticker at sPos, chosen on the Resources
 * page, on the picture.
 */
public final class StickerPostTask implements Runnable {
    public final int kind;
    public final PicEditActivity activity;
    public final List<Integer> stickers;

    public StickerPostTask(int kind, PicEditActivity activity, List<Integer> stickers) {
        this.kind = kind;
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public void run() {
        if (kind == 5) {
            int res = stickers.get(PicEditActivity.sPos);
            activity.mDataBinding.stickerView.addBitmap(BitmapFactory.decodeResource(activity.getResources(), res));
            activity.mDataBinding.rvList.scrollToPosition(PicEditActivity.sPos);
        }
    }
}
