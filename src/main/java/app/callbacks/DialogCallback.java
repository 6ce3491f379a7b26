package app.callbacks;

/**
 * Callback a dialog selector holds for its host; the selectors keep one but call no member of it.
 */
public interface DialogCallback {
}
