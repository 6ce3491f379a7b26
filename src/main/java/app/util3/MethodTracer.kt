package app.util3

/**
 * Process-wide state of the debug method trace (android.os.Debug method tracing): whether a trace
 * is running and the name it was started under. The debug settings toggle creates the one
 * instance on first use.
 */
class MethodTracer {
    var traceName: String? = null
    var isTracing: Boolean = false

    companion object {
        @JvmStatic
        var instance: MethodTracer? = null
    }
}
