/*
 * Supplies term coefficients to ContinuedFraction's evaluator: getA is 1 for every n, and getB
 * depends on alpha, beta, x and whether n is even or odd.
 */
package unnamed;

import org.apache.commons.math3.util.ContinuedFraction;

public final class BetaContinuedFraction extends ContinuedFraction {
    public final double alpha;
    public final double beta;

    public BetaContinuedFraction(double alpha, double beta) {
        this.alpha = alpha;
        this.beta = beta;
    }

    @Override
    public double getB(int n, double x) {
        double a = this.alpha;
        double b = this.beta;
        if (n % 2 == 0) {
            // For even n, m = n/2; with n = 2, m = 1 and the term is (alpha - 1)·x / ((beta +
            // 2)(beta + 1)).
            double m = n / 2.0;
            return ((a - m) * m * x) / ((b + (m * 2.0)) * ((b + (m * 2.0)) - 1.0));
        }
        // For odd n, m2 = (n - 1)/2; with n = 1, m2 = 0 and the term reduces to -(alpha + beta)·x
        // / (beta + 1).
        double m2 = (n - 1.0) / 2.0;
        return (-((a + b + m2) * (b + m2) * x)) / ((b + (m2 * 2.0) + 1.0) * (b + (m2 * 2.0)));
    }

    @Override
    public double getA(int n, double x) {
        return 1.0d;
    }
}
