/*
 * For term index k, returns three fractions over the shared denominator 2·j·d·(e−2), computed in
 * int arithmetic from alpha, beta and j = k + 1 before conversion to BigFraction.
 */
package unnamed;

import org.apache.commons.math3.fraction.BigFraction;

public final class SeriesCoefficients implements FractionSeries {
    public final int  alpha;
    public final int  beta;

    public SeriesCoefficients(final int alpha, final int beta) {
        this.alpha = alpha;
        this.beta  = beta;
    }

    @Override
    public BigFraction[] coefficients(final int index) {

        // three coefficients over a common denominator
        final int j    = index + 1;
        final int d    = j + alpha + beta;
        final int e    = d + j;
        final int efM1 = e - 1;
        final int efM2 = e - 2;

        // With alpha 1, beta 1 and index 0: j is 1, d is 3 and e is 4, so den is 12, and the
        // numerators 0, 24 and 8 reduce to 0, 2 and 2/3.
        final int den    = 2 * j * d * efM2;
        final int c0Num  = (alpha * alpha - beta * beta) * efM1;
        final int c1Num  = efM1 * e * efM2;
        final int c2Num  = (j + beta - 1) * ((j + alpha - 1) * 2) * e;

        return new BigFraction[] { new BigFraction(c0Num, den), new BigFraction(c1Num, den), new BigFraction(c2Num, den) };

    }

}
