/*
 * Runs one step of a Room multi-instance client's lifecycle against its remote invalidation
 * service and its local tracker.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

/** Registers (kind 0) or removes the client's invalidation observer. */
class InvalidationRunnable(val client: MultiInstanceInvalidationClient, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        try {
          val service = client.service
          // With no bound service nothing happens. The observer is added only after
          // registerCallback has returned and its id is stored.
          if (service != null) {
            client.clientId = service.registerCallback(client.callback, client.name)
            client.invalidationTracker.addObserver(client.observer)
          }
        } catch (e: RemoteException) {
          // A failed remote call is logged and swallowed, and the observer is then not added.
          Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
        }
      }
      else -> {
        client.invalidationTracker.removeObserver(client.observer)
      }
    }
  }
}
