package app.logging

/**
 * One log record: its DiscoverFilter level paired with the entry text.
 */
data class OneSignalLogEvent(val level: DiscoverFilter, val entry: String)
