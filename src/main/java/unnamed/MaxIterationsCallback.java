/*
 * Turns an Incrementor's exceeded maximum count into a TooManyIterationsException that carries
 * that count.
 */
package unnamed;

import org.apache.commons.math3.exception.TooManyIterationsException;
import org.apache.commons.math3.util.Incrementor;

public final class MaxIterationsCallback implements Incrementor.MaxCountExceededCallback {
    @Override
    public final void trigger(int n) {
        throw new TooManyIterationsException(n);
    }
}
