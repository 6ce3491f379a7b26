/*
 * Exposes a flag, a Handle and a score as boxed types, so callers must allow for null, plus a
 * suspending resume.
 */
package coroutine;

import handles.Handle;
import suspending.Continuation;

public interface ValueProvider {
    Boolean isEnabled();
    Handle getHandle();
    Double getScore();
    Object resume(Continuation continuation);
}
