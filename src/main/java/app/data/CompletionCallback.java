/*
 * Single-method callback that is told through a boolean flag whether an operation succeeded.
 */
package app.data;

public interface CompletionCallback {
    void onComplete(boolean success);

}
