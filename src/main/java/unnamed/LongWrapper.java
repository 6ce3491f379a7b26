/*
 * Immutable holder for one long value set at construction.
 */
package unnamed;

public final class LongWrapper {

  public final long value;

  public LongWrapper(long value) {
    this.value = value;
  }
}
