/*
 * Logging contract with four methods, d, i, w and e, each taking a LogSource, a LogEvent and a
 * Throwable.
 */
package app.logging2;

import app.logging.LogEvent;
import app.logging.LogSource;

public interface ApiLogger {
    public void d(LogSource source, LogEvent eventBuilder, Throwable throwable);
    public void i(LogSource source, LogEvent eventBuilder, Throwable throwable);
    void w(LogSource source, LogEvent eventBuilder, Throwable throwable);
    public void e(LogSource source, LogEvent eventBuilder, Throwable throwable);
}
