// Stand-in for the drawing-view library's DrawingView: finger drawing with a PenBrush on a
// transparent offscreen layer, eraser strokes that clear it, and stroke-level undo/redo.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.vilyever.drawingview.brush.Brush;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {
    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final PenBrush brush = new PenBrush();
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private float lastX, lastY;
    private boolean moved;
    private Bitmap layer;
    private Canvas layerCanvas;
    private boolean disableTouchDraw;
    private UndoRedoStateDelegate delegate;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Brush getBrush() {
        return brush;
    }

    public void setDisableTouchDraw(boolean disable) {
        disableTouchDraw = disable;
        if (disable) current = null;
        invalidate();
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.delegate = delegate;
        notifyState();
    }

    public void undo() {
        if (strokes.isEmpty()) return;
        undone.add(strokes.remove(strokes.size() - 1));
        redrawLayer();
        notifyState();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        Stroke s = undone.remove(undone.size() - 1);
        strokes.add(s);
        if (layerCanvas != null) layerCanvas.drawPath(s.path, s.paint);
        invalidate();
        notifyState();
    }

    private void notifyState() {
        if (delegate != null) delegate.onUndoRedoStateChange(this, !strokes.isEmpty(), !undone.isEmpty());
    }

    private void redrawLayer() {
        if (layer != null) {
            layer.eraseColor(0);
            for (Stroke s : strokes) layerCanvas.drawPath(s.path, s.paint);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layer != null) layer.recycle();
        layer = null;
        layerCanvas = null;
        if (w > 0 && h > 0) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
        redrawLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A live eraser stroke must only clear the layer, so it is composed in its own layer.
        boolean erasing = current != null && current.paint.getXfermode() != null;
        int save = erasing ? canvas.saveLayer(0, 0, getWidth(), getHeight(), null) : -1;
        if (layer != null) canvas.drawBitmap(layer, 0, 0, null);
        if (current != null) canvas.drawPath(current.path, current.paint);
        if (erasing) canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (disableTouchDraw) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brush.newPaint());
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                moved = false;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                for (int h = 0; h < e.getHistorySize(); h++) addPoint(e.getHistoricalX(h), e.getHistoricalY(h));
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                // A tap without movement still leaves a dot.
                current.path.lineTo(moved ? x : x + 0.1f, y);
                Stroke done = current;
                current = null;
                strokes.add(done);
                undone.clear();
                if (layerCanvas != null) layerCanvas.drawPath(done.path, done.paint);
                notifyState();
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        current.path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
        lastX = x;
        lastY = y;
        moved = true;
    }
}
