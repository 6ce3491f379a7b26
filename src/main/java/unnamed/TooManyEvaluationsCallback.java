/*
 * Turns an Incrementor's exceeded-count callback into a TooManyEvaluationsException that carries
 * the limit, aborting the counting computation.
 */
package unnamed;

import org.apache.commons.math3.exception.TooManyEvaluationsException;
import org.apache.commons.math3.util.Incrementor;

public final class TooManyEvaluationsCallback implements Incrementor.MaxCountExceededCallback {
    public TooManyEvaluationsCallback() {
        super();
    }

    @Override
    public void trigger(int maxEval) {
        throw new TooManyEvaluationsException(maxEval);
    }
}
