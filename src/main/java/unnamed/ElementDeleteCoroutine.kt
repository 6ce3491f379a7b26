/*
 * Deletes the saved item that matches the element model's id and saved-item type, if both the
 * model and the item exist. It then posts a DELETED saved state to the listener in every case,
 * including a null model.
 */
package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.elementDeleteCoroutine(receiver : ElementModelLoader, listener: ElementSavedStateChangeListener, model: ElementModel?) {
    if (model != null) {
        receiver.locationsProviderUtils.getSavedItem(model.id.toString(), model.type?.savedItemType)?.delete(true)
    }
    receiver.postSavedStateUpdate(ElementSavedState.DELETED, listener)
}
