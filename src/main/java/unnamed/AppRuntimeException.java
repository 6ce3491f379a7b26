package unnamed;

import android.util.AndroidRuntimeException;

/**
 * Unchecked, so callers need neither catch nor declare it.
 */
public final class AppRuntimeException extends AndroidRuntimeException {
    /**
     * Create a new Android runtime exception with a message indicating
     * the cause of the error.
     *
     * @param message the error message
     */
    public AppRuntimeException(String message) {
        super(message);
    }
}
