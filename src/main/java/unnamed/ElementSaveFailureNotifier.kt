/*
 * Tells the given listener that saving an element failed, by passing SAVE_FAILED.
 */
package unnamed

import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener

suspend fun notifySaveFailed(listener: ElementSavedStateChangeListener) {
    listener.onElementSavedStateChanged(ElementSavedState.SAVE_FAILED)
}
