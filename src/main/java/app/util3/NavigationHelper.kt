package app.util3

import android.os.Bundle
import h2.c0_2
import h2.f0_2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val LOGGER: Logger = run {
    // Forces LogSetup to initialize before the logger is created
    LogSetup.initialized
    LoggerFactory.getLogger(f0_2::class.java)
}

/**
 * An IllegalArgumentException from h is logged and swallowed, so a bad destination id never
 * reaches the caller.
 */
fun f0_2.navigate(destId: Int, args: Bundle?) {
    try {
        h(destId, args)
    } catch (e: IllegalArgumentException) {
        LOGGER.error("Navigation destination invalid.", e)
    }
}

fun f0_2.navigate(
    destination: c0_2,
) {
    try {
        // Calls g only when the lookup on destination.actionId returns non-null; otherwise it only
        // logs a warning.
        if (b.f()?.d(destination.actionId) != null) {
            g(destination)
            return
        }
        LOGGER.warn("Navigation destination not found.")
    } catch (e: IllegalArgumentException) {
        LOGGER.error("Navigation destination invalid.", e)
    }
}
