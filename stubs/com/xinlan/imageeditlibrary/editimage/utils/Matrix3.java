// Stand-in for the image-edit library's Matrix3 (not served by any registry).
package com.xinlan.imageeditlibrary.editimage.utils;

/** A 3×3 matrix in row-major order, as android.graphics.Matrix lays out its values. */
public class Matrix3 {
    private final float[] data;

    public Matrix3(float[] values) {
        data = values.clone();
    }

    /** The inverse: the adjugate divided by the determinant. */
    public Matrix3 inverseMatrix() {
        float a = data[0], b = data[1], c = data[2], d = data[3], e = data[4], f = data[5],
                g = data[6], h = data[7], i = data[8];
        float[] r = {e * i - f * h, c * h - b * i, b * f - c * e,
                f * g - d * i, a * i - c * g, c * d - a * f,
                d * h - e * g, b * g - a * h, a * e - b * d};
        float det = a * r[0] + b * r[3] + c * r[6];
        for (int k = 0; k < 9; k++) r[k] /= det;
        return new Matrix3(r);
    }

    public float[] getValues() {
        return data.clone();
    }
}
