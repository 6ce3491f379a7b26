package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlin.time.Duration

/**
 * Builds a block that fails with a timeout for the given [timeout].
 */
fun timeoutThrowBlock(timeout: Duration): suspend () -> Nothing = {
    throw TimeoutCancellationException("Timed out waiting for $timeout")
}
