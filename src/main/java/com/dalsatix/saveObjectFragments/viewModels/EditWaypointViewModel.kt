/*
 * Backs the waypoint edit screen. initialize readies the emoji icon picker for the current theme
 * and, only on its first call, fills the shared form fields from the waypoint and starts
 * background loading, icon rendering and an elevation lookup. Icon edits change the WaypointIcon
 * held in iconLiveData in place, reassign it to notify observers and re-render it on the IO
 * dispatcher. saveWaypoint copies the form values onto the waypoint, applies the parent folder
 * through the base class, saves it and invalidates the map's data providers. validateForm reports
 * the first invalid field as a string resource.
 */
package com.dalsatix.saveObjectFragments.viewModels

import android.graphics.Bitmap
import android.location.Location
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.utils.Utils
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.locations.WaypointMarkerType
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.showDefaultToast
import com.dalsatix.widget.waypointiconpicker.WaypointIconEmojiProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import ly.iterative.itly.MarkWaypoint
import unnamed.ActionRunnable
import unnamed.EmojiThemeTask
import unnamed.EditWaypointLoggerProvider
import unnamed.LoadWaypointCoroutine
import unnamed.MultiCallbackDispatcher
import unnamed.SwitchRunnable
import unnamed.WaypointIconBitmapUpdater

@HiltViewModel
class EditWaypointViewModel
@Inject
constructor(
    private val analyticsController: AnalyticsController,
    private val elevationLookup: ElevationLookup,
    private val mainMapProvider: MainMapProvider,
    internal val mapStyleUtils: MapStyleUtils,
    private val deviceUtils: DeviceUtils,
    private val trackRecordingController: TrackRecordingController,
    internal val waypointIconEmojiProviderFactory: WaypointIconEmojiProvider.Factory,
    internal val settingsController: SettingsController,
    internal val settingsKeys: SettingsKeys,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    locationsProviderUtils: LocationsProviderUtils
) : BaseSaveObjectViewModel(locationsProviderUtils = locationsProviderUtils) {

    // Holds a copy taken at load time, so later in-place edits to the icon in iconLiveData leave
    // it unchanged.
    internal var originalIcon: WaypointIcon? = null
    internal var eventSource: MarkWaypoint.Location? = null
    private val logger by lazy { EditWaypointLoggerProvider() }

    // Set to true straight away in initialize when a matching provider is already installed;
    // otherwise it stays false here while the theme task runs.
    val iconEditorReadyLiveData = MutableLiveData(false)

    // base
    val iconLiveData = MutableLiveData(WaypointIcon(null, null, null))

    // map displays
    val currentIconImage = MutableLiveData<Bitmap>()
    val currentIconImageMapstyle = MutableLiveData<Pair<String, Bitmap?>>()
    // Starts at the default waypoint location with no source; updateLocation later records which
    // source set the location.
    val locationLiveData = MutableLiveData<Pair<Location, String?>>(
        Pair(Waypoint.defaultLocation, null)
    )

    // Has one permit, so only one coroutine at a time can hold it.
    internal val semaphore = Semaphore(1)

    // the icon, bitmap and pair the waypoint icon editor keeps when it opens and puts back on cancel
    var selectedIcon: WaypointIcon? = null
    var bitmap: Bitmap? = null
    var pendingLocation: Pair<String, Bitmap?>? = null

    // the free marker color
    val iconColor: Int by lazy { mapStyleUtils.getFreeWaypointColor() }

    // Fixes the base class's item type, so updateParentFolder uses the waypoint code.
    init {
        itemType = UserSaveableObjectType.WAYPOINT
    }

    // this happens on a coroutine
    private fun renderIcon() {
        // Does nothing when the icon is null; otherwise the updater is given this view model and
        // invoked with the launched scope.
        iconLiveData.value?.let { icon ->
            viewModelScope.launch(ioDispatcher) {
                WaypointIconBitmapUpdater(this@EditWaypointViewModel, icon)(this)
            }
        }
    }

    fun getEventSource(): MarkWaypoint.Location? = eventSource

    fun initialize(waypoint: Waypoint, eventSource: MarkWaypoint.Location?) {
        val context = MapApplication.getInstance().getThemedContext()
        val isDarkTheme = deviceUtils.isDarkMode(context)
        // set a default keyboard height if none is known yet
        if (Utils.getKeyboardHeight(context, 0) == 0) {
            val newKeyboardHeight =
                context.resources.getDimensionPixelSize(R.dimen.wp_emoji_icon_picker_height)
            Utils.updateKeyboardHeight(context, newKeyboardHeight)
        }
        // Only an installed manager whose provider is a WaypointIconEmojiProvider counts; any
        // other provider type is treated as missing.
        val provider = if (AXEmojiManager.isInstalled()) {
            AXEmojiManager.getInstance()?.emojiProvider as? WaypointIconEmojiProvider
        } else {
            null
        }
        // A provider built for the other theme, for example light while dark mode is on, counts as
        // out of date.
        if (provider != null && provider.isDark() == isDarkTheme) {
            // we have the right provider already
            iconEditorReadyLiveData.postValue(true)
        } else {
            // the provider is missing or out of date. Must recreate.
            viewModelScope.launch(ioDispatcher) { EmojiThemeTask(context, this@EditWaypointViewModel).run() }
        }
        // The event source is replaced on every call, even when the waypoint data was loaded
        // earlier.
        this.eventSource = eventSource

        // Only load the waypoint data once.
        if (itemToSave.value == null) {
            // A repeat call skips this block, so edits made since the first call stay untouched.
            itemToSave.value = waypoint
            givenName.value = waypoint.name
            givenNotes.value = waypoint.notes
            locationLiveData.value = Pair(waypoint.location, null)
            iconLiveData.value = waypoint.icon
            // The icon is copied because the editing methods change the fields of the icon object
            // itself.
            originalIcon = waypoint.icon.copy()

            viewModelScope.launch(ioDispatcher, block = LoadWaypointCoroutine(waypoint, this@EditWaypointViewModel))

            // render icon
            renderIcon()

            // updateElevation
            updateElevation()
        }
    }

    // New waypoints carry a negative id. For example, id 0 counts as editing, -1 as creating, and
    // no item at all gives false.
    fun isEditingWaypoint(): Boolean = itemToSave.value?.let { it.id >= 0L } ?: false

    fun onColorSelected(@ColorInt color: Int) {
        iconLiveData.value?.let {
            val hex = UIUtils.createColorString(color)
            // update the marker for the new hex code
            it.markerColor = hex
            // Reassigning the same mutated object is what makes observers fire.
            iconLiveData.value = it
            renderIcon()
        }
    }

    // A picked emoji is stored as the icon named with the emoji- prefix.
    fun changeIcon(emoji: String) {
        onIconSelected("emoji-$emoji")
    }

    fun onIconSelected(iconName: String) {
        iconLiveData.value?.let { icon ->
            // if the icon has no color, lets start with one
            if (icon.markerColor == null) {
                // An icon with no color gets the default marker color before its type changes.
                icon.markerColor = WaypointIcon.defaultMarkerColor
            }
            // if it is the marker icon, set it as such
            if (iconName == "PIN_ICON_NAME") {
                icon.markerType = WaypointIcon.defaultMarkerType
                icon.markerDecoration = null
            } else {
                // Any other name is drawn inside an icon container marker, with the name kept as
                // its decoration.
                icon.markerType = WaypointMarkerType.ICON_CONTAINER.typeName
                icon.markerDecoration = iconName
            }

            // re-render the icon
            iconLiveData.value = icon
            renderIcon()
        }
    }

    fun saveWaypoint() {
        val waypoint = itemToSave.value as? Waypoint
        if (waypoint != null) {
            analyticsController.track(SwitchRunnable(this, 19))
            val recordingTrackId = trackRecordingController.recordingTrackId
            // A non-negative id means a recording is in progress and links the waypoint to that
            // track; -1 leaves trackId as it was.
            if (recordingTrackId > -1L) {
                waypoint.trackId = recordingTrackId
            }
            // set notes and name
            givenNotes.value?.let { waypoint.notes = it }
            givenName.value?.let { waypoint.name = it }

            locationLiveData.value?.first?.let {
                analyticsController.track(ActionRunnable(16, it, waypoint))
                waypoint.location = it
            }

            analyticsController.track(ActionRunnable(17, waypoint, this))

            // update the parent folder before saving
            updateParentFolder()

            // save
            waypoint.save(true, true)
            // The elevation lookup runs after the save, and only when the lookup service is
            // available.
            if (elevationLookup.isAvailable()) {
                elevationLookup.forWaypoint(waypoint)
            }
            MapApplication.getInstance().showDefaultToast(R.string.toast_waypoint_created)
            mainMapProvider.invalidateDataProviders()
        }
    }

    fun setEventSource(location: MarkWaypoint.Location?) {
        eventSource = location
    }

    fun updateElevation() {
        // Without the lookup service, no elevation request is made.
        if (!elevationLookup.isAvailable()) return
        locationLiveData.value?.first?.let { loc ->
            // force an update elevation value
            elevationLookup.forLocation(loc, MultiCallbackDispatcher(this, 2))
        }
    }

    fun updateLocation(location: Location, source: String) {
        // Always replaces the whole pair, so the location and its source are set together.
        locationLiveData.value = Pair(location, source)
    }

    @StringRes
    fun validateForm(): Int? {
        if (givenName.value.isNullOrEmpty()) {
            return R.string.name_and_save_error_invalid_name
        }
        return if (!GeoMath.isValidLocation(locationLiveData.value?.first)) {
            R.string.name_and_save_error_invalid_location
        } else {
            null
        }
    }
}
