package app.data;

public interface ResultCallback2 {
    /**
     * Single-method callback that is handed a LifecycleEvent.
     */
    void onResult(LifecycleEvent lifecycleEvent);
}
