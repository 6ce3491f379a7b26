/*
 * Suspending callback that looks up an element's saved item on the caller's dispatcher, then
 * switches to the definition's main dispatcher to build the saved-state notification for the
 * listener.
 */
package unnamed

import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SavedItemStateCoroutine(
    private val definition: RelatedHikeElementRowDefinition,
    private val element: ElementModel,
    private val listener: ElementSavedStateChangeListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locationsProviderUtils = definition.locationsProviderUtils
        // The element id is passed as a string, and a null element type passes a null saved item
        // type.
        val savedItem = locationsProviderUtils.getSavedItem(element.id.toString(),
                element.type?.savedItemType)
        withContext(definition.mainDispatcher) {
            NotifySavedStateChangedBlock(listener, savedItem)
        }
    }
}
