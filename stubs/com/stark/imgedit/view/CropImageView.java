// Stand-in for the imgedit library's CropImageView: an overlay showing a draggable crop rectangle.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF cropRect = new RectF(), imageRect = new RectF();
    private final Paint dimPaint = new Paint(), borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    /** Sets the crop rect to the largest rect of width/height {@code ratio} centred in imageRect (all of it if ratio < 0). */
    public void setRatioCropRect(RectF rect, float ratio) {
        imageRect.set(rect);
        cropRect.set(rect);
        if (ratio >= 0) {
            float w = rect.width(), h = rect.height();
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
            cropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    /**
     * In this stub, touch only moves the crop rectangle, kept inside imageRect; the library's crop
     * view can also resize the rectangle by dragging its corners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cropRect.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) break;
                float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                cropRect.offset(dx, dy);
                invalidate();
                break;
            default:
                dragging = false;
        }
        lastX = x;
        lastY = y;
        return dragging;
    }
}
