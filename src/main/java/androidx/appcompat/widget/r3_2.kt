/*
 * Shares the flags a and b and the untyped slots c and d between two uses. c() tracks the
 * availability of the network held in c and calls b() on a change, which sets the crash client in
 * d's target offline or online. a() runs a one-shot cancellation under this object's monitor and
 * wakes any waiters.
 */
package androidx.appcompat.widget

import android.net.Network
import android.os.CancellationSignal
import androidx.car.app.utils.b_2
import app.util.TransitionController
import crash.CrashContext
import extras.ViewModelExtrasHolder

class r3_2 {
	@JvmField
	var a: Boolean = false

	@JvmField
	var b: Boolean = false

	@JvmField
	var c: Any? = null

	@JvmField
	var d: Any? = null

	fun c(
		network: Network,
		available: Boolean = this.a,
		blocked: Boolean = this.b
	) {
		if ((this.c as Network?) == network) {
			// Compared before assigning, so b() runs only on a real change.
			val changed = this.a != available || this.b != blocked
			this.a = available
			this.b = blocked
			if (changed) {
				this.b()
			}
		}
	}

	fun a() {
		var callback: b_2? = null
		var signal: CancellationSignal? = null
		// Once a is set, later calls return at once. b stays true while the callbacks run and is
		// cleared in finally with notifyAll, even if a callback throws.
		synchronized(this) {
			if (a) {
				return
			}
			a = true
			b = true
			callback = c as b_2?
			signal = d as CancellationSignal?
		}
		try {
			val currentCallback = callback
			if (currentCallback != null) {
				val first = currentCallback.b as Runnable?
				val controller = currentCallback.d as TransitionController
				val fallback = currentCallback.c as Runnable
				// With no first runnable, the controller is cancelled and the fallback runs
				// instead.
				if (first == null) {
					controller.cancel()
					fallback.run()
				} else {
					first.run()
				}
			}
			signal?.cancel()
		} finally {
			synchronized(this) {
				b = false
				(this as Object).notifyAll()
			}
		}
	}

	fun b() {
		val client = (d as ViewModelExtrasHolder).target as CrashContext
		// Online only when available and not blocked; any other pair sets offline without
		// resuming.
		if (a && !b) {
			client.logger.debug("AndroidNetworkListener, onNetworkAvailable.")
			client.state.offline = false
			client.resume()
			return
		}
		client.logger.debug("AndroidNetworkListener, onNetworkUnavailable.")
		client.state.offline = true
	}
}
