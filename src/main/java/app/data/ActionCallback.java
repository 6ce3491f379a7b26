package app.data;

/**
 * A callback that runs an action.
 */
public interface ActionCallback {
    /**
     * Invoke this function to run the action.
     */
    void execute2();
}
