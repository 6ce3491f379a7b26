/*
 * Runs a function once as one retry step; if it throws and attempts remain, it passes the next
 * attempt number, a grown delay and the same function to backoff.a, and it runs nothing while
 * backoff.e is true.
 */
package unnamed

import com.amplitude.experiment.util.Backoff
import com.amplitude.experiment.util.BackoffConfig

import kotlin.jvm.functions.Function0
import kotlin.math.min

class BackoffRetryRunnable(
	@JvmField val backoff: Backoff,
	@JvmField val function: Function0<Unit>,
	@JvmField val attempt: Int,
	@JvmField val baseDelay: Long
) : Runnable {

	override fun run() {
		if (!backoff.e) {
			try {
				function.invoke()
			} catch (e: Exception) {
				val nextAttempt = attempt + 1

				val config: BackoffConfig = backoff.a

				if (nextAttempt < config.attempts) {
					val delay = baseDelay.toFloat()
					// Scalar 2, base 1000 and max 5000 give 2000; base 4000 gives the 5000 cap.
					val delayMs = min(config.scalar * delay, config.max.toFloat()).toLong()

					backoff.a(nextAttempt, delayMs, function)
				}
			}
		}
	}
}
