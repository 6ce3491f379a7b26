/*
 * Saves one element model through the loader and reports the outcome to an optional listener
 * through postSavedStateUpdate. save() checks in order that the model can be saved and that any
 * subscriber restriction is met. When the model lacks geometry, it fetches a fuller model. It then
 * dispatches to the loader's save method for that model type. Each early return posts SAVE_FAILED,
 * and the normal path posts whatever state the type-specific save returned.
 */
package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementSavedStateChangeListener
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel

class ElementSaveTask(private val loader: ElementModelLoader,
                      private val listener: ElementSavedStateChangeListener?,
                      private val model: ElementModel) {

    suspend fun save() {
        val hasAndroidLegacyPrivileges = loader.subscriptionController.hasAndroidLegacyPrivileges
        if (!model.canSave) {
            ElementModelLoader.log.error("Save not implemented yet for " + model.javaClass.simpleName)
            loader.postSavedStateUpdate(ElementSavedState.SAVE_FAILED, listener)
            return
        }
        // The legacy privilege matters only for models flagged as subscriber-restricted;
        // unrestricted models skip this check.
        if (model.isSaveRestrictedToSubscribers && !hasAndroidLegacyPrivileges) {
            ElementModelLoader.log.error("Unable to save because user does not have appropriate subscription level")
            loader.postSavedStateUpdate(ElementSavedState.SAVE_FAILED, listener)
            return
        }
        var saveModel: ElementModel = model
        // A model with null geometry is swapped for the fetched one before saving, and any
        // exception from the fetch aborts the save with SAVE_FAILED.
        if (model.geometry == null) {
            try {
                val result = loader.fetchElementModel(model)
                // Keep the original model when the fetch yields none
                val first = result.first
                if (first != null) {
                    saveModel = first
                }
            } catch (e: Exception) {
                ElementModelLoader.log.error("Failed to download geometry", e)
                loader.postSavedStateUpdate(ElementSavedState.SAVE_FAILED, listener)
                return
            }
        }

        // An unrecognised model type throws instead of posting a state, so on that path the
        // listener gets no update and the exception reaches the caller.
        val result = when (saveModel) {
            is HikeElementModel -> loader.saveHikeElementModel(saveModel)
            is PublicTrackElementModel -> loader.savePublicTrackElementModel(saveModel)
            is PublicWaypointElementModel -> loader.savePublicWaypointElementModel(saveModel, null, null)
            is PublicFolderElementModel -> loader.savePublicFolderElementModel(saveModel)
            else -> throw Exception("Element model of type " + saveModel.type + " could not be saved")
        }

        loader.postSavedStateUpdate(result, listener)
    }
}
