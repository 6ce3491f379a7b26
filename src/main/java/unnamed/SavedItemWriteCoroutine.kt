package unnamed

import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.locations.SavedItem
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the listener whether the element has a saved item: SAVED when one was found, NOT_SAVED
 * when none was.
 */
internal class SavedItemWriteCoroutine(
    val callback: ElementSavedStateChangeListener,
    val savedItem: SavedItem?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onElementSavedStateChanged(
            if (savedItem != null) ElementSavedState.SAVED else ElementSavedState.NOT_SAVED
        )
    }
}
