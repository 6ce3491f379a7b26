package unnamed

import com.amplitude.analytics.connector.Identity
import com.amplitude.experiment.DefaultExperimentClient

/**
 * Callback on an experiment client chosen by kind: kind 0 replaces the client's stored flags with
 * the given map, and other kinds take an identity and fetch.
 */
internal class ExperimentFlagsHandler(
    private val client: DefaultExperimentClient,
    private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val flags = p1 as Map<String, Nothing>
        // Locking h makes the clear, putAll, store and f steps one unit for other holders of that
        // lock.
        synchronized(client.h) {
          client.h.clear()
          client.h.putAll(flags)
          client.h.store()
          client.f()
        }
      }
      else -> {
        // Throws ClassCastException unless the input is an Identity.
        p1 as Identity
        client.fetch()
      }
    }
  }
}
