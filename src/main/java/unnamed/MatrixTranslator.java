/*
 * Holds a copy of a nine-value matrix and applies it to a view, with its translation replaced by
 * translateX and translateY.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class MatrixTranslator {
    public float translateX;
    public float translateY;
    public final View view;
    public final float[] values;
    public final Matrix matrix = new Matrix();

    public MatrixTranslator(float[] fArr, View view) {
        this.view = view;
        // The array is cloned, so edits made here never reach the caller's array.
        this.values = (float[]) fArr.clone();
        // Indices 2 and 5 are the x and y translation entries of Android's 3x3 matrix layout.
        this.translateX = this.values[2];
        this.translateY = this.values[5];
        applyMatrix();
    }

    /**
     * Change translateX or translateY, then call this to push the new matrix to the view.
     */
    public final void applyMatrix() {
        this.values[2] = this.translateX;
        this.values[5] = this.translateY;
        this.matrix.setValues(this.values);
        ViewUtilsHelper.impl.setViewMatrix(this.view, this.matrix);
    }
}
