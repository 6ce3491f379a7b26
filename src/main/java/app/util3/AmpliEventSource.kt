package app.util3

/** The app's event sources stand once, in com.dalsatix.util.ItlyEventSource; this package names them so. */
typealias AmpliEventSource = com.dalsatix.util.ItlyEventSource
