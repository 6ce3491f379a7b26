/*
 * A value that may be computed on demand, with a check for whether it has been computed yet.
 */
package app.lazy;

public interface Lazy {
    boolean isInitialized();

    Object getValue();
}
