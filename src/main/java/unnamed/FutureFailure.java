/*
 * Immutable holder for the throwable a future failed with, plus one shared instance that wraps a
 * fixed failure message.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure FALLBACK = new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", 2));
    public final Throwable exception;

    public FutureFailure(final Throwable cause) {
        // Rejects a null cause.
        cause.getClass();
        this.exception = cause;
    }
}
