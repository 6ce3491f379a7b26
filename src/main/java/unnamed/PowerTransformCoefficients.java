/*
 * Precomputes three coefficients from an order and a shape parameter, using a generalized
 * logarithm and its inverse.
 */
package unnamed;

import org.apache.commons.math3.util.FastMath;

public final class PowerTransformCoefficients {
    public final double firstCoefficient;
    public final double secondCoefficient;
    public final double shape;
    public final int order;
    public final double thirdCoefficient;

    public PowerTransformCoefficients(int order, double shape) {
        this.shape = shape;
        this.order = order;
        // With shape 0, the three values reduce to -0.5, order - 0.5 and 0.5.
        this.firstCoefficient = logPowerTerm(1.5d) - 1.0d;
        this.secondCoefficient = logPowerTerm(((double) order) + 0.5d);
        this.thirdCoefficient = 2.0d - inversePowerTerm(logPowerTerm(2.5d) - FastMath.exp(-shape * FastMath.log(2.0d)));
    }

    public final double logPowerTerm(double d) {
        double log = FastMath.log(d);
        double d2 = (1.0d - this.shape) * log;
        // Returns (d^(1-shape) - 1)/(1-shape), computed as expm1(x)/x times ln d. Near x = 0 it
        // uses the series 1 + x/2 + x²/6 + x³/24 to avoid 0/0, so shape 1 gives ln d.
        if (FastMath.abs(d2) > 1.0E-8d) {
            d = FastMath.expm1(d2) / d2;
        } else {
            d = ((((0.3333333333333333d * d2) * ((d2 * 0.25d) + 1.0d)) + 1.0d) * (d2 * 0.5d)) + 1.0d;
        }
        return d * log;
    }

    public final double inversePowerTerm(double d) {
        double d2 = (1.0d - this.shape) * d;
        // Computes (1+(1-shape)d)^(1/(1-shape)), the inverse of logPowerTerm; clamping x at -1
        // keeps log1p's argument at or above -1.
        if (d2 < -1.0d) {
            d2 = -1.0d;
        }
        if (FastMath.abs(d2) > 1.0E-8d) {
            d2 = FastMath.log1p(d2) / d2;
        } else {
            d2 = 1.0d - ((0.5d - (d2 * (0.3333333333333333d - (0.25d * d2)))) * d2);
        }
        return FastMath.exp(d2 * d);
    }
}
