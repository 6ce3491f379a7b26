package app.logging;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps a log level and an alert level as separate settings, plus registered log listeners; no
 * method takes or returns null.
 */
public interface LogController {
    /**
     * Gets the log level
     * @return the level
     */
    @NotNull
    LogLevel getLogLevel();

    /**
     * Gets the alert level
     * @return the level
     */
    @NotNull
    LogLevel getAlertLevel();

    /**
     * Sets the log level
     * @param value the level
     */
    void setLogLevel(@NotNull LogLevel value);

    /**
     * Sets the alert level
     * @param value the level
     */
    void setAlertLevel(@NotNull LogLevel value);

    /**
     * Adds a log listener.
     * @param listener the event listener
     */
    void addLogListener(@NotNull LogListener listener);

    /**
     * Removes a listener
     * @param listener the listener to remove
     */
    void removeLogListener(@NotNull LogListener listener);
}
