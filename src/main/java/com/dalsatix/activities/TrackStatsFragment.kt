/*
 * Shows one track's statistics as a reorderable list of stat views and keeps them current. The
 * stat views are built by reflection from a comma-separated list of class names stored in
 * settings. Missing or unreadable entries fall back to, or are padded from, a default class list,
 * and saveStatClasses writes the order back in the same format. Values are refreshed from GPS
 * fixes, from recording-service callbacks for new points and statistics, and after a content
 * observer is registered on the track's URI. onCreateView loads the track and starts the job that
 * fills the adapter, onResume registers the listeners and onPause removes them.
 */
package com.dalsatix.activities

import com.dalsatix.activities.activitiesmenu.ActivitiesController
import activity.ActivityType
import activity.SelectionListener
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import app.data.TrackUris
import com.dalsatix.routing.RoutingController
import com.dalsatix.services.TrackUpdateListener
import com.dalsatix.services.util.ServiceConnectionListener
import app.layer.LayerFeatureSource
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.settings.SettingsController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.tutorials.TrackTutorialController
import app.ui2.FragmentHolder
import app.ui2.ItemLongClickListener
import app.ui2.SuspendStateTask
import app.ui2.TrackStatsSuspendLambda
import app.ui2.TrackStatsSupplier
import app.util.AppUtils
import com.mobeta.android.dslv.DragSortListView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.StatViewAdapter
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
import ai.LazyValueFactory
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import observer.TrackContentObserver
import org.slf4j.Logger
import com.dalsatix.analytics.AnalyticsController
import app.sections.ViewUtils

/**
 * The fragment is itself the callback object handed to the GPS provider, the recording controller
 * and the activities controller, so every listener method below runs on this instance.
 */
open class TrackStatsFragment : Hilt_TrackStatsFragment(), SharedPreferences.OnSharedPreferenceChangeListener, LocationListener, TrackUpdateListener, ServiceConnectionListener, LayerFeatureSource, SelectionListener {
    /**
     * The keyboard is hidden only when the host activity is a MainActivity; otherwise nothing
     * happens.
     */
    open fun hideKeyboard(it: View) {
        (activity as? MainActivity)?.let { mainActivity ->
            ViewUtils.hideKeyboard(it)
        }
    }

    @Inject
    lateinit var activitiesController: ActivitiesController

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var trackTutorialController: TrackTutorialController

    @Inject @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainLifecycleScope: CoroutineScope

    @Inject
    lateinit var ioLifecycleScope: CoroutineScope

    @Inject
    lateinit var defaultLifecycleScope: CoroutineScope

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var routingController: RoutingController

    /**
     * Kept so that restartStatsJob and onDestroyView can cancel a load still in progress.
     */
    var statsUpdateJob: Job? = null

    /**
     * Non-null only between registerTrackObserver and unregisterTrackObserver.
     */
    var trackObserver: TrackContentObserver? = null

    open val logger: Logger by lazy { LazyValueFactory(15).invoke() as Logger }

    var statsAdapter: StatViewAdapter? = null

    /**
     * Passed as the boolean argument to every stat view constructor.
     */
    var useNarrowLayout = false

    /**
     * -1 means no track: refreshTrack then drops the cached track, and onResume registers no
     * observer.
     */
    var trackId = -1L

    var track: Track? = null

    /**
     * Settings key under which the comma-separated stat class names are stored.
     */
    open val statsKey: String by lazy { TrackStatsSupplier(this, 0).invoke() as String }

    /**
     * Reassigned from the IO coroutine in restartStatsJob while callbacks iterate it, so a
     * copy-on-write list lets each iteration run over a snapshot.
     */
    var statViews = CopyOnWriteArrayList<StatView>()

    var listView: DragSortListView? = null

    /**
     * A null or blank saved string gives the full default set. Otherwise each saved name is built
     * in order, and default classes not named are appended after it. For example, a saved
     * "…Distance,…Ascent" yields Distance, then Ascent, then the other 12 defaults in their
     * default order.
     */
    fun loadStatViews(): ArrayList<StatView> {
        val s = settingsController.getString(statsKey, null)
        if (s?.isNotBlank() == true) {
            val views = ArrayList<StatView>()
            System.currentTimeMillis()
            // Default stat classes that are not in the saved list get appended afterwards
            val missingClasses = defaultStatClasses().toMutableList<Class<*>>()
            try {
                // Each entry must be a class name loadable by Class.forName that has a public
                // constructor taking one Boolean; entries that fail are logged and skipped.
                s.split(",").toTypedArray().forEach { cn ->
                    try {
                        Class.forName(cn).apply {
                            val constructor =
                                getConstructor(Boolean::class.java)
                            val statView = constructor.newInstance(useNarrowLayout) as StatView
                            // Removed even when the view is deprecated, so a deprecated saved
                            // class is dropped instead of coming back from the defaults.
                            missingClasses.remove(this)
                            if (!statView.isDeprecated()) {
                                views.add(statView)
                            }
                        }
                    } catch (e: ClassNotFoundException) {
                        logger.error("Stats class $cn not found", e)
                    } catch (e: NoSuchMethodException) {
                        logger.error("Stats class $cn has no boolean parameter constructor", e)
                    }
                }
            } catch (e: Exception) {
                logger.error("Error deserializing trip computer stats", e)
                views.clear()
            }
            return views.apply {
                if (size == 0) {
                    addAll(createStatViews(defaultStatClasses(), useNarrowLayout))
                } else if (missingClasses.size != 0) {
                    addAll(createStatViews(missingClasses, useNarrowLayout).filter { !it.isDeprecated() })
                }
                System.currentTimeMillis()
            }
        }
        logger.info("Using defaults")
        return createStatViews(defaultStatClasses(), useNarrowLayout)
    }

    /**
     * This order is also the order in which missing classes are appended by loadStatViews.
     */
    open fun defaultStatClasses(): List<Class<out StatView?>> {
        return listOf(Ascent::class.java, AverageSpeed::class.java, MovingSpeed::class.java, MaxSpeed::class.java, Distance::class.java, MaxElevation::class.java, MinElevation::class.java, AveragePace::class.java, MovingPace::class.java, MovingTime::class.java, StoppedTime::class.java, TotalTime::class.java, SpeedTimeGraph::class.java, DistanceElevationGraph::class.java)
    }

    /**
     * When this track is the one being recorded, live statistics from the controller are copied
     * into the cached Track before the main-scope coroutine runs.
     */
    open fun refreshTrack() {
        if (trackId < 0) {
            track = null
        }
        if (track != null && trackRecordingController.isRecording && track!!.getId() == trackRecordingController.recordingTrackId) {
            track!!.setStatistics(trackRecordingController.stats)
        }
        mainLifecycleScope.launch(block = TrackStatsSuspendLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Classes without a Boolean constructor are logged and skipped. Other reflection exceptions
     * are not caught here and reach the caller. Unlike the saved-list path, deprecated views are
     * not filtered out.
     */
    fun createStatViews(list: List<Class<*>>, metric: Boolean): ArrayList<StatView> {
        val views = ArrayList<StatView>()
        for (cls in list) {
            var statView: StatView? = null
            try {
                statView = cls.getConstructor(Boolean::class.java).newInstance(metric) as StatView
            } catch (e: NoSuchMethodException) {
                logger.error("Failed to inflate " + cls.canonicalName + ".")
            }
            if (statView != null) {
                views.add(statView)
            }
        }
        return views
    }

    /**
     * The previous load is cancelled first so that two loads cannot both fill the adapter. Loading
     * runs on the IO scope, and the adapter is touched only on the main scope.
     */
    open fun restartStatsJob() {
        statsUpdateJob?.cancel(null)
        statsUpdateJob = ioLifecycleScope.launch(settingsContext) {
            val views = loadStatViews()
            // The same view objects go into statViews and the adapter, so updating statViews
            // changes what the list shows.
            statViews = CopyOnWriteArrayList(views)
            mainLifecycleScope.launch {
                // The list shows the adapter's items, so the loaded views are handed to it.
                statsAdapter?.apply {
                    clear()
                    addAll(views)
                }
                // Run right after filling so the new views show current values without waiting for
                // a callback.
                updateStats()
            }
        }
    }

    /**
     * After this, onSelected receives the activity type the user picks.
     */
    fun attachActivitiesController() {
        activitiesController.initializeActivities(null)
        activitiesController.selectionListener = this
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val settingsContext: CoroutineContext by lazy { TrackStatsSupplier(this, 1).invoke() as CoroutineContext }

    /**
     * Writes canonical class names joined by commas, the format loadStatViews reads back. For
     * example, [Distance, Ascent] becomes
     * "com.dalsatix.statViews.labelStats.Distance,com.dalsatix.statViews.labelStats.Ascent". A
     * null list stores an empty string, which loadStatViews treats as blank and replaces with the
     * defaults.
     */
    fun saveStatClasses(views: List<StatView>?) {
        val stringBuilder = StringBuilder()
        if (views != null) {
            for (statView in views) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(statView.javaClass.canonicalName)
            }
        }
        val sb = stringBuilder.toString()
        settingsController.putString(statsKey, sb)
    }

    /**
     * requireArguments throws if the fragment has no arguments. If "track_id" is absent,
     * Bundle.getLong returns 0, so the id becomes 0 rather than -1.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = layoutInflater.inflate(R.layout.trackstats, viewGroup, false)
        setupListView(inflate)
        loadTrack(requireArguments().getLong("track_id"))
        return inflate
    }

    /**
     * Drops the view references and cancels the load, so a pending fill finds statsAdapter null
     * and skips it. Each stat view is destroyed before the list is emptied.
     */
    override fun onDestroyView() {
        listView = null
        statsAdapter = null
        statsUpdateJob?.cancel(null)
        statViews.apply {
            forEach {
                it.destroy()
            }
            clear()
        }
        statViews.clear()
        super.onDestroyView()
    }

    /**
     * Updates are skipped while the drag handle is shown, so leaving edit mode refreshes
     * everything at once.
     */
    open fun setEditMode(enabled: Boolean) {
        statsAdapter?.showDragHandle = enabled
        listView?.setDragEnabled(enabled)
        listView?.invalidateViews()
        if (!enabled) {
            updateStats()
        }
    }

    /**
     * The provider may return null, in which case updateStats clears the track stats.
     */
    fun loadTrack(id: Long) {
        track = locationsProviderUtils.getTrack(id)
        trackId = id
    }

    fun setupListView(view: View?) {
        if (view != null) {
            listView = view.findViewById<View>(R.id.list) as? DragSortListView
            // Reorder the stats after a drag and persist the new order
            listView?.setDropListener(FragmentHolder(this))
            listView?.setOnItemLongClickListener(ItemLongClickListener(this, 0))
            statsAdapter = StatViewAdapter(activity, 0).apply {
                backgroundColor = -1
                showDragHandle = false
            }
            restartStatsJob()
            listView?.setAdapter(statsAdapter)
        }
    }

    /**
     * The fix itself is not used; it only triggers a refresh of the stats that ask for one.
     */
    final override fun setLocation(location: Location) {
        updateStatsOnLocationChange()
    }

    /**
     * The URI is the tracks URI plus "/" and the id, for example ".../42" for track 42. Descendant
     * notification is on, so changes below that URI are also reported.
     */
    fun registerTrackObserver() {
        trackObserver = TrackContentObserver(this, 1)
        var uri = TrackUris.tracksUri.toString()
        uri = uri + "/" + trackId
        trackObserver?.let {
            context?.contentResolver?.registerContentObserver(Uri.parse(uri), true, it)
        }
    }

    fun unregisterTrackObserver() {
        trackObserver?.let {
            context?.contentResolver?.unregisterContentObserver(it)
        }
        trackObserver = null
    }

    /**
     * Track stats read the cached track, or are cleared when there is none. Other stats update
     * themselves. Nothing runs while the drag handle is shown.
     */
    open fun updateStats() {
        if (statsAdapter?.showDragHandle == false) {
            statViews.forEach {
                if (it.isTrackStat) {
                    val currentTrack = track
                    if (currentTrack != null) {
                        it.updateFromTrack(currentTrack)
                    } else {
                        it.clear()
                    }
                } else {
                    it.update()
                }
            }
            mainLifecycleScope.launch(block = TrackStatsSuspendLambda(this, null, 3) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Returning false leaves menu item handling to the normal processing.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Removes the recorder listener both ways it is added: registerConnectionListener in
     * onResume and registerListener in onServiceConnected.
     */
    override fun onPause() {
        unregisterTrackObserver()
        gpsProvider.removeLocationListener(this)
        trackRecordingController.unregisterListener(this)
        trackRecordingController.unregisterConnectionListener(this)
        super.onPause()
    }

    final override fun onServiceDisconnected() {
    }

    override fun start() {}

    override fun stop() {}

    /**
     * Not final, so a subclass can override it; onServiceConnected calls it with the current
     * recording id.
     */
    override fun recordingTrackDidChange(trackId: Long) {}

    /**
     * Only stats whose updateOnLocationChange returns true are touched. Unlike updateStats, track
     * stats are left as they are when there is no track. The adapter is notified once after the
     * loop.
     */
    open fun updateStatsOnLocationChange() {
        if (statsAdapter?.showDragHandle == false) {
            statViews.forEach {
                if (it.updateOnLocationChange()) {
                    if (it.isTrackStat) {
                        track?.let { trk ->
                            it.updateFromTrack(trk)
                        }
                    } else {
                        it.update()
                    }
                }
            }
            statsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * refreshTrack runs first so the cached statistics are current. The recorder listener itself
     * is added only later, in onServiceConnected.
     */
    override fun onResume() {
        super.onResume()
        refreshTrack()
        if (trackId != -1L) {
            registerTrackObserver()
        }
        gpsProvider.addLocationListener(this)
        trackRecordingController.registerConnectionListener(this)
        drawerId?.let {
            (activity as? MainActivity)?.getBottomDrawerForId(it)?.setToolbarTitle(track?.getName())
        }
    }

    /**
     * Updates only track stats, and does nothing to them without a track, but the adapter is still
     * notified.
     */
    open fun updateTrackStats() {
        if (statsAdapter?.showDragHandle == false) {
            track?.let { trk ->
                statViews.forEach {
                    if (it.isTrackStat) {
                        it.updateFromTrack(trk)
                    }
                }
            }
            statsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The recorder listener is registered only once the service is connected, then the current
     * recording id is replayed through recordingTrackDidChange.
     */
    final override fun onServiceConnected() {
        trackRecordingController.registerListener(this)
        recordingTrackDidChange(trackRecordingController.recordingTrackId)
    }

    final override fun pointsChanged(trackId: Long, added: List<Location>) {}

    /**
     * Points for other tracks are ignored, but the adapter is still notified. The cached track
     * passed along may be null.
     */
    final override fun pointAddedToTrack(id: Long, location: Location) {
        if (statsAdapter?.showDragHandle == true) {
            return
        }
        if (id == trackId) {
            statViews.forEach {
                if (it.isTrackStat) {
                    it.trackPointAdded(location, track)
                }
            }
        }
        // Also skipped when statsAdapter is null, since null == false is false.
        if (statsAdapter?.showDragHandle == false) {
            statsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only the shown track counts. Its live statistics are copied only when it is also the track
     * being recorded.
     */
    override fun statsUpdated(id: Long) {
        if (id == trackId) {
            if (id == trackRecordingController.recordingTrackId) {
                track?.apply {
                    setStatistics(trackRecordingController.stats)
                }
            }
            mainLifecycleScope.launch(block = TrackStatsSuspendLambda(this, null, 2) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Needs a non-empty activity id and a real track id. A fresh copy of the track is read from
     * the provider and its activities are replaced by the single chosen id. It is renamed only
     * when its name is empty or equals the default route name, and only when a context is
     * attached. The track is then handed to SuspendStateTask on the IO scope.
     */
    override fun onSelected(activityType: ActivityType) {
        if (activityType.id.isNotEmpty() && trackId >= 0) {
            val activityId = activityType.id
            locationsProviderUtils.getTrack(trackId)?.let {
                it.activity.apply {
                    clear()
                    add(activityId)
                }
                context?.apply {
                    if (it.getName().isNullOrEmpty() || it.getName() == AppUtils.defaultRouteName()) {
                        activitiesController.findActivityById(activityId).let { atype ->
                            it.setName(it.getDefaultName(this, atype?.displayNameResId))
                        }
                    }
                }
                ioLifecycleScope.launch { SuspendStateTask(it, 0).run() }
            }
        }
    }

    /**
     * Only the metric-units key triggers a refresh; other keys and a null key are ignored.
     */
    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, str: String?) {
        if (settingsKeys.KEY_METRIC_UNITS == str) {
            refreshTrack()
        }
    }

    /**
     * The keyboard is hidden each time the view is created.
     */
    final override fun onViewCreated(it: View, bundle: Bundle?) {
        super.onViewCreated(it, bundle)
        hideKeyboard(it)
    }
}
