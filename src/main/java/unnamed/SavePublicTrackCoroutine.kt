/*
 * Saves a public track as a local track and reports SAVED or SAVE_FAILED. If a track already
 * exists with the model's guid as its source id, the result is SAVED and no second copy is made.
 * Otherwise the JSON is parsed, a new track is filled from the parsed geometry and the model's
 * fields and then saved, and each waypoint is saved against that new track.
 */
package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.PublicTrackElementModel

suspend fun savePublicTrackCoroutine(elementModelLoader: ElementModelLoader, publicTrackElementModel: PublicTrackElementModel): ElementSavedState {
    return if (elementModelLoader.locationsProviderUtils.trackExistsWithSourceId(publicTrackElementModel.trackGuid)) {
        ElementModelLoader.log.error("Public track is already saved")
        ElementSavedState.SAVED
    } else {
        // A parse failure is logged with its exception and returns SAVE_FAILED from the whole
        // function before any track is created.
        val parseResult = runCatching {
            elementModelLoader.objectMapper.readTree(publicTrackElementModel.json)
        }
        val node = parseResult.getOrNull()
        if (node == null) {
            ElementModelLoader.log.error("Public track geometry not valid for save", parseResult.exceptionOrNull())
            return ElementSavedState.SAVE_FAILED
        }
        try {
            val createNewTrack = elementModelLoader.locationsProviderUtils.createNewTrack()
            // Polygon takes precedence over route; when neither flag is set, the track keeps
            // whatever type createNewTrack gave it.
            if (publicTrackElementModel.isPolygon) {
                createNewTrack.setType("polygon")
            } else if (publicTrackElementModel.isRoute) {
                createNewTrack.setType("route")
            }

            createNewTrack.apply {
                setGeometryFromGeojson(node)
                updateTrackStats()
                publicTrackElementModel.createdDate?.let { createNewTrack.setCreateTime(it.time) }
                setName(publicTrackElementModel.title)
                setColor(publicTrackElementModel.color)
                setSourceId(publicTrackElementModel.trackGuid)
                setNotes(publicTrackElementModel.notes)
                publicTrackElementModel.activity?.let { activity.add(it) }
                save(true,
                        true)
            }

            // Waypoints are saved after the track so that each one can carry the track's id and
            // guid.
            publicTrackElementModel.waypoints.forEach { publicWaypointElementModel ->
                elementModelLoader.savePublicWaypointElementModel(publicWaypointElementModel,
                        createNewTrack.id,
                        createNewTrack.getGuid())
            }

            ElementSavedState.SAVED
        } catch (e: Exception) {
            ElementModelLoader.log.error("Failed to save public track", e)
            ElementSavedState.SAVE_FAILED
        }
    }
}
