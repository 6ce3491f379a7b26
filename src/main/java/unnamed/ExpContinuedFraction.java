/*
 * Continued fraction for a fixed x, with terms a(n) = 2n + 1 - x + value and b(n) = n(x - n).
 */
package unnamed;

import org.apache.commons.math3.util.ContinuedFraction;

public final class ExpContinuedFraction extends ContinuedFraction {
  public final double x;

  public ExpContinuedFraction(double x) {
    this.x = x;
  }

  @Override
  public double getA(int n, double value) {
    return 2.0D * ((double)n) + 1.0D - this.x + value;
  }

  @Override
  public double getB(int n, double value) {
    // For x = 5 and n = 2, b is 2 * 3 = 6; it is 0 when n = 0 or n = x.
    return ((double)n) * (this.x - ((double)n));
  }
}
