/*
 * Looks up the saved item for an element, using the element's id as a string and its saved item
 * type. It then switches to the updater's main dispatcher to hand the listener and the result to
 * SavedItemWriteCoroutine.
 */
package unnamed

import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.search.ElementSavedStateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SavedItemCoroutine(
    val updater: ElementSavedStateUpdater,
    val element: ElementModel,
    val callback: ElementSavedStateChangeListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val savedItem = updater.locationsProviderUtils.getSavedItem(
          element.id.toString(),
          element.type?.savedItemType
        )
        // The lookup runs in the caller's context, and only the step that follows moves to the
        // main dispatcher.
        withContext(updater.mainDispatcher, SavedItemWriteCoroutine(callback, savedItem))
    }
}
