/*
 * Incrementor callback that throws TooManyIterationsException, carrying the maximum, when the
 * count exceeds that maximum.
 */
package unnamed;

import org.apache.commons.math3.exception.TooManyIterationsException;
import org.apache.commons.math3.util.Incrementor;

public final class TooManyIterationsCallback implements Incrementor.MaxCountExceededCallback {
    @Override
    public final void trigger(int max) {
        throw new TooManyIterationsException(max);
    }
}
