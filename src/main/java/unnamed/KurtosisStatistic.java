/*
 * Streaming accumulator on a base that tracks n and lower moments. Each increment updates result
 * from the moments as they stood before the base's update, plus the dev2 and nDev values that
 * update produces. copy duplicates the base state and result. clear resets both, with result back
 * to NaN.
 */
package unnamed;

import org.apache.commons.math3.util.MathUtils;

public final class KurtosisStatistic extends UnivariateStatisticBase {
    private static final long serialVersionUID = 4763990447117157611L;
    public double result = Double.NaN;

    @Override
    public final KurtosisStatistic copy() {
        KurtosisStatistic copy = new KurtosisStatistic();
        MathUtils.checkNotNull(this);
        MathUtils.checkNotNull(copy);
        UnivariateStatisticBase.copyState(this, copy);
        double result = this.result;
        copy.result = result;
        return copy;
    }

    @Override
    public final void clear() {
        super.clear();
        this.result = Double.NaN;
    }

    @Override
    public final double getResult() {
        return this.result;
    }

    @Override
    public final void increment(double value) {
        // Before the first value, result and the moments are zeroed, so the NaN left by clear does
        // not spread into the sums.
        if (this.n < 1L) {
            this.result = 0.0d;
            this.m3 = 0.0d;
            this.m2 = 0.0d;
            m1 = 0.0d;
        }
        // These are read before super.increment overwrites them, because the update needs the old
        // values.
        double prevM3 = this.m3;
        double prevM2 = this.m2;
        super.increment(value);
        double n0 = this.n;
        double result = this.result;
        double partial = DoubleOps.subtractProduct(nDev, 4.0d, prevM3, result);
        double dev2 = this.dev2;
        double sum = DoubleSums.addProduct(dev2, 6.0d, prevM2, partial);
        double nMinusOne = n0 - 1.0d;
        // The last term is dev2²·(n−1)·n·(n²−3(n−1)). At n = 2 the factor is 1·2·(4−3) = 2, so it
        // adds 2·dev2².
        this.result = dev2 * dev2 * nMinusOne * n0 * (n0 * n0 - 3.0d * nMinusOne) + sum;
    }
}
