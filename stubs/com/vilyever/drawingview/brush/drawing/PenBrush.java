// Stand-in for the drawing-view library's PenBrush: round pen with size, colour and eraser mode.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.vilyever.drawingview.brush.Brush;

public class PenBrush extends Brush {
    private int size = 30;
    private int color = Color.BLACK;
    private boolean eraser;

    /** Stroke width in pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Eraser strokes clear what is under them instead of painting. */
    public void setIsEraser(boolean isEraser) {
        eraser = isEraser;
    }

    @Override
    public Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(Math.max(1, size));
        p.setColor(color);
        if (eraser) p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return p;
    }
}
