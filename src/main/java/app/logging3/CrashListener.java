/*
 * Callback contract that receives a CrashMessage through logMessage.
 */
package app.logging3;

import crashlog.CrashMessage;

public interface CrashListener {
    void logMessage(CrashMessage message);
}
