package app.logging

import com.onesignal.debug.LogLevel

/**
 * One log record: its LogLevel paired with the entry text.
 */
data class OneSignalLogEvent(val level: LogLevel, val entry: String)
