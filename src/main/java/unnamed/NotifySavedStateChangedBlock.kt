/*
 * Tells the listener SAVED when a saved item exists and NOT_SAVED when it is null.
 */
package unnamed

import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.locations.SavedItem

internal suspend fun NotifySavedStateChangedBlock(listener: ElementSavedStateChangeListener, savedItem: SavedItem?): Unit {
    listener.onElementSavedStateChanged(if (savedItem != null) ElementSavedState.SAVED else ElementSavedState.NOT_SAVED)
}
