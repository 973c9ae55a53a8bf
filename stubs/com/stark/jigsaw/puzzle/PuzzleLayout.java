// Stand-in for the jigsaw library's PuzzleLayout: splits a rectangle into N polygon pieces
// (bands of cells; straight layouts use rectangles, slant layouts tilt the dividing lines).
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class PuzzleLayout {
    /** Each piece is a polygon x0,y0,x1,y1,... in the unit square. */
    private final List<float[]> pieces;
    protected final int theme;

    protected PuzzleLayout(int pieceCount, int theme, float slant) {
        List<int[]> specs = themes(pieceCount);
        this.theme = Math.max(0, Math.min(theme, specs.size() - 1));
        pieces = build(specs.get(this.theme), slant);
    }

    public int getPieceCount() {
        return pieces.size();
    }

    /** Outline of piece i when the whole layout fills w x h. */
    public Path getPiece(int i, float w, float h) {
        return toPath(points(i, w, h));
    }

    float[] points(int i, float w, float h) {
        float[] p = pieces.get(i).clone();
        for (int k = 0; k < p.length; k += 2) {
            p[k] *= w;
            p[k + 1] *= h;
        }
        return p;
    }

    static Path toPath(float[] p) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int k = 2; k < p.length; k += 2) path.lineTo(p[k], p[k + 1]);
        path.close();
        return path;
    }

    /**
     * Theme specs for a piece count: {orientation, cells in band 0, cells in band 1, ...}.
     * Orientation 0 stacks bands top to bottom (cells side by side); 1 is the transposed form.
     */
    protected static List<int[]> themes(int n) {
        n = Math.max(1, n);
        int r = Math.max(1, Math.round((float) Math.sqrt(n)));
        int[] bal = new int[r];
        for (int i = 0; i < r; i++) bal[i] = n / r + (i >= r - n % r ? 1 : 0);
        List<int[]> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        add(out, seen, 0, bal);
        add(out, seen, 1, bal);
        if (n >= 3) {
            add(out, seen, 0, 1, n - 1);
            add(out, seen, 0, n - 1, 1);
            add(out, seen, 1, 1, n - 1);
        }
        add(out, seen, 0, n);
        add(out, seen, 1, n);
        return out;
    }

    private static void add(List<int[]> out, Set<String> seen, int orient, int... bands) {
        boolean uniform = true;
        for (int b : bands) uniform &= b == bands[0];
        // Uniform grids look the same in both orientations, so they share one key.
        String key = !uniform ? orient + Arrays.toString(bands)
                : orient == 0 ? "g" + bands.length + "x" + bands[0] : "g" + bands[0] + "x" + bands.length;
        if (!seen.add(key)) return;
        int[] spec = new int[bands.length + 1];
        spec[0] = orient;
        System.arraycopy(bands, 0, spec, 1, bands.length);
        out.add(spec);
    }

    private static List<float[]> build(int[] spec, float slant) {
        int rows = spec.length - 1;
        float s = Math.min(slant, 0.3f / rows);
        List<float[]> out = new ArrayList<>();
        for (int b = 0; b < rows; b++) {
            float[] top = boundary(b, rows, s), bottom = boundary(b + 1, rows, s);
            int cols = spec[b + 1];
            float t = Math.min(slant, 0.3f / cols) * (b % 2 == 0 ? 1 : -1);
            for (int j = 0; j < cols; j++) {
                float[] left = divider(j, cols, t, b, rows), right = divider(j + 1, cols, t, b, rows);
                float[] poly = new float[8];
                cross(top, left, poly, 0);
                cross(top, right, poly, 2);
                cross(bottom, right, poly, 4);
                cross(bottom, left, poly, 6);
                if (spec[0] == 1) {
                    for (int k = 0; k < 8; k += 2) {
                        float x = poly[k];
                        poly[k] = poly[k + 1];
                        poly[k + 1] = x;
                    }
                }
                out.add(poly);
            }
        }
        return out;
    }

    /** Horizontal-ish line k of rows (as two points); the outer edges stay straight. */
    private static float[] boundary(int k, int rows, float s) {
        float y = (float) k / rows;
        if (k == 0 || k == rows) return new float[]{0, y, 1, y};
        return new float[]{0, y - s, 1, y + s};
    }

    /** Vertical-ish divider j of a band with the given column count. */
    private static float[] divider(int j, int cols, float t, int band, int rows) {
        float x = (float) j / cols;
        if (j == 0 || j == cols) return new float[]{x, 0, x, 1};
        return new float[]{x + t, (float) band / rows, x - t, (float) (band + 1) / rows};
    }

    private static void cross(float[] a, float[] b, float[] dst, int at) {
        float d1x = a[2] - a[0], d1y = a[3] - a[1], d2x = b[2] - b[0], d2y = b[3] - b[1];
        float den = d1x * d2y - d1y * d2x;
        float u = ((b[0] - a[0]) * d2y - (b[1] - a[1]) * d2x) / den;
        dst[at] = a[0] + u * d1x;
        dst[at + 1] = a[1] + u * d1y;
    }
}
