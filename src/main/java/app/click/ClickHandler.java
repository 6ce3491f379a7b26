package app.click;

/**
 * Receives the clicks that an ItemClickListener forwards, with the listener's number as sourceId.
 */
public interface ClickHandler {
    void handleClick(int sourceId);
}
