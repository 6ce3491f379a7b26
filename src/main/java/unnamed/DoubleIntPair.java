/*
 * Immutable holder that pairs a double value with an int count.
 */
package unnamed;

public final class DoubleIntPair {

  public final double value;
  public final int count;

  public DoubleIntPair(double value, int count) {
    this.value = value;
    this.count = count;
  }
}
