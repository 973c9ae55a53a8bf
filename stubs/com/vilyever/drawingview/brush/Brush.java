// Stand-in for the drawing-view library's Brush: base type of what DrawingView strokes with.
package com.vilyever.drawingview.brush;

import android.graphics.Paint;

public abstract class Brush {
    /** A fresh paint carrying this brush's current settings, kept by one stroke. */
    public abstract Paint newPaint();
}
