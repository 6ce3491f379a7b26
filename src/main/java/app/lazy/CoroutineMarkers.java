/*
 * Exposes ln.a_2.COROUTINE_SUSPENDED as a static constant that is set when the class is
 * initialized.
 */
package app.lazy;

public abstract class CoroutineMarkers {
    public static final ln.a_2 suspendedMarker;

    static {
        SharedValue sharedValue = SharedValues.value;
        suspendedMarker = ln.a_2.COROUTINE_SUSPENDED;
    }
}
