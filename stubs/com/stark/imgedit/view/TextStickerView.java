// Stand-in for the imgedit library's TextStickerView: a draggable single-line text drawn over a picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private String text = "";
    private boolean showHelpBox = true, dragging;
    private float offsetX, offsetY, lastX, lastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        boxPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    private void updateBox() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float cx = getWidth() / 2f + offsetX, cy = getHeight() / 2f + offsetY, hw = textPaint.measureText(text) / 2, pad = textPaint.getTextSize() / 4;
        box.set(cx - hw - pad, cy + (fm.ascent - fm.descent) / 2 - pad, cx + hw + pad, cy + (fm.descent - fm.ascent) / 2 + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        updateBox();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        if (showHelpBox) canvas.drawRect(box, boxPaint);
    }

    /**
     * In this stub, touch only drags the text; the library's text sticker can also rotate and
     * scale it through a handle on its help box.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateBox();
                dragging = !text.isEmpty() && box.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) break;
                offsetX += x - lastX;
                offsetY += y - lastY;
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
