// Stand-in for the imgedit library's PhotoProcessing: pure-Java skin smoothing/whitening and colour filters.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /** In place: box-blur smoothing (0..500) blended with the original, then log-curve whitening (0..10). */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smoothValue, int whiteValue) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smoothValue > 0) {
            int r = 1 + smoothValue / 50;
            float k = Math.min(1f, 0.2f + 0.8f * smoothValue / 500f);
            int[] tmp = new int[px.length], blur = new int[px.length];
            boxPass(px, tmp, w, h, 1, w, r);
            boxPass(tmp, blur, h, w, w, 1, r);
            for (int i = 0; i < px.length; i++) {
                int p = px[i], q = blur[i];
                px[i] = pack(p >>> 24, ch(p, 16) + (ch(q, 16) - ch(p, 16)) * k,
                        ch(p, 8) + (ch(q, 8) - ch(p, 8)) * k, ch(p, 0) + (ch(q, 0) - ch(p, 0)) * k);
            }
        }
        if (whiteValue > 0) {
            double beta = 1 + 1.5 * whiteValue;
            int[] lut = new int[256];
            for (int i = 0; i < 256; i++) lut[i] = (int) Math.round(255 * Math.log(i / 255.0 * (beta - 1) + 1) / Math.log(beta));
            for (int i = 0; i < px.length; i++) {
                int p = px[i];
                px[i] = (p & 0xff000000) | lut[ch(p, 16)] << 16 | lut[ch(p, 8)] << 8 | lut[ch(p, 0)];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Returns a new ARGB_8888 bitmap with filter {@code index} applied (0 or unknown: unchanged copy). */
    public static Bitmap filterPhoto(Bitmap src, int index) {
        // In this stub, the filters run in plain Java; the library runs its photo filters in
        // native code.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (index < 1 || index > 9) return out;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h], gray = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) gray[i] = (int) (0.299f * ch(px[i], 16) + 0.587f * ch(px[i], 8) + 0.114f * ch(px[i], 0));
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i++) {
                int p = px[i], a = p >>> 24, g = gray[i];
                float r = ch(p, 16), gr = ch(p, 8), b = ch(p, 0);
                switch (index) {
                    case 1: // Vivid: saturation boost, then lifted shadows
                        px[i] = pack(a, clamp(g + (r - g) * 1.6f) * 0.94f + 16, clamp(g + (gr - g) * 1.6f) * 0.94f + 16, clamp(g + (b - g) * 1.6f) * 0.94f + 16);
                        break;
                    case 2: // Black & White
                        px[i] = pack(a, g, g, g);
                        break;
                    case 3: // Sepia
                        px[i] = pack(a, 0.393f * r + 0.769f * gr + 0.189f * b, 0.349f * r + 0.686f * gr + 0.168f * b, 0.272f * r + 0.534f * gr + 0.131f * b);
                        break;
                    case 4: // Warm
                        px[i] = pack(a, r * 1.1f + 20, gr + 10, b * 0.85f);
                        break;
                    case 5: // Cool
                        px[i] = pack(a, r * 0.85f, gr + 10, b * 1.1f + 20);
                        break;
                    case 6: // Invert
                        px[i] = pack(a, 255 - r, 255 - gr, 255 - b);
                        break;
                    case 7: // Vintage: half desaturated, faded and yellowed
                        px[i] = pack(a, 40 + 0.7f * (r + g) / 2, 30 + 0.7f * (gr + g) / 2, 20 + 0.6f * (b + g) / 2);
                        break;
                    case 8: // Sketch: lightened grey minus edge strength
                        int edge = Math.abs(gray[x + 1 < w ? i + 1 : i] - g) + Math.abs(gray[y + 1 < h ? i + w : i] - g);
                        int v = (int) (153 + 0.4f * g) - 2 * edge;
                        px[i] = pack(a, v, v, v);
                        break;
                    default: // Bright
                        px[i] = pack(a, r + 40, gr + 40, b + 40);
                }
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // Running-sum box blur along `lines` lines of `len` pixels; step moves along a line, lineStep between lines.
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep, int r) {
        int d = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int c = in[base + Math.max(0, Math.min(len - 1, k)) * step];
                sr += ch(c, 16);
                sg += ch(c, 8);
                sb += ch(c, 0);
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (in[base + i * step] & 0xff000000) | (sr / d) << 16 | (sg / d) << 8 | sb / d;
                int add = in[base + Math.min(len - 1, i + r + 1) * step], rem = in[base + Math.max(0, i - r) * step];
                sr += ch(add, 16) - ch(rem, 16);
                sg += ch(add, 8) - ch(rem, 8);
                sb += ch(add, 0) - ch(rem, 0);
            }
        }
    }

    private static int ch(int c, int shift) {
        return (c >> shift) & 255;
    }

    private static int pack(int a, float r, float g, float b) {
        return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
