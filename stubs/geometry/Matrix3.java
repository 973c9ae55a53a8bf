// Stand-in for a small 3x3 matrix helper (row-major values) used to invert an image view matrix.
package geometry;

public class Matrix3 {
    private final float[] v;

    public Matrix3(float[] values9) {
        v = values9.clone();
    }

    /** Real inverse via the adjugate divided by the determinant. */
    public Matrix3 inverse() {
        float a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        float A = e * i - f * h, B = f * g - d * i, C = d * h - e * g;
        float det = a * A + b * B + c * C;
        if (det == 0) throw new ArithmeticException("matrix is not invertible");
        return new Matrix3(new float[]{
                A / det, (c * h - b * i) / det, (b * f - c * e) / det,
                B / det, (a * i - c * g) / det, (c * d - a * f) / det,
                C / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public float[] getValues() {
        return v.clone();
    }
}
