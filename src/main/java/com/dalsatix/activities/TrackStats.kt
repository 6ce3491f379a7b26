/*
 * Shows one track's statistics as a drag-reorderable list of stat views, whose order is read from
 * and saved to a comma-separated class-name setting. onCreateView calls setupView, which creates
 * the adapter and starts loadStats; that builds the views on the IO dispatcher, then on the main
 * thread hands them to the adapter and calls initStats. Assigning trackId loads the matching
 * track. After that, GPS fixes, recording-service callbacks and a content observer on the track's
 * URI each trigger a refresh. Every refresh path returns early while the adapter is null or in
 * editing mode.
 */
package com.dalsatix.activities

import android.content.SharedPreferences
import android.database.ContentObserver
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.mobeta.android.dslv.DragSortListView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.TracksColumns
import com.dalsatix.services.TrackUpdateListener
import com.dalsatix.services.util.ServiceConnectionListener
import com.dalsatix.settings.SettingsController
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.StatViewListAdapter
import com.dalsatix.statViews.graphStats.DistanceElevationGraph
import com.dalsatix.statViews.graphStats.SpeedTimeGraph
import com.dalsatix.statViews.labelStats.Ascent
import com.dalsatix.statViews.labelStats.AveragePace
import com.dalsatix.statViews.labelStats.AverageSpeed
import com.dalsatix.statViews.labelStats.Distance
import com.dalsatix.statViews.labelStats.MaxElevation
import com.dalsatix.statViews.labelStats.MaxSpeed
import com.dalsatix.statViews.labelStats.MinElevation
import com.dalsatix.statViews.labelStats.MovingPace
import com.dalsatix.statViews.labelStats.MovingSpeed
import com.dalsatix.statViews.labelStats.MovingTime
import com.dalsatix.statViews.labelStats.StoppedTime
import com.dalsatix.statViews.labelStats.TotalTime
import com.dalsatix.util.LogUtil

import dagger.hilt.android.scopes.ActivityScoped

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as a settings, GPS-location, track-update and service-connection listener. Its injected
 * fields are filled in the init block, so they are ready before any lifecycle callback runs.
 */
@ActivityScoped
open class TrackStats : CustomFragment(), SharedPreferences.OnSharedPreferenceChangeListener, LocationListener,
    TrackUpdateListener, ServiceConnectionListener {
    /**
     * Listener registration is added in onResume and removed in onPause.
     */
    @Inject
    lateinit var gpsProvider: CustomGpsProvider
    /**
     * Replaced whenever trackId is assigned and set to null by initStats when trackId is negative.
     * Its statistics may be overwritten with live recording stats.
     */
    var track: Track? = null
        private set
    /**
     * Set in setupView and cleared in onDestroyView. It stays null if R.id.list is not a
     * DragSortListView.
     */
    private var listView: DragSortListView? = null
    /**
     * Created by startContentObserver and set back to null by stopContentObserver.
     */
    var observer: ContentObserver? = null
    /**
     * Cancelled before each new load and in destroyStats, so only the latest load can install its
     * views.
     */
    var loadStatsJob: Job? = null

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    /**
     * Null before setupView and after onDestroyView.
     */
    var statViewListAdapter: StatViewListAdapter? = null
    /**
     * Copy-on-write, so update loops can keep iterating while loadStats swaps the list or the drop
     * listener reorders it.
     */
    var statViews: CopyOnWriteArrayList<StatView> = CopyOnWriteArrayList()
    /**
     * Open so a subclass can keep its own saved layout under a different key.
     */
    open val statPreferenceKey: String = "stats.track"
    /**
     * -1 means no track. The setter fetches the track before storing the id, so track always
     * matches the last assigned id.
     */
    var trackId: Long = -1L
        set(value) {
            this.track = locationsProviderUtils.getTrack(value)
            field = value
        }
    /**
     * Passed only to stats rebuilt from the setting through their Boolean constructor. Default
     * stats are built with no-argument constructors.
     */
    var useNarrowLayout = false

    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    companion object {
        /**
         * Bundle key read in onCreateView. If the key is missing, getLong returns 0.
         */
        const val TRACK_ID_KEY = "track_id"
        private val logger = LogUtil.getLogger(TrackStats::class.java)
    }

    /**
     * Instantiates each saved class name reflectively and drops deprecated stats. An unknown class
     * or a missing Boolean constructor is logged and skipped. Any other error discards everything
     * built so far. If nothing was built, the defaults are used. Otherwise the defaults not named
     * in the setting are appended in default order. Example: a setting naming Distance then
     * MaxSpeed yields those two followed by the other twelve defaults.
     */
    @Suppress("UNCHECKED_CAST")
    fun createStatViews(): List<StatView> {
        logger.debug("createStatViews(): " + this.javaClass.simpleName + ", " + statPreferenceKey)
        val serializedStats = settingsController.getString(statPreferenceKey, null)

        // A missing or blank setting, including the empty string saveLayout writes for a null
        // list, means defaults only.
        if (serializedStats == null || serializedStats.isBlank()) {
            logger.info("Using defaults")
            return getDefaultStats()
        }

        val createdStatsList = ArrayList<StatView>()
        // A mutable pool of defaults. Each stat found in the setting is removed from it, so only
        // unmentioned defaults remain to be appended.
        val availableStats: MutableList<StatView> = ArrayList(getDefaultStats())

        for (statName in serializedStats.split(",")) {
            try {
                val cls = Class.forName(statName) as Class<out StatView?>
                val c = cls.getConstructor(java.lang.Boolean.TYPE)
                val stat = c.newInstance(useNarrowLayout) as StatView
                //remove this stat view from available stats
                for (availableStatView in availableStats) {
                    // Removing while iterating is followed at once by break, so the iterator is
                    // never advanced after the change. Only an exact class match is removed.
                    if (availableStatView::class.java == cls) {
                        availableStats.remove(availableStatView)
                        break
                    }
                }
                // A deprecated stat is still removed from the pool, so it is not brought back
                // through the appended defaults either.
                if(!stat.isDeprecated()){
                    createdStatsList.add(stat)
                }
            } catch (e: ClassNotFoundException) {
                logger.error("Stats class $statName not found", e)
            } catch (e: NoSuchMethodException) {
                logger.error("Stats class $statName has no boolean parameter constructor", e)
            } catch (e: Exception) {
                logger.error("Error deserializing trip computer stats", e)
                // Covers failures such as a throwing constructor or a failed cast. Clearing the
                // list makes the method fall back to defaults.
                createdStatsList.clear()
                break
            }
        }

        //Add default stats if none created
        if (createdStatsList.isEmpty()) {
            createdStatsList.addAll(getDefaultStats())
        } else {
            if (availableStats.size > 0) {
                createdStatsList.addAll(availableStats)
            }
        }

        return createdStatsList
    }

    @CallSuper
    open fun destroyStats() {
        loadStatsJob?.cancel()
        for (statView in statViews) {
            statView.destroy()
        }
        statViews.clear()
        statViews.clear()
    }

    /**
     * Returns new instances on each call, so the two calls in createStatViews never share views.
     * The order given here is the default display order.
     */
    open fun getDefaultStats(): List<StatView> {
        return arrayListOf(
            Ascent(),
            AverageSpeed(),
            MovingSpeed(),
            MaxSpeed(),
            Distance(),
            MaxElevation(),
            MinElevation(),
            AveragePace(),
            MovingPace(),
            MovingTime(),
            StoppedTime(),
            TotalTime(),
            SpeedTimeGraph(),
            DistanceElevationGraph()
        )
    }

    /**
     * Drops the track when there is no id. If this track is the one being recorded, it copies in
     * the live recording stats. The full refresh is then posted to the main thread.
     */
    open fun initStats() {
        if (trackId < 0) {
            track = null
        }

        val trackInQuestion = track
        if (trackInQuestion != null) {
            if (trackRecordingController.isRecording()) {
                if (trackInQuestion != null && trackInQuestion.id == trackRecordingController.getRecordingTrackId()) {
                    track?.setStatistics(trackRecordingController.getStats())
                }
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            updateAllStats()
        }
    }

    /**
     * Work is cancelled before a new load starts. Errors are only logged, and the existing list
     * stays in place.
     */
    open fun loadStats() {
        loadStatsJob?.cancel()

        val errorHandler = CoroutineExceptionHandler { _, err ->
            logger.info("Exception while loading stats", err)
        }

        loadStatsJob = CoroutineScope(Dispatchers.IO).launch(errorHandler) {
            val statViewList = createStatViews()

            // A cancelled load stops here, so it does not replace the current views.
            if (isActive) {
                statViews = CopyOnWriteArrayList(statViewList)

                withContext(Dispatchers.Main) {
                    statViewListAdapter?.setItems(statViews)
                    statViewListAdapter?.notifyDataSetChanged()

                    // Runs after onCreateView has returned, because the main-thread block is
                    // posted. By then trackId and track are already set.
                    initStats()
                }
            }
        }
    }

    /**
     * setupView starts the asynchronous load before trackId is assigned from the arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.trackstats, container, false)
        this.setupView(contentView)
        val args = requireArguments()
        this.trackId = args.getLong(TRACK_ID_KEY)
        return contentView
    }

    /**
     * Clearing the adapter makes later update callbacks return early while the stat views are
     * destroyed.
     */
    override fun onDestroyView() {
        listView = null
        statViewListAdapter = null

        destroyStats()
        super.onDestroyView()
    }

    /**
     * Returns false so the menu item is left for other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * Reverses the registrations made in onResume, plus the track-update listener added in
     * onServiceConnected.
     */
    override fun onPause() {
        stopContentObserver()
        gpsProvider.removeLocationListener(this)
        logger.debug("onPause(): " + this.javaClass.simpleName + ", " + statPreferenceKey)

        trackRecordingController.unregisterListener(this)
        trackRecordingController.unregisterConnectionListener(this)
        super.onPause()
    }

    /**
     * Re-applies the current track and recording state each time the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        initStats()
        if (trackId != -1L) {
            startContentObserver()
        }


        gpsProvider.addLocationListener(this)

        // The track-update listener is only registered once the service connects.
        trackRecordingController.registerConnectionListener(this)

        val drawerId = this.parentDrawerId
        if (drawerId != null) {
            val drawer: BottomSheetDrawerFragment? = app.mainActivity.getBottomDrawerForId(drawerId)
            drawer?.setToolbarTitle(track?.getName())
        }
    }

    /**
     * Registers for track updates, then reports the current recording track id.
     */
    override fun onServiceConnected() {
        logger.debug("onServiceConnected(): " + this.javaClass.simpleName + ", " + statPreferenceKey)

        trackRecordingController.registerListener(this)

        recordingTrackDidChange(trackRecordingController.getRecordingTrackId())
    }

    override fun onServiceDisconnected() {
        logger.debug("onServiceDisconnected(): " + this.javaClass.simpleName + ", " + statPreferenceKey)
    }

    /**
     * Only the metric-units key triggers a re-render, so displayed values pick up the new units.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        logger.debug("onSharedPreferenceChanged(): " + this.javaClass.simpleName + ", " + statPreferenceKey)
        if ("global.units.metric" == key) {
            initStats()
        }
    }

    /**
     * Forwards the new location to track stats only when the point belongs to this track. The
     * adapter is notified for any track.
     */
    override fun pointAddedToTrack(trackId: Long, location: Location) {
        if (trackId == this.trackId) {
            logger.debug("pointAddedToTrack(): " + this.javaClass.simpleName + ", " + statPreferenceKey)
            for (statView in statViews) {
                if (statView.isTrackStat) {
                    statView.trackPointAdded(location, track)
                }
            }
        }

        val bListView = listView
        if (bListView != null && !bListView.isInEditMode) {
            statViewListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Bulk point changes are ignored here.
     */
    override fun pointsChanged(trackId: Long, locations: List<Location>) {}

    override fun recordingTrackDidChange(trackId: Long) {
    }

    /**
     * Stores the canonical class names joined with commas, e.g.
     * "com.dalsatix.statViews.labelStats.Distance,com.dalsatix.statViews.labelStats.MaxSpeed".
     * createStatViews reads this format back.
     */
    fun saveLayout(toSave: List<StatView>?) {
        val valueString = StringBuilder()
        if (toSave != null) {
            for (statView in toSave) {
                if (valueString.isNotEmpty()) {
                    valueString.append(",")
                }
                valueString.append(statView.javaClass.canonicalName)
            }
        }
        val serialized = valueString.toString()
        logger.debug("saving $serialized")
        settingsController.putString(statPreferenceKey, serialized)
    }

    /**
     * Leaving edit mode runs a full refresh, because every update was skipped while editing.
     */
    open fun setEditing(isEditing: Boolean) {
        statViewListAdapter?.setEditing(isEditing)
        listView?.setDragEnabled(isEditing)
        listView?.invalidateViews()
        if (!isEditing) {
            updateAllStats()
        }
    }

    /**
     * Every GPS fix refreshes the location-driven stats. The fix itself is not used.
     */
    override fun setLocation(location: Location) {
        updateLocationStats()
    }

    /**
     * Creates the adapter before loadStats, so the main-thread part of the load finds it. Does
     * nothing when contentView is null.
     */
    fun setupView(contentView: View?) {
        if (contentView != null) {
            listView = contentView.findViewById<View>(R.id.list) as? DragSortListView
            // Reorder the stats after a drag and persist the new order
            listView?.setDropListener { from, to ->
                val statView = statViews.removeAt(from)
                // The target index refers to the list after removal. Moving from 0 to 2 in [A, B,
                // C] leaves [B, C], then gives [B, C, A]. The new order is saved on every drop.
                statViews.add(to, statView)
                statViewListAdapter?.setItems(statViews)
                statViewListAdapter?.notifyDataSetChanged()
                saveLayout(statViews)
            }
            // A long press toggles edit mode
            listView?.setOnItemLongClickListener { _, _, _, _ ->
                setEditing(statViewListAdapter?.isEditing != true)
                // Returning true consumes the long press.
                true
            }
            statViewListAdapter = StatViewListAdapter(this.getActivity())
            loadStats()
            listView?.setAdapter(statViewListAdapter)
        }
    }

    /**
     * Watches the track's URI, e.g. CONTENT_URI plus "/42", including descendant URIs. With a null
     * handler, the callback thread is not fixed, so the refresh is launched on Main.
     */
    fun startContentObserver() {
        observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                CoroutineScope(Dispatchers.Main).launch {
                    updateTrackStats()
                }
            }
        }
        val uri = Uri.parse(TracksColumns.CONTENT_URI.toString() + "/" + trackId)
        logger.debug("starting observer ${observer!!.hashCode()} ${this.javaClass.name}")
        if (observer != null) {
            app.baseContext.contentResolver.registerContentObserver(uri, true, observer!!)
        }
    }

    /**
     * Ignores updates for other tracks. For the recording track, it copies the live stats into
     * track before refreshing on the main thread.
     */
    override fun statsUpdated(trackId: Long) {
        if (trackId != this.trackId) {
            return
        }

        //if this is the currently recording track, we'll get updated stats from TripStatistics
        if (trackId == trackRecordingController.getRecordingTrackId()) {
            track?.setStatistics(trackRecordingController.getStats())
        }

        CoroutineScope(Dispatchers.Main)
            .launch {
                updateTrackStats()
            }
    }

    /**
     * Unregisters through the attached activity's resolver. If no activity is attached, nothing is
     * unregistered, but the reference is still cleared.
     */
    fun stopContentObserver() {
        if (observer != null) {
            val contentResolver = activity?.contentResolver
            if (contentResolver != null) {
                contentResolver.unregisterContentObserver(observer!!)
            }
        }
        observer = null
    }

    /**
     * A track stat is filled from the track, or cleared when there is none. Other stats update
     * themselves. The adapter notification is posted to Main.
     */
    open fun updateAllStats() {
        if (statViewListAdapter == null || statViewListAdapter!!.isEditing) {
            return
        }

        for (statView in statViews) {
            if (statView.isTrackStat) {
                if (track != null) {
                    statView.updateFromTrack(track!!)
                } else {
                    statView.clear()
                }
            } else {
                statView.update()
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            statViewListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only stats that ask for location updates are refreshed. Unlike updateAllStats, track stats
     * are left unchanged when there is no track.
     */
    open fun updateLocationStats() {
        if (statViewListAdapter == null || statViewListAdapter!!.isEditing) {
            return
        }

        for (statView in statViews) {
            if (statView.updateOnLocationChange()) {
                if (statView.isTrackStat) {
                    if (track != null) {
                        statView.updateFromTrack(track!!)
                    }
                } else {
                    statView.update()
                }
            }
        }
        statViewListAdapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes only track stats, but notifies the adapter even when there is no track.
     */
    open fun updateTrackStats() {
        if (statViewListAdapter == null || statViewListAdapter!!.isEditing) {
            return
        }

        val currentTrack = track
        if (currentTrack != null) {
            for (statView in statViews) {
                if (statView.isTrackStat) {
                    statView.updateFromTrack(currentTrack)
                }
            }
        }
        statViewListAdapter?.notifyDataSetChanged()
    }
}
