// Stand-in for the jigsaw library's PuzzleView: draws pictures centre-cropped into the pieces of a
// PuzzleLayout, then the frame lines; a tap selects a piece (highlighted outline plus handle bars).
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private int lineColor = Color.WHITE, selectedLineColor = 0xFF99BBFB, handleBarColor = 0xFF99BBFB;
    private int selected = -1;
    private final float lineWidth;
    private final Paint bmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 4 * context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Switches the layout; pictures already added are re-laid into the new pieces. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        layout = puzzleLayout;
        selected = -1;
        invalidate();
    }

    /** Replaces the pictures: piece i shows bitmap i. */
    public void addPieces(List<Bitmap> list) {
        // This stub drops the pictures already shown before adding the new list; the library's
        // addPieces adds each bitmap after those already placed.
        bitmaps.clear();
        if (list != null) bitmaps.addAll(list);
        selected = -1;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setHandleBarColor(int color) {
        handleBarColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        invalidate();
    }

    /** Piece polygon in view pixels, inset by half a line so the outer border is fully visible. */
    private float[] piece(int i) {
        float half = lineWidth / 2;
        float[] p = layout.points(i, getWidth() - lineWidth, getHeight() - lineWidth);
        for (int k = 0; k < p.length; k++) p[k] += half;
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (layout == null) return;
        int n = layout.getPieceCount();
        RectF dst = new RectF();
        Rect src = new Rect();
        for (int i = 0; i < n && i < bitmaps.size(); i++) {
            Bitmap b = bitmaps.get(i);
            if (b == null || b.isRecycled()) continue;
            float[] p = piece(i);
            dst.set(p[0], p[1], p[0], p[1]);
            for (int k = 2; k < p.length; k += 2) dst.union(p[k], p[k + 1]);
            if (dst.width() <= 0 || dst.height() <= 0) continue;
            float aspect = dst.width() / dst.height();
            int bw = b.getWidth(), bh = b.getHeight();
            if ((float) bw / bh > aspect) {
                int cw = Math.round(bh * aspect);
                src.set((bw - cw) / 2, 0, (bw + cw) / 2, bh);
            } else {
                int ch = Math.round(bw / aspect);
                src.set(0, (bh - ch) / 2, bw, (bh + ch) / 2);
            }
            canvas.save();
            canvas.clipPath(PuzzleLayout.toPath(p));
            canvas.drawBitmap(b, src, dst, bmpPaint);
            canvas.restore();
        }
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
        for (int i = 0; i < n; i++) canvas.drawPath(PuzzleLayout.toPath(piece(i)), linePaint);
        if (selected < 0 || selected >= n) return;
        float[] p = piece(selected);
        linePaint.setColor(selectedLineColor);
        canvas.drawPath(PuzzleLayout.toPath(p), linePaint);
        // Short handle bars centred on each edge of the selected piece.
        linePaint.setColor(handleBarColor);
        linePaint.setStrokeWidth(lineWidth * 2);
        for (int k = 0; k < p.length; k += 2) {
            float x0 = p[k], y0 = p[k + 1], x1 = p[(k + 2) % p.length], y1 = p[(k + 3) % p.length];
            float len = (float) Math.hypot(x1 - x0, y1 - y0);
            if (len <= 0) continue;
            float half = Math.min(len * 0.15f, lineWidth * 3) / len;
            float mx = (x0 + x1) / 2, my = (y0 + y1) / 2, dx = (x1 - x0) * half, dy = (y1 - y0) * half;
            canvas.drawLine(mx - dx, my - dy, mx + dx, my + dy, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layout == null) return super.onTouchEvent(event);
        // A finished tap only selects or clears a piece in this stub. The library's PuzzleView
        // also lets a touch drag and pinch-zoom the picture inside a piece and move the dividing
        // lines.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int hit = -1;
            for (int i = 0; i < layout.getPieceCount() && hit < 0; i++) {
                if (contains(piece(i), event.getX(), event.getY())) hit = i;
            }
            selected = hit == selected ? -1 : hit;
            invalidate();
            performClick();
        }
        return true;
    }

    private static boolean contains(float[] p, float x, float y) {
        boolean in = false;
        for (int i = 0, j = p.length - 2; i < p.length; j = i, i += 2) {
            if ((p[i + 1] > y) != (p[j + 1] > y)
                    && x < (p[j] - p[i]) * (y - p[i + 1]) / (p[j + 1] - p[i + 1]) + p[i]) {
                in = !in;
            }
        }
        return in;
    }
}
