/*
 * Saves a hike element as a stored item and returns SAVED or SAVE_FAILED. Non-line geometry fails
 * at once. Otherwise an existing item is looked up by the model's id and type, or a new one is
 * built from the route with computed statistics. The model's JSON is attached if present, the item
 * is saved, and downloads are created for new items only.
 */
package unnamed

import com.mapbox.geojson.LineString
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.Track
import kotlinx.coroutines.withContext

internal suspend fun ElementModelLoader.saveElementItem(model: HikeElementModel): ElementSavedState {

    val modelGeometry = model.geometry
    if (modelGeometry !is LineString) {
        ElementModelLoader.log.error("ElementModel has invalid geometry")
        return ElementSavedState.SAVE_FAILED
    }

    withContext(mainDispatcher) {
        // Reports the known-route save to analytics.
        SwitchRunnable(model, 7).run()
    }

    // Reuse the stored item if there is one, otherwise build a new one from the route
    val savedItem = locationsProviderUtils.getSavedItem(model.id.toString(), model.type?.savedItemType)
    val item =
        savedItem ?: let {
            val route = Track.createRouteFromLineString(modelGeometry)
            route.updateTrackStats()
            val tripStatistics = route.statistics
            SavedItem().apply {
                // An id of -1 with a fresh GUID marks a newly built item.
                setId(-1)
                setGuid(GaiaCloudUtils.generateUniqueId())
                name = "${model.title}"
                relatedId = "${model.id}"
                relatedType = "${model.type?.savedItemType}"
                timeCreated = System.currentTimeMillis()
                enabled = true
                statistics = tripStatistics
            }
        }

    // Only this stage is guarded; exceptions during lookup or route building reach the caller.
    try {
        // The elvis branch runs only when json is null, because the let block otherwise yields
        // Unit.
        model.json?.let {
            // Malformed JSON becomes a null node instead of failing the save.
            val jsonNode = runCatching {
                objectMapper.readTree(it)
            }.getOrNull()
            item.saveItemJson(jsonNode)
        } ?: run {
            item.fetchItemJson(false)
        }
        item.save(true, true)
        if (savedItem == null) {
            mapDownloadCreationUtils.createAndSaveDownloadsFromElementModel(model, item)
        }
    } catch (exception: Exception) {
        ElementModelLoader.log.error("Failed to save item")
        return ElementSavedState.SAVE_FAILED
    }
    return ElementSavedState.SAVED
}
