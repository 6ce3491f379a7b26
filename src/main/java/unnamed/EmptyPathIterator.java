/*
 * Path iterator over no segments. isDone is true from the start, next does nothing, and asking for
 * any segment throws NoSuchElementException. It reports the nonzero winding rule.
 */
package unnamed;

import java.awt.geom.PathIterator;
import java.util.NoSuchElementException;

public final class EmptyPathIterator implements PathIterator {

  @Override public int getWindingRule() {
    return PathIterator.WIND_NON_ZERO;
  }

  @Override public boolean isDone() {
    return true;
  }

  @Override public void next() {}

  @Override public int currentSegment(float[] coords) {
    throw new NoSuchElementException();
  }

  @Override public int currentSegment(double[] coords) {
    throw new NoSuchElementException();
  }
}
