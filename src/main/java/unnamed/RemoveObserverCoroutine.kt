/*
 * Detaches one observer from a LiveData, and removeObserver must run on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class RemoveObserverCoroutine(
  private val liveData: LiveData<Any?>,
  private val observer: Observer<Any?>,
) {
  fun run() {
    liveData.removeObserver(observer)
  }
}
