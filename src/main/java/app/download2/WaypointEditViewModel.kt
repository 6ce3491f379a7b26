/*
 * Backs the waypoint edit screen. loadWaypoint fills the shared name, description, folder and
 * location fields from an existing Waypoint and keeps a copy of it, while applyIconName and
 * applyColor change selectedIcon and persist it. Every icon change goes through saveIcon, which
 * writes a new in-progress Waypoint holding only the icon on the IO dispatcher. These saves run
 * one at a time under a mutex, and a generation counter drops any save that a newer call has
 * replaced. The location is held as a Location plus source pair; setLocation replaces it and
 * fetchElevation passes its Location to the elevation lookup.
 */
package app.download2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MarkWaypoint
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import platform.AnalyticsController
import app.data.LocationsProviderUtils
import app.data.TrackRecordingController
import app.data.WaypointIcons
import app.elevation.ElevationLookup
import app.fragments.SaveItemType
import app.map.MainMapProvider
import app.style.MapIconUtils
import app.style.toArgbHex
import app.style.toHexColor
import app.subscription.SubscriptionController
import app.waypoints.ElevationCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class WaypointEditViewModel(
    appContext: Context,
    private val analyticsController: AnalyticsController,
    private val elevationLookup: ElevationLookup,
    private val mainMapProvider: MainMapProvider,
    private val mapStyleUtils: MapIconUtils,
    private val trackRecordingController: TrackRecordingController,
    private val subscriptionController: SubscriptionController,
    locationsProviderUtils: LocationsProviderUtils,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : SaveFolderViewModel(locationsProviderUtils) {
    private val log: Logger by lazy { LoggerFactory.getLogger(WaypointEditViewModel::class.java) }

    // copy of the waypoint as it was loaded
    var waypoint: Waypoint? = null
    lateinit var waypointLocation: MarkWaypoint.Location
    var originalIcon: WaypointIcon? = null

    // the currently selected waypoint icon
    var selectedIcon: WaypointIcon = WaypointIcon(null, null, null)
    /**
     * Resolved once from the default color resource when the view model is built.
     */
    val iconColor = appContext.getColor(WaypointIcon.defaultColorResId)

    var pendingLocation: Pair<Location, String?>? = null

    private val _icon = MutableLiveData<WaypointIcon?>()
    val iconLive: LiveData<WaypointIcon?> = _icon

    private val _emoji = MutableLiveData<String?>()
    val emojiLive: LiveData<String?> get() = _emoji

    /**
     * Starts with an empty Location from a "manual" provider and a null source, so fetchElevation
     * has a value before any load.
     */
    private val _location = MutableLiveData<Pair<Location, String?>?>(Pair(Location("manual"), null))
    val locationLive: LiveData<Pair<Location, String?>?> get() = _location

    internal var bitmap: Bitmap? = null

    private val saveIconMutex = Mutex()
    /**
     * Each saveIcon call takes the next number, and only the coroutine holding the latest number
     * writes.
     */
    private val saveIconGeneration = AtomicInteger()

    /**
     * Every instance starts as a WAYPOINT save.
     */
    init {
        downloadType = SaveItemType.WAYPOINT
    }

    /**
     * Tries the name as given, then with an "emoji-" prefix, keeping the current marker color. For
     * example, an unknown "tent" that is known as "emoji-tent" becomes that icon. If both forms
     * are unknown, the current icon is kept but still saved.
     */
    fun applyIconName(newIcon: String) {
        if (WaypointIcons.isKnownIcon(newIcon)) {
            selectedIcon = WaypointIcon("outlined-icon", selectedIcon.markerColor, newIcon)
        } else if (WaypointIcons.isKnownIcon("emoji-$newIcon")) {
            selectedIcon = WaypointIcon("outlined-icon", selectedIcon.markerColor, "emoji-$newIcon")
        }
        // non-premium users get the default marker color
        if (!subscriptionController.isPremium &&
            selectedIcon.markerColor != WaypointIcon.defaultColorResId.toArgbHex()) {
            // For non-premium users, any marker color other than the default resource's hex is
            // replaced by defaultMarkerColor.
            selectedIcon.markerColor = WaypointIcon.defaultMarkerColor
        }
        saveIcon(selectedIcon)
    }

    /**
     * Converts the int color to hex and saves the icon; unlike applyIconName, it applies no
     * premium check.
     */
    fun applyColor(color: Int) {
        log.debug("applyColor() color={}", color)
        val newColor = color.toHexColor()
        selectedIcon = selectedIcon.copyWithMarkerColor(newColor)
        saveIcon(selectedIcon)
    }

    // load waypoint to modify
    fun loadWaypoint(waypointParam: Waypoint, source: MarkWaypoint.Location) {
        log.debug("loadWaypoint() loaded waypoint id={}", waypointParam.rowId)
        waypointLocation = source
        selectedTrack.value = waypointParam
        mapName.value = waypointParam.name
        description.value = waypointParam.notes
        _location.value = Pair(waypointParam.location, null)
        // The marker color is cleared first and set again by applyColor below when the waypoint
        // has one, which also starts a saveIcon; a waypoint without a color triggers no save here.
        selectedIcon = waypointParam.icon.copyWithMarkerColor(null)
        // apply the existing marker color
        val markerColor = waypointParam.icon.markerColor
        if (markerColor != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            applyColor(Color.parseColor(markerColor))
        }
        // apply the selected folder
        waypointParam.folder?.let {
            selectedFolderId.postValue(it.id)
            selectedFolderName.postValue(it.name)
        } ?: resetSelectedFolder()
        val metadata = waypointParam.metadata
        // Built from waypointParam through the Waypoint(Waypoint) constructor after the form
        // fields are set.
        waypoint = Waypoint(waypointParam)
        log.debug("metadata={}", metadata.toString())
        log.debug("this.waypoint metadata={}", Objects.toString(waypoint?.metadata))
    }

    fun fetchElevation() {
        // Does nothing when no location is held.
        _location.value?.first?.let { loc ->
            elevationLookup.lookupElevation(loc, ElevationCallback(this))
        }
    }

    fun setLocation(location: Location, source: String) {
        _location.value = Pair(location, source)
    }

    fun saveIcon(iconParam: WaypointIcon) {
        log.debug("saveIcon() icon: {}", iconParam.toKey())
        // Each call starts its own save of a new Waypoint that carries only the icon. Saves run one
        // at a time, and a save superseded by a newer call is skipped.
        val generation = saveIconGeneration.incrementAndGet()
        viewModelScope.launch(ioDispatcher) {
            saveIconMutex.withLock {
                // A newer call has moved the counter on. For example, if calls 1 and 2 both wait
                // on the lock, call 1 sees 2 != 1 and returns, so only call 2 writes.
                if (generation != saveIconGeneration.get()) return@withLock
                val waypoint = Waypoint()
                waypoint.icon = iconParam
                locationsProviderUtils.saveInProgressWaypoint(waypoint)
            }
        }
    }
}
