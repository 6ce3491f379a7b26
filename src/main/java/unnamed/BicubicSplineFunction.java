/*
 * Evaluates a bicubic polynomial on the unit square from 16 coefficients. It can also build
 * coefficient tables for the first and second partial derivatives and wrap each one in a
 * PartialDerivative tied to this function. value checks the inputs, builds the powers of x and y,
 * and sums the weighted terms through evaluateBicubic.
 */
package unnamed;

import org.apache.commons.math3.analysis.BivariateFunction;
import org.apache.commons.math3.exception.OutOfRangeException;

public final class BicubicSplineFunction implements BivariateFunction {
    private static final short N = 4;
    public final double[][] coefficients;
    public final PartialDerivative dxx;
    public final PartialDerivative dxy;
    public final PartialDerivative dyy;
    public final PartialDerivative dx;
    public final PartialDerivative dy;

    /**
     * Sums coeff[i][j]·xp[i]·yp[j] over all 16 terms. xp and yp must hold 1, t, t², t³. Example:
     * with only coeff[1][1]=2 and x=y=0.5, the result is 2·0.5·0.5=0.5.
     */
    public static double evaluateBicubic(double[] xp, double[] yp, double[][] coeff) {
        double result = 0;
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                result += coeff[i][j] * xp[i] * yp[j];
            }
        }
        return result;
    }

    /**
     * z is read row by row, so z[4i+j] becomes the coefficient of x^i·y^j. z needs at least 16
     * entries, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public BicubicSplineFunction(double[] z, boolean calcDerivatives) {
        coefficients = new double[N][N];
        int min = 0;
        for (int i = 0; i < N; i++) {
            for (int j = 0; j < N; j++) {
                coefficients[i][j] = z[min++];
            }
        }

        if (calcDerivatives) {
            double[][] dx = new double[N][N];
            double[][] dy = new double[N][N];
            double[][] dxx = new double[N][N];
            double[][] dyy = new double[N][N];
            double[][] dxy = new double[N][N];

            for (int i = 0; i < N; i++) {
                for (int j = 0; j < N; j++) {
                    double c = coefficients[i][j];
                    // Each table keeps the term at index [i][j] and scales it by the exponent. For
                    // c·x²y, dx gets 2c and dxx gets (2−1)·2c=2c, both at [2][1]. Terms with i=0
                    // vanish from dx and terms with i=1 vanish from dxx.
                    dx[i][j] = i * c;
                    dy[i][j] = j * c;
                    dxx[i][j] = (i - 1) * dx[i][j];
                    dyy[i][j] = (j - 1) * dy[i][j];
                    dxy[i][j] = j * dx[i][j];
                }
            }

            this.dx = new PartialDerivative(this, dx, 0);
            this.dy = new PartialDerivative(this, dy, 1);
            this.dxx = new PartialDerivative(this, dxx, 2);
            this.dyy = new PartialDerivative(this, dyy, 3);
            this.dxy = new PartialDerivative(this, dxy, 4);
        } else {
            // Without calcDerivatives, all five derivative fields stay null.
            dx = dy = dxx = dyy = dxy = null;
        }
    }

    @Override
    public final double value(double x, double y) {
        // Both coordinates must lie in the closed range [0, 1]. A value of 1.0 is accepted, and
        // 1.0001 throws OutOfRangeException.
        if (x < 0 || x > 1) throw new OutOfRangeException(x, 0, 1);
        if (y < 0 || y > 1) throw new OutOfRangeException(y, 0, 1);
        double x2 = x * x;
        double x3 = x2 * x;
        double[] xp = new double[] { 1, x, x2, x3 };
        double y2 = y * y;
        double y3 = y2 * y;
        double[] yp = new double[] { 1, y, y2, y3 };
        return evaluateBicubic(xp, yp, coefficients);
    }
}
