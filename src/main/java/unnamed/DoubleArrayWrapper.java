/*
 * Holds the given double array as is, without copying it.
 */
package unnamed;

public final class DoubleArrayWrapper {

  public final double[] values;

  public DoubleArrayWrapper(double[] values) {
    this.values = values;
  }
}
