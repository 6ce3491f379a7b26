/*
 * Fills and saves the name-and-save form for tracks, routes, areas and waypoints, using the fields
 * it gets from MapDownloadViewModel (mapName, description, downloadQuality,
 * downloadIncludeHillshade, the folder fields and others). setDownloadType records the item type
 * and then, on the IO dispatcher, loads the stored track or waypoint by id and posts it into those
 * fields. populateFromTrack does the posting for a Track. refreshDownloadEstimate works the other
 * way: it copies the current field values onto the selected object, saves it on the IO dispatcher
 * and sends an Amplitude saveObject event for the type. The resetPending flag stops
 * populateFromTrack from overwriting the form.
 */
package app.download2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.SaveObject
import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSourceManager
import app.activities.ActivitySelectCallback
import app.data.LocationsProviderUtils
import app.data.Track
import app.download.OfflineMapDownloader
import app.elevation.ElevationLookup
import app.fragments.SaveItemType
import app.sync3.TrackDirectionCallback
import activity.ActivitiesRepository
import activity.ActivityType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

class SaveObjectViewModel(
    mapSourceController: MapSourceManager,
    mapDownloadCreationUtils: OfflineMapDownloader,
    locationsProviderUtils: LocationsProviderUtils,
    private val elevationLookup: ElevationLookup,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    private val activitiesController: ActivitiesRepository,
    ioDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
) : MapDownloadViewModel(mapSourceController, mapDownloadCreationUtils, locationsProviderUtils, ioDispatcher, mainDispatcher) {

    companion object {
        private val LOG = LoggerFactory.getLogger(SaveObjectViewModel::class.java)
    }

    /**
     * Chosen activity, or null when the track has none; refreshDownloadEstimate writes its id as
     * the track's only activity.
     */
    private val _activityChoice = MutableLiveData<ActivityType?>()
    val activityData: LiveData<ActivityType?> = _activityChoice

    /**
     * When true, populateFromTrack returns at once without touching any field.
     */
    var resetPending = false

    /**
     * Read here only by the log line in setDownloadType.
     */
    var hasPendingSave: Boolean? = null

    /**
     * Uses postValue throughout, so it can run from the IO coroutine started in setDownloadType;
     * observers get the values later on the main thread.
     */
    fun populateFromTrack(track: Track) {
        if (resetPending) {
            LOG.info("flag set, don't reset")
            return
        }
        LOG.debug("populateFromTrack()")
        selectedTrack.postValue(track)
        mapName.postValue(track.name)
        // apply the selected folder
        track.folder?.let {
            selectedFolderId.postValue(it.id)
            selectedFolderName.postValue(it.name)
        } ?: resetSelectedFolder()
        downloadQuality.postValue(track.color)
        description.postValue(track.description)
        // Falls back to the legacy flag when the track has no privacyAccessLevel: isPublic true
        // gives PUBLIC, false gives PRIVATE.
        val privacyLevel = track.privacyAccessLevel
            ?: if (track.isPublic) PrivacyAccessLevel.PUBLIC else PrivacyAccessLevel.PRIVATE
        downloadIncludeHillshade.postValue(privacyLevel)

        // Only the first activity entry is read. A missing or empty first entry clears the choice
        // and puts the choose-activity prompt into regionsList. Otherwise activities are loaded
        // with a callback built from this view model, that entry and the track.
        if (downloadType.hasActivities) {
            track.activities.firstOrNull()?.let {
                if (it.isNotEmpty()) {
                    activitiesController.loadActivities(ActivitySelectCallback(this, it, track))
                } else {
                    _activityChoice.postValue(null)
                    regionsList.postValue(MapApplication.instance.getString(R.string.name_and_save_dialog_choose_activity))
                }
            } ?: run {
                _activityChoice.postValue(null)
                regionsList.postValue(MapApplication.instance.getString(R.string.name_and_save_dialog_choose_activity))
            }
        }
        // The in-progress save runs in the background, and updateBoundsJob is called without
        // waiting for it.
        viewModelScope.launch(ioDispatcher) {
            locationsProviderUtils.saveInProgressTrack(track)
        }
        updateBoundsJob()
    }

    /**
     * For track-like types this returns early when selectedTrack holds no Track. Otherwise it
     * copies the form onto that Track and saves it.
     */
    override fun refreshDownloadEstimate() {
        when (downloadType) {
            SaveItemType.TRACK,
            SaveItemType.ROUTE,
            SaveItemType.AREA -> {
                val localTrack = selectedTrack.value as? Track ?: return
                viewModelScope.launch(ioDispatcher) {
                    withContext(ioDispatcher) {
                        // A null or empty mapName keeps the existing name, e.g. "" leaves "Morning
                        // hike" unchanged.
                        localTrack.name = mapName.value?.let { if (it.isNotEmpty()) it else localTrack.name } ?: localTrack.name
                        LOG.debug("refreshDownloadEstimate() saving track")
                        // A chosen activity replaces all existing ones, leaving a single id; with
                        // no choice the list is left as it is.
                        _activityChoice.value?.let { value ->
                            localTrack.activities.clear()
                            localTrack.activities.add(value.id)
                        }
                        // Keeps isPublic in step with the new access level through
                        // toLegacyBoolean.
                        downloadIncludeHillshade.value?.let {
                            localTrack.privacyAccessLevel = it
                            localTrack.isPublic = it.toLegacyBoolean()
                        }
                        localTrack.color = downloadQuality.value
                        // A null description is stored as an empty string.
                        localTrack.description = description.value ?: ""
                        updateTrackFolder()
                        localTrack.saveTrack(true, true)
                        sendEndDownloadEvent(localTrack, null)
                    }
                }
                // Runs right after the save is launched, not after it finishes, so directions are
                // requested while the save may still be running.
                if (downloadType == SaveItemType.ROUTE) {
                    // for a route, also fetch directions
                    trackDirectionDownloader.getDirections(localTrack, TrackDirectionCallback(this, localTrack))
                }
            }
            SaveItemType.WAYPOINT -> {
                val waypoint = selectedTrack.value as? Waypoint ?: return
                viewModelScope.launch(ioDispatcher) {
                    // An empty or null name keeps the waypoint's current name, while a null
                    // description becomes "".
                    mapName.value?.let { if (it.isNotEmpty()) waypoint.name = it }
                    waypoint.notes = description.value ?: ""
                    locationsProviderUtils.saveWaypoint(waypoint)
                }
            }
            SaveItemType.MAP_DOWNLOAD -> LOG.debug("refreshDownloadEstimate() map download")
        }
        // update Amplitude
        val objectType = when (downloadType) {
            SaveItemType.TRACK -> SaveObject.ObjectType.TRACK
            SaveItemType.ROUTE -> SaveObject.ObjectType.ROUTE
            SaveItemType.AREA -> SaveObject.ObjectType.AREA
            SaveItemType.WAYPOINT -> SaveObject.ObjectType.WAYPOINT
            SaveItemType.MAP_DOWNLOAD -> SaveObject.ObjectType.MAP_DOWNLOAD
        }
        // Sent after the saves are launched, not after they finish. The early returns above skip
        // it when selectedTrack holds the wrong kind of object.
        ampli.saveObject(objectType)
    }

    /**
     * downloadType is set before anything loads because populateFromTrack reads
     * downloadType.hasActivities.
     */
    override fun setDownloadType(type: SaveItemType, initialTrackDownloadId: Long?) {
        this.downloadType = type
        LOG.debug("setDownloadType({}) hasPendingSave:{}", type, hasPendingSave)
        when (downloadType) {
            SaveItemType.TRACK,
            SaveItemType.ROUTE,
            SaveItemType.AREA -> {
                viewModelScope.launch(ioDispatcher) {
                    // A null id, or an id with no stored track, leaves the form untouched.
                    initialTrackDownloadId?.let { id ->
                        locationsProviderUtils.getTrack(id)?.let { populateFromTrack(it) }
                    }
                }
            }
            // get an existing waypoint from local storage and populate the dialog
            SaveItemType.WAYPOINT -> {
                val waypoint = selectedTrack.value as? Waypoint
                viewModelScope.launch(ioDispatcher) {
                    // A stored waypoint with the given id takes precedence over the one already in
                    // selectedTrack; if neither exists, nothing is posted.
                    val loaded = initialTrackDownloadId?.let { locationsProviderUtils.getWaypoint(it) } ?: waypoint
                    loaded?.let { selectedTrack.postValue(it) }
                }
            }
            SaveItemType.MAP_DOWNLOAD -> Unit
        }
    }
}
