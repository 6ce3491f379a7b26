/*
 * Shows a horizontal bar of live stat views on the main map and lets the user swap any of them
 * through a picker of vertical scrolling columns. Stat views load on the IO scope, get the
 * recording control prepended, and are fitted on the main thread: fitStatViews keeps the views
 * whose widths fit the bar and lays them out as a ConstraintSet chain with dividers. When a
 * routing guide mode is active, a routing view is inserted after the recording control before
 * fitting. A 500 ms timer, the track observer, location changes and routing callbacks drive
 * updates, while currentStatViews holds the configured list and statViews holds what fitted.
 * showStatBar opens the picker, the back handler and the drawer state, and hideStatBar closes them
 * again.
 */
package com.dalsatix.statViews

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
import activity.ActivityType as SelectedActivityType
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.routing.RoutingController
import com.dalsatix.statViews.labelStats.Altitude
import com.dalsatix.statViews.labelStats.Ascent
import com.dalsatix.statViews.labelStats.AveragePace
import com.dalsatix.statViews.labelStats.AverageSpeed
import com.dalsatix.statViews.labelStats.CoordinateStat
import com.dalsatix.statViews.labelStats.Course
import com.dalsatix.statViews.labelStats.CurrentSpeed
import com.dalsatix.statViews.labelStats.Distance
import com.dalsatix.statViews.labelStats.MaxElevation
import com.dalsatix.statViews.labelStats.MaxSpeed
import com.dalsatix.statViews.labelStats.MinElevation
import com.dalsatix.statViews.labelStats.MovingPace
import com.dalsatix.statViews.labelStats.MovingSpeed
import com.dalsatix.statViews.labelStats.MovingTime
import com.dalsatix.statViews.labelStats.StoppedTime
import com.dalsatix.statViews.labelStats.SunEvents
import com.dalsatix.statViews.labelStats.TotalTime
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext

import ly.iterative.itly.Itly

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lifecycle: onCreateView builds the bar and schedules the first load after the first layout.
 * onResume and onPause attach and detach the timer, the routing listener and the preference
 * listener. onDestroyView destroys the configured views and drops the routing view.
 */
class MapStatContainer : TrackStatsFragment() {
    companion object {
        @JvmStatic private val logger = LogUtil.getLogger(MapStatContainer::class.java)
    }

    /**
     * Routing view for the current guide mode, or null once routing stops. Its class follows the
     * mode, and while shown it is registered with the routing controller.
     */
    private var routingStatView: RoutingStatView? = null
    private var scrimView: RelativeLayout? = null

    private var savedState: Bundle? = null
    private var backPressCallback: OnBackPressedCallback? = null

    private var preferences: SharedPreferences? = null

    /**
     * Id of the bottom drawer that was visible when the picker opened. hideStatBar collapses that
     * drawer by this id and then clears it.
     */
    private var drawerId: String? = null;

    /**
     * Ticks every 500 ms into updateConstantUpdateStats. It is null while paused so that onResume
     * knows to create a new one, because a cancelled Timer cannot be scheduled again.
     */
    private var updateTimer: Timer? = null;

    /**
     * Full configured list, recording control first, before any fitting. fitStatViews replaces
     * statViews with the subset that fits, so picker edits go into this list and are refitted from
     * it.
     */
    private var currentStatViews: MutableList<StatView>? = null

    /**
     * Picker views found in the inflated main-map stub. They stay null until initMainMapBehavior
     * has inflated it.
     */
    private var pickerHolder: ViewGroup? = null
    private var pickerArrow: ImageView? = null
    internal var pickerContainer: LinearLayout? = null

    /**
     * Height given to every stat view and every divider in the bar.
     */
    private val statBarHeight: Int =
        UIUtils.getDimensionPixelValue(
            R.dimen.stat_bar_height
        )


    /**
     * Only divides the container width to estimate maxItemCount, for example a 960 px container
     * with 240 px gives 4.
     */
    private val minStatWidth = UIUtils.getPixelValue(80);
    /**
     * Width of each divider between stats. fitStatViews also reserves this much space for every
     * accepted view.
     */
    private val separatorWidth = UIUtils.getPixelValue(1);

    // Written from the global layout pass, never read.
    private var maxItemCount = 0

    /**
     * Any preference change reloads the stats. It is kept in a field because SharedPreferences
     * holds registered listeners only weakly.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener {
            _, _ ->
        restartStatsJob()
    }

    /**
     * First RecordingControlStat placed in the bar by the latest fit. It is null when none fitted,
     * and every fit resets it.
     */
    val recordingControlStat = MutableLiveData<RecordingControlStat?>(null)

    /**
     * First Altitude placed in the bar by the latest fit, or null. Like recordingControlStat,
     * every fit resets it.
     */
    val elevationStat = MutableLiveData<StatView?>(null)

    /**
     * Default stat types in bar order, handed to the base class through this override.
     */
    override fun defaultStatClasses(): List<Class<out StatView?>> = listOf(
        Altitude::class.java,
        CurrentSpeed::class.java,
        Course::class.java,
        Distance::class.java,
        Ascent::class.java,
        MovingPace::class.java,
        AverageSpeed::class.java,
        CoordinateStat::class.java,
        SunEvents::class.java,
        MovingSpeed::class.java,
        MovingTime::class.java,
        TotalTime::class.java,
        CameraStat::class.java
    )

    /**
     * One shared instance per type, offered in every picker column. A column's scroll position is
     * an index into this list. These are previews only: setStats puts a newInstance of the picked
     * one into the bar.
     */
    private val pickerStats: List<StatView> = listOf(
        CoordinateStat(),
        Altitude(),
        CurrentSpeed(),
        Course(),
        AverageSpeed(),
        MovingSpeed(),
        MaxSpeed(),
        Distance(),
        Ascent(),
        MaxElevation(),
        MinElevation(),
        AveragePace(),
        MovingPace(),
        MovingTime(),
        StoppedTime(),
        SunEvents(),
        CameraStat()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        savedState = savedInstanceState

        val context = context
        // The bar is built in code with a generated id, because the horizontal chain in
        // fitStatViews uses that id for both ends. Width changes reach addOnLayoutChangeListener
        // and cause a refit.
        statBarLayout = if (context != null) {
            ConstraintLayout(context).also {
                it.id = View.generateViewId()
                it.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                it.addOnLayoutChangeListener(View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    addOnLayoutChangeListener(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                })
            }
        } else {
            null
        }

        // Set before any stat view is created, since RecordingControlStat, newInstance and the
        // routing views all take it as a constructor argument.
        useNarrowLayout = true

        // Both lists start empty so that update calls and buildIndexedStatViews work before the
        // first load finishes.
        statViews = CopyOnWriteArrayList()
        currentStatViews = ArrayList()

        // Consumes clicks on the bar itself.
        statBarLayout?.setOnClickListener(
            View.OnClickListener { }
        )

        initMainMapBehavior(savedInstanceState)

        val mapFragment = (requireActivity() as MainActivity).mapFragment
        registerActivitiesMenuResultListener(mapFragment)

        val viewTreeObserver = statBarLayout?.viewTreeObserver

        // The first load waits for the first global layout, when widths are known. The listener
        // removes itself, so later layouts do not reload; width changes after that go through the
        // layout-change listener.
        if ((null != viewTreeObserver) && viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val v = statBarLayout
                    if (null != v) {
                        val vto = v.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                    }

                    if (null != container) {
                        maxItemCount = container.width / minStatWidth
                    }

                    restartStatsJob()
                }
            })
        }

        // Keeps a single timer; onResume uses the same null guard.
        if (null == updateTimer) {
            updateTimer = Timer()
            updateTimer?.scheduleAtFixedRate(UpdateTimerTask(this), 500, 500)
        }

        // Disabled at first. showStatBar enables it and hideStatBar disables it, so back only
        // closes the picker while it is open. It is added with the view's lifecycle owner, so it
        // is removed together with the view.
        backPressCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (pickerContainer != null && pickerContainer?.visibility == View.VISIBLE) {
                    hideStatBar()
                    pickerContainer?.removeAllViews()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)

        // Registered here as well as in onResume, and unregistered in onPause.
        preferences = settingsController.sharedPreferences
        preferences?.registerOnSharedPreferenceChangeListener(preferenceListener);

        return statBarLayout;
    }

    override fun onDestroyView() {
        // statViews is picked from this list, so destroying it covers the fitted views too. The
        // routing view is never in this list, so it is only detached from the routing controller.
        currentStatViews?.run {
            forEach { it.destroy() }
            clear()
        }
        currentStatViews = null

        routingStatView?.let {
            MapApplication.getInstance().routingController.removeRoutingListener(it)
        }
        routingStatView = null

        val mapFragment = (requireActivity() as MainActivity).mapFragment
        unregisterActivitiesMenuResultListener(mapFragment)

        super.onDestroyView();
    }

    /**
     * The activities menu opens beside the map fragment in the map tab's nav host and hands its
     * pick back as a fragment result; a picked activity goes to [onSelected] (which still takes
     * the older activity.ActivityType of the menu's selection listener), as that listener did.
     * Registered from onCreateView, before the view's lifecycle exists, so the fragment is the
     * owner; onDestroyView clears it.
     */
    private fun registerActivitiesMenuResultListener(mapFragment: MapFragment) {
        mapFragment.parentFragmentManager.setFragmentResultListener(
            ActivitiesMenuFragment.ACTIVTIES_MENU_RESULT,
            this
        ) { _, bundle ->
            bundle.getString(ActivitiesMenuFragment.RESULT_SELECT_ACTIVITY_ID)
                ?.let { activitiesController.findActivityById(it) }
                ?.let { onSelected(SelectedActivityType(it.id, it.displayName, it.oldIds, it.category)) }
        }
    }

    /**
     * Counterpart of registerActivitiesMenuResultListener, keyed by the same request key on the
     * same fragment manager.
     */
    private fun unregisterActivitiesMenuResultListener(mapFragment: MapFragment) {
        mapFragment.parentFragmentManager.clearFragmentResultListener(ActivitiesMenuFragment.ACTIVTIES_MENU_RESULT)
    }

    private var statBarLayout: ConstraintLayout? = null

    /**
     * Stops timer ticks, routing callbacks and preference reloads while paused. onResume restores
     * all three.
     */
    override fun onPause() {
        super.onPause()
        updateTimer?.cancel()
        updateTimer = null
        routingController.removeRoutingListener(routingListener)
        preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    override fun onResume() {
        super.onResume()

        // Only a positive recording id counts as a recording track, and in that case the observer
        // is dropped and registered again after loading. Otherwise trackId becomes -1.
        val recordingTrackId = trackRecordingController.recordingTrackId
        if (recordingTrackId > 0) {
            loadTrack(recordingTrackId)
            unregisterTrackObserver()
            registerTrackObserver()
        } else {
            trackId = -1
        }

        if (null == updateTimer) {
            updateTimer = Timer()
            updateTimer?.scheduleAtFixedRate(UpdateTimerTask(this), 500, 500)
        }

        routingController.addRoutingListener(routingListener)
        preferences?.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Stops observing before switching tracks, and observes again only after the new track has
     * been loaded and refreshed.
     */
    override fun recordingTrackDidChange(trackId: Long) {
        unregisterTrackObserver()
        loadTrack(trackId)
        refreshTrack()
        registerTrackObserver()
    }

    override fun setEditMode(editing: Boolean) {
    }

    /**
     * Cancels any load still running, so only the newest load can replace the lists. The new load
     * runs on ioLifecycleScope with settingsContext.
     */
    override fun restartStatsJob() {
        statsUpdateJob?.cancel()
        statsUpdateJob = ioLifecycleScope.launch(settingsContext) {
            loadStatsSuspending()
        }
    }

    /**
     * The user's classes are saved before the recording control is prepended at index 0, so the
     * saved list does not include it. The isActive checks stop a load that restartStatsJob
     * cancelled from overwriting a newer one. The copy into currentStatViews and the fitting
     * switch to the main thread because they touch views.
     */
    internal suspend fun loadStatsSuspending() {
        val createdStatViews = loadStatViews()
        if (!coroutineContext.isActive) {
            return
        }
        statViews = CopyOnWriteArrayList(createdStatViews)
        saveStatClasses(statViews)
        statViews.add(0, RecordingControlStat(useNarrowLayout))
        if (!coroutineContext.isActive) {
            return
        }
        withContext(Dispatchers.Main) {
            currentStatViews = ArrayList(statViews)
            if (!updateRoutingStatView()) {
                fitStatViews(currentStatViews)
            }
        }
    }

    /**
     * Full refresh: track stats read the current track, or clear when no track is loaded, and all
     * other stats update themselves.
     */
    override fun updateStats() {
        for (statView in statViews) {
            if (statView.isTrackStat()) {
                track?.let {
                    statView.updateFromTrack(it)
                } ?: run {
                    statView.clear()
                }
            } else {
                statView.update()
            }
        }
    }

    /**
     * Only views that opt into location updates are refreshed. Unlike updateStats, track stats are
     * left as they are when no track is loaded.
     */
    override fun updateStatsOnLocationChange() {
        for (statView in statViews) {
            if (statView.updateOnLocationChange()) {
                if (statView.isTrackStat()) {
                    track?.let {
                        statView.updateFromTrack(it)
                    }
                } else {
                    statView.update()
                }
            }
        }
    }

    /**
     * Track stats only; nothing happens while no track is loaded.
     */
    override fun updateTrackStats() {
        val track = track
        if (track != null) {
            statViews.stream()
                .filter { it.isTrackStat() }
                .forEach { it.updateFromTrack(track) }
        }
    }

    /**
     * Runs on the UI thread every 500 ms through UpdateTimerTask, and only for views that require
     * timer updates.
     */
    internal fun updateConstantUpdateStats() {
        for (statView in statViews) {
            if (statView.requiresTimerUpdates()) {
                if (statView.isTrackStat()) {
                    track?.let {
                        statView.updateFromTrack(it)
                    }
                } else {
                    statView.update()
                }
            }
        }
    }

    /**
     * Replaces one configured stat with a fresh copy of the picked one, then saves, refits and
     * refreshes. For example, with statViews [rec, A, B] and currentStatViews [rec, A, B, C],
     * index 2 is B at slot 2, so the copy goes into slot 2 and C stays. A null pick does nothing.
     */
    private fun setStats(statView: StatView?, index: Int) {
        if (statView != null) {
            val current = currentStatViews
            // The index comes from an open picker as a position in the fitted statViews, and the
            // list may have been rebuilt since then. It is mapped to the same view's slot in
            // currentStatViews, and a view that is no longer there is ignored.
            val slot = statViews.getOrNull(index)?.let { current?.indexOf(it) } ?: -1
            if (current != null && slot >= 0) {
                // A new instance, so the shared picker preview itself never enters the bar.
                val newStatView = statView.newInstance(useNarrowLayout)
                current[slot] = newStatView
                saveStatClasses(current)
                if (!updateRoutingStatView()) {
                    fitStatViews(current)
                }
                refreshTrack()
            }
        }
    }

    /**
     * Gives the picker one column per pickable fitted stat.
     */
    private fun buildIndexedStatViews(): List<IndexedStatView> {
        if (statViews.size == 0) {
            return emptyList()
        }
        // This skips the leading entries that are not pickable: the recording control, plus the
        // routing view when it fitted. Each item keeps its position in statViews. For example,
        // [recording, routing, A, B] gives (A, 2) and (B, 3).
        val offset = if (routingStatView != null && statViews.getOrNull(1) === routingStatView) 2 else 1
        return statViews.subList(offset, statViews.size).mapIndexed { index, statView ->
            IndexedStatView(statView, index + offset)
        }
    }

    /**
     * Inflates the picker stub once. A non-null pickerContainer marks it as done, since a ViewStub
     * can only be inflated one time.
     */
    @Suppress("ComplexCondition", "LongMethod")
    private fun initMainMapBehavior(savedInstanceState: Bundle?) {
        // On restore the stub is not inflated here. showStatBar retries this later without the
        // saved state.
        if (null != savedInstanceState) {
            logger.info("main map behavior is not initialized")
            return
        }
        if (null != pickerContainer) {
            return
        }

        (activity as MainActivity).ensureMainMapReady {
            // The wide and narrow stubs are searched for the same picker ids.
            val mainMapStub: ViewStub = if (resources.getBoolean(R.bool.useWideLayout)) {
                requireActivity().findViewById(R.id.main_stat_stub_wide)
            } else {
                requireActivity().findViewById(R.id.main_stats_stub_narrow)
            }

            val mainMapStubChildView = mainMapStub.inflate()

            pickerHolder = mainMapStubChildView.findViewById(R.id.stat_picker_holder)
            pickerArrow = mainMapStubChildView.findViewById(R.id.picker_arrow)
            pickerContainer = mainMapStubChildView.findViewById(R.id.stat_picker_container)

            scrimView = mainMapStubChildView.findViewById(R.id.stat_picker_scrim)
        }
    }

    /**
     * Returns true for guide modes 0, 1 and 2. In those modes the routing path has already fitted,
     * or the stats are not loaded yet, so callers skip fitting currentStatViews. Any other mode
     * returns false and leaves routingStatView as it is.
     */
    private fun updateRoutingStatView(): Boolean {
        when(routingController.guideMode) {
            2 -> {
                // Mode 2 uses TrackRoutingStatView. A view of the right class is reused, but first
                // removed from its parent so it can be added to the bar again; a view of another
                // class is replaced.
                if (routingStatView == null || routingStatView !is TrackRoutingStatView) {
                    routingStatView = TrackRoutingStatView(useNarrowLayout)
                } else {
                    UIUtils.removeFromParent(routingStatView!!.view)
                }

                // The routing view goes in at index 1, right after the recording control, once the
                // stats have loaded. It is fitted from a copy, so currentStatViews itself never holds it.
                if (!currentStatViews.isNullOrEmpty()) {
                    routingStatView = routingStatView!!.also {
                        val routedStatViews = currentStatViews!!.toMutableList().apply {
                            add(1, it)
                        }
                        fitStatViews(routedStatViews)
                        // Registered with the application's routing controller so the view gets
                        // guidance updates, then updated right away so it shows values at once.
                        MapApplication.getInstance().routingController.addRoutingListener(it)

                        it.update()
                    }
                }

                return true
            }
            0 -> {
                // Mode 0 uses PointRoutingStatView and goes through the same steps as mode 2.
                if (routingStatView == null || routingStatView !is PointRoutingStatView) {
                    routingStatView = PointRoutingStatView(useNarrowLayout)
                } else {
                    UIUtils.removeFromParent(routingStatView!!.view)
                }

                if (!currentStatViews.isNullOrEmpty()) {
                    routingStatView = routingStatView!!.also {
                        val routedStatViews = currentStatViews!!.toMutableList().apply {
                            add(1, it)
                        }
                        fitStatViews(routedStatViews)
                        MapApplication.getInstance().routingController.addRoutingListener(it)
                        it.update()
                    }
                }

                return true
            }
            1 -> {
                // Mode 1 uses PointToPointRoutingStatView and goes through the same steps as mode
                // 2.
                if (routingStatView == null || routingStatView !is PointToPointRoutingStatView) {
                    routingStatView = PointToPointRoutingStatView(useNarrowLayout)
                } else {
                    UIUtils.removeFromParent(routingStatView!!.view)
                }

                if (!currentStatViews.isNullOrEmpty()) {
                    routingStatView = routingStatView!!.also {
                        val routedStatViews = currentStatViews!!.toMutableList().apply {
                            add(1, it)
                        }
                        fitStatViews(routedStatViews)
                        MapApplication.getInstance().routingController.addRoutingListener(it)
                        it.update()
                    }
                }

                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Only routingStarted and routingStopped change the bar; the other callbacks do nothing here.
     */
    private val routingListener = object : RoutingController.RoutingListener {
        // Guidance along a line starts with no destination until a fix picks the nearest point.
        override fun routingStarted(destination: Location?, destinationName: String?, finalDestination: Boolean) {
            updateRoutingStatView()
        }
        override fun destinationDidChange(
            destination: Location,
            destinationName: String,
            finalDestination: Boolean
        ) { }
        override fun didUpdateTrackGuidance(
            meters: Double,
            degrees: Double,
            metersOffCourse: Double,
            degreesToCourse: Double,
            time: Long
        ) { }
        override fun didUpdateGuidance(meters: Double, degrees: Double, time: Long) {
        }
        override fun reachedDestination(destination: Location, destinationName: String, finalDestination: Boolean) { }
        override fun mapItemUpdated(destination: Location, itemId: Long) {

        }

        override fun mapItemEditing(editingCanceled: Boolean) {

        }

        override fun mapItemDeleted(itemId: Long) {

        }

        // Detaches the routing view and refits the bar without it. An open picker is closed,
        // because its column indices counted the routing view's slot.
        override fun routingStopped() {
            routingStatView?.let {
                MapApplication.getInstance().routingController.removeRoutingListener(it)
            }
            routingStatView = null

            fitStatViews(currentStatViews)

            if (pickerContainer != null && pickerContainer?.visibility == View.VISIBLE) {
                hideStatBar()
                pickerContainer?.removeAllViews()
            }
        }
    }

    private fun addOnLayoutChangeListener(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Refit the stat views whenever the bar's width changes.
        if ((right - left) != (oldRight - oldLeft)) {
            // With a routing mode active the refit includes its view; otherwise the configured
            // list is refitted.
            if (!updateRoutingStatView()) {
                fitStatViews(currentStatViews)
            }
        }
    }

    /**
     * Set on the scrim, so a tap outside the picker closes it.
     */
    private val barClickListener = MapStatContainerClickListener {
        v: View ->
        hideStatBar()
    }

    /**
     * Turns a Kotlin lambda into a click listener. The clicked view is asserted to be non-null.
     */
    private inner class MapStatContainerClickListener (var func: (v: View) -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            func(v!!)
        }
    }

    /**
     * Returns true, so the long press is consumed and no click follows it.
     */
    private inner class MapStatContainerLongClickListener (var func: (v: View) -> Unit) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            func(v!!)
            return true
        }
    }

    /**
     * One listener per picker column, holding that column's IndexedStatView. It acts only once
     * scrolling settles. If no item is fully visible, the position is -1, getOrNull gives null and
     * setStats ignores it.
     */
    private inner class PickerScrollListener (val layoutManager: LinearLayoutManager, val statViews: List<StatView>, val container: MapStatContainer, val indexedStat: IndexedStatView): RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }

            // Replace the stat at this slot with the one the picker settled on.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            container.setStats(statViews.getOrNull(position), indexedStat.index)
        }
    }

    /**
     * Repeats the first scroll after the recycler's next layout and then removes itself, so later
     * layouts do not pull the column back.
     */
    private inner class OnNextLayoutListener (private val layoutView: RecyclerView, private val position: Int) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            layoutView.scrollToPosition(position)

            layoutView.removeOnLayoutChangeListener(this)
        }
    }

    /**
     * Runs on the Timer's own thread, so it hands the update to the UI thread. While the fragment
     * has no activity, a tick does nothing.
     */
    private class UpdateTimerTask (private val container: MapStatContainer) : TimerTask() {
        override fun run() {
            container.activity?.runOnUiThread {
                container.updateConstantUpdateStats()
            }
        }
    }

    /**
     * The closing steps run only while the picker is visible, but the back callback is disabled in
     * every case. The scrim stops taking clicks, and the drawer recorded by showStatBar is
     * collapsed and its id forgotten.
     */
    internal fun hideStatBar() {
        Itly.closeStatBar("main map")
        if (null != pickerContainer
            && pickerContainer?.visibility == View.VISIBLE) {
            pickerContainer?.visibility = View.GONE
            pickerContainer?.removeAllViews()

            pickerHolder?.visibility = View.GONE
            pickerArrow?.visibility = View.GONE

            scrimView?.isClickable = false

            val id = drawerId
            if (null != id) {
                MapApplication.getInstance().mainActivity.getBottomDrawerForId(id)?.apply {
                    collapse()
                }
                drawerId = null
            }
        }

        backPressCallback?.isEnabled = false
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "UnnecessaryLet", "ComplexMethod")
    private fun showStatBar(indexedStats: List<IndexedStatView>) {

        Itly.openStatBar("main map")

        if (null == pickerContainer) {
            initMainMapBehavior(null)
        }

        drawerId = (activity as MainActivity).visibleBottomDrawer?.let {
            val id = it.drawerId
            it.collapse()

            id
        }

        if (null == pickerContainer
            || pickerContainer?.visibility == View.VISIBLE) {
            return
        }

        pickerContainer?.visibility = View.VISIBLE

        // The holder's weight equals the column count, for example 3 columns give a weight of 3.
        pickerHolder?.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT,
            indexedStats.size.toFloat()
        )

        pickerHolder?.visibility = View.VISIBLE

        pickerArrow?.visibility = View.VISIBLE

        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(pickerHolder?.context, R.anim.layout_animation_fall_down)
        pickerHolder?.layoutAnimation = controller
        pickerHolder?.scheduleLayoutAnimation()

        scrimView?.isClickable = true
        scrimView?.setOnClickListener(barClickListener)

        // Preview values are refreshed first, so every column shows current readings.
        for (stat in pickerStats) {
            if (stat.isTrackStat()) {
                track?.let {
                    stat.updateFromTrack(it)
                } ?: run  {
                    stat.clear()
                }
            } else {
                stat.update()
            }
        }

        val context = pickerContainer!!.context

        // Each column is its own vertical RecyclerView over all picker stats, with a snap helper
        // so scrolling settles on one item. Its scroll listener writes the pick back to that
        // column's stat slot.
        outer@ for (stat in indexedStats) {
            val adapter = ChildStatAdapter(context)
            adapter.instantiateList(ArrayList(pickerStats))

            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val view = LayoutInflater.from(context).inflate(R.layout.stat_picker_parent_item, pickerContainer, false)

            val recycler = view.findViewById<RecyclerView>(R.id.stat_picker_child_recycler_view)

            if (null == recycler) {
                break
            }

            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
            recycler.addOnScrollListener(PickerScrollListener(layoutManager, pickerStats, this, stat))
            recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)

            pickerContainer?.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))

            LinearSnapHelper().attachToRecyclerView(recycler)

            // A column starts at the picker entry whose name equals the bar stat's name. When the
            // name is null or empty and does not match, the column is hidden and no further
            // columns are built.
            val statName = stat.statView.name()
            for ((index, pickerStat) in pickerStats.withIndex()) {
                if (pickerStat.name() == statName) {
                    recycler.scrollToPosition(index)
                    recycler.addOnLayoutChangeListener(OnNextLayoutListener(recycler, index))
                } else if (statName.isNullOrEmpty()) {
                    recycler.visibility = View.INVISIBLE
                    break@outer
                }
            }
        }

        // From here on, back closes the picker.
        backPressCallback?.isEnabled = true
    }

    /**
     * Greedily keeps the stat views, in order, whose width plus one divider each fits strictly
     * inside the bar, then rebuilds the bar from them. A view that does not fit is skipped without
     * stopping, so a later, narrower one can still go in. Example with 400 px, 150 px views and 3
     * px dividers: 150+3 < 400, then 300+6 < 400, then 450+9 fails.
     */
    private fun fitStatViews(statViews: List<StatView>?) {

        // The width comes from the parent fragment's stat_bar_container; a detached fragment or a
        // missing container gives 0.
        val spaceAvailable = if (isAdded) {
            try {
                val a = parentFragment?.view?.findViewById<ViewGroup>(R.id.stat_bar_container)
                a?.width ?: 0
            } catch (e: Exception) {
                logger.error(
                    "Unable to calculate available space.",
                    e
                )
                0
            }
        } else {
            0
        }

        if (spaceAvailable == 0) {
            // Always fail if there was an issue calculating the available space.
            return
        }

        var spaceUsed = 0
        val acceptedStatViews = CopyOnWriteArrayList<StatView>()

        if (statViews != null) {
            for (statView in statViews) {
                val stateSpace = UIUtils.getPixelValue(statView.requestedWidth)
                // One separator per accepted stat view, counting this one.
                val separatorSpaceNeeded = (acceptedStatViews.size + 1) * separatorWidth
                val sssp = stateSpace + spaceUsed

                if (separatorSpaceNeeded + sssp < spaceAvailable) {
                    acceptedStatViews.add(statView)
                    spaceUsed = sssp
                }
            }
        }

        if (acceptedStatViews.isEmpty()) {
            LogUtil.consoleFirebase(
                logger,
                5,
                "Unable to fit any stat views: spaceAvailable=$spaceAvailable, ${statViews?.size} untrimmed stat views"
            )
            return
        }

        // statViews now holds only the fitted views; the list passed in is left as it was.
        this.statViews = acceptedStatViews

        statBarLayout?.removeAllViews()

        // Both are cleared here and set again from the first matching view below.
        recordingControlStat.value = null
        elevationStat.value = null

        ConstraintSet().apply {
            val statCount = this@MapStatContainer.statViews.size
            var lastId = 0

            // Stat views go at even indices and dividers at odd ones, so 3 stats give [s0, d1, s1,
            // d2, s2]. The array is never empty, because an empty fit has already returned.
            val chainViewIds = IntArray(statCount * 2 - 1)

            this@MapStatContainer.statViews.indices.forEach { index ->
                if (index > 0) {
                    val divider = View(context).apply {
                        id = View.generateViewId()
                        setBackgroundColor(UIUtils.getThemedColor(R.attr.lineColor))
                    }
                    constrainWidth(divider.id, separatorWidth)
                    constrainHeight(divider.id, statBarHeight)

                    chainViewIds[(2 * index) - 1] = divider.id

                    statBarLayout?.addView(divider)
                }

                val statView = this@MapStatContainer.statViews[index]
                val container = statView.view

                lastId = View.generateViewId()
                container.id = lastId

                // Button stats get only a long-press listener, set through their own method. All
                // other stats open the picker on both tap and long press.
                if (statView is ButtonStatView) {
                    if ((statView is RecordingControlStat) && (recordingControlStat.value == null)) {
                        recordingControlStat.value = statView
                    }

                    statView.setLongClickListener(
                        MapStatContainerLongClickListener {
                            showStatBar(buildIndexedStatViews())
                        }
                    )
                } else {
                    container.setOnLongClickListener(
                        MapStatContainerLongClickListener {
                            showStatBar(buildIndexedStatViews())
                        }
                    )
                    container.setOnClickListener(
                        MapStatContainerClickListener {
                            showStatBar(buildIndexedStatViews())
                        }
                    )
                }

                if ((statView is Altitude)
                    && (elevationStat.value == null)) {
                    elevationStat.setValue(statView as StatView?)
                }

                if (statView.requestedFixedWidth) {
                    // Collapsed stat views keep their requested width.
                    constrainWidth(lastId, UIUtils.getPixelValue(statView.requestedWidth))
                } else {
                    // Other stat views stretch to fill the remaining space.
                    constrainMinWidth(lastId, UIUtils.getPixelValue(statView.requestedWidth))
                    constrainWidth(lastId, ConstraintSet.MATCH_CONSTRAINT)
                }

                constrainHeight(lastId, statBarHeight)

                chainViewIds[(2 * index)] = container.id

                statBarLayout?.addView(container)
            }
            // Two or more views form a spread chain across the bar. A single view is pinned to all
            // four edges of the parent.
            if (statCount > 1) {
                statBarLayout?.let {
                    createHorizontalChain(
                        it.id, ConstraintSet.LEFT,
                        it.id, ConstraintSet.RIGHT,
                        chainViewIds, null, ConstraintSet.CHAIN_SPREAD
                    )

                }
            } else if (statCount == 1 && lastId > 0) {
                connect(lastId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(lastId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(lastId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(lastId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }
        }.applyTo(statBarLayout)
    }
}
