// Stand-in for the imgedit library's StickerView: draggable bitmap stickers drawn over a picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public LinkedHashMap<Integer, Sticker> stickerMap = new LinkedHashMap<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG), helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelp = true;
    private int nextId;
    private Sticker touched;
    private float lastX, lastY;

    private static class Sticker {
        final Bitmap bitmap;
        final RectF rect;

        Sticker(Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(1.5f * d);
        helpPaint.setColor(0xFF2196F3);
        helpPaint.setPathEffect(new DashPathEffect(new float[]{6 * d, 4 * d}, 0));
    }

    /** Adds a sticker centred in the view, sized to about a third of the view's smaller side. */
    public void addBitmap(Bitmap bitmap) {
        float side = Math.min(getWidth(), getHeight()) / 3f;
        if (side <= 0) side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float s = side / Math.max(bitmap.getWidth(), bitmap.getHeight());
        float w = bitmap.getWidth() * s / 2, h = bitmap.getHeight() * s / 2, cx = getWidth() / 2f, cy = getHeight() / 2f;
        stickerMap.put(++nextId, new Sticker(bitmap, new RectF(cx - w, cy - h, cx + w, cy + h)));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker st : stickerMap.values()) {
            canvas.drawBitmap(st.bitmap, null, st.rect, bitmapPaint);
            if (showHelp) canvas.drawRect(st.rect, helpPaint);
        }
    }

    /**
     * In this stub, touch only drags the topmost sticker under the finger; the library's sticker
     * view can also rotate, scale and delete a sticker through handles on its help box.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (Sticker st : stickerMap.values()) if (st.rect.contains(x, y)) touched = st;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) break;
                touched.rect.offset(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                touched = null;
        }
        lastX = x;
        lastY = y;
        return touched != null;
    }
}
