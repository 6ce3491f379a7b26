/*
 * Evaluates a tricubic polynomial on the unit cube from 64 coefficients, summing c[i][j][k] times
 * x^i, y^j and z^k over every exponent from 0 to 3.
 */
package unnamed;

import java.lang.reflect.Array;

import org.apache.commons.math3.analysis.TrivariateFunction;
import org.apache.commons.math3.exception.OutOfRangeException;

public final class TricubicInterpolator implements TrivariateFunction {
    public final double[][][] coeffs;

    public TricubicInterpolator(double[] data) {
        this.coeffs = (double[][][]) Array.newInstance((Class<?>) Double.TYPE, 4, 4, 4);
        for (int i0 = 0; i0 < 4; i0++) {
            for (int i1 = 0; i1 < 4; i1++) {
                for (int i2 = 0; i2 < 4; i2++) {
                    // In the input, the x exponent varies fastest, then y, then z, so the term
                    // x^i0 y^i1 z^i2 is at index i0 + 4*i1 + 16*i2. Example: x y² z³ reads index 1
                    // + 8 + 48 = 57. data must hold at least 64 values.
                    this.coeffs[i0][i1][i2] = data[(4 * ((4 * i2) + i1)) + i0];
                }
            }
        }
    }

    @Override // org.apache.commons.math3.analysis.TrivariateFunction
    public final double value(double x, double y, double z) {
        // Any input outside [0, 1] throws OutOfRangeException; there is no extrapolation.
        if (x < 0.0d || x > 1.0d) {
            throw new OutOfRangeException(Double.valueOf(x), 0, 1);
        } else if (y < 0.0d || y > 1.0d) {
            throw new OutOfRangeException(Double.valueOf(y), 0, 1);
        } else if (z < 0.0d || z > 1.0d) {
            throw new OutOfRangeException(Double.valueOf(z), 0, 1);
        } else {
            double x2 = x * x;
            // The powers 1, t, t² and t³ are built once per axis, so the inner loop only
            // multiplies. At the origin, only c[0][0][0] contributes.
            double[] pX = {1.0d, x, x2, x2 * x};
            double y2 = y * y;
            double[] pY = {1.0d, y, y2, y2 * y};
            double z2 = z * z;
            double[] pZ = {1.0d, z, z2, z2 * z};
            double result = 0.0d;
            for (int i0 = 0; i0 < 4; i0++) {
                for (int i1 = 0; i1 < 4; i1++) {
                    for (int i2 = 0; i2 < 4; i2++) {
                        result += this.coeffs[i0][i1][i2] * pX[i0] * pY[i1] * pZ[i2];
                    }
                }
            }
            return result;
        }
    }
}
