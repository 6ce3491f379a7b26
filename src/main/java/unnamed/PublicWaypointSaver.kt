/*
 * Turns a public waypoint model into a locally saved waypoint, plus a photo record for each public
 * photo that has a full-size URL. It then asks the photo download manager to fetch missing photos
 * if any photo was saved. The waypoint is saved first because every photo records its guid and id.
 * A missing location or any exception yields SAVE_FAILED; SAVED is returned only after all save
 * calls have returned.
 */
package unnamed

import com.mapbox.geojson.Point
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.util.GeometryUtil
import java.util.UUID

class PublicWaypointSaver(
    private val loader: ElementModelLoader,
    private val model: PublicWaypointElementModel,
    private val trackId: Long?,
    private val trackGuid: String?,
) {
    fun save(): ElementSavedState {
        try {
            val modelLocation = model.location
            if (modelLocation == null) {
                ElementModelLoader.log.error("Public waypoint location must be set for save")
                return ElementSavedState.SAVE_FAILED
            }

            val waypoint = Waypoint()
            waypoint.name = model.title
            waypoint.location = modelLocation
            // Without a creation date, the current time is used.
            waypoint.time = model.createdDate?.time ?: System.currentTimeMillis()
            waypoint.type = model.kind
            // A null track id is stored as -1.
            waypoint.trackId = trackId ?: -1
            waypoint.setTrackGuid(trackGuid)
            waypoint.notes = model.notes
            val iconName = model.iconName
            if (iconName != null) {
                waypoint.icon =
                    if (WaypointIcon.isLegacyIconName(iconName)) {
                        WaypointIcon.fromLegacyIconName(iconName, true)
                    } else {
                        WaypointIcon.fromEncodedString(iconName)
                    }
            }
            waypoint.save(true, true)

            var hasPhotos = false
            model.photos
                .forEach { publicPhoto ->
                    if (publicPhoto.fullsizeUrl != null) {
                        val photo = Photo()
                        photo.notes = publicPhoto.notes
                        photo.name = publicPhoto.title
                        // A location is set only when both coordinates exist; a missing elevation
                        // becomes 0.0.
                        if (publicPhoto.longitude != null && publicPhoto.latitude != null) {
                            val point =
                                Point.fromLngLat(
                                    publicPhoto.longitude!!.toDouble(),
                                    publicPhoto.latitude!!.toDouble(),
                                    publicPhoto.elevation ?: 0.0,
                                )
                            photo.location = GeometryUtil.locationFromPoint(point)
                        }
                        if (publicPhoto.timeCreated != null) {
                            photo.time = publicPhoto.timeCreated!!.time
                        }
                        photo.waypointGuid = waypoint.guid
                        photo.waypointId = waypoint.id
                        photo.localFileName = UUID.randomUUID().toString()
                        photo.remotePhotoUrl = publicPhoto.fullsizeUrl
                        photo.save(true, true)
                        hasPhotos = true
                    }
                }
            // The download is requested once for the whole batch, not once per photo.
            if (hasPhotos) {
                loader.photoDownloadManager.downloadMissingPhotos()
            }
            return ElementSavedState.SAVED
        } catch (throwable: Exception) {
            ElementModelLoader.log.error("Failed to save public track", throwable)
        }
        return ElementSavedState.SAVE_FAILED
    }
}
