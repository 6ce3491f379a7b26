/*
 * Shows a horizontal bar of live track and location stats over the map, where each slot can be
 * swapped through a vertical picker column. loadStatViews builds the list off the main thread and
 * puts a recording control first. A routing view may be inserted second. layoutStatViews then
 * greedily fits the views to the bar width, replaces statViews2 with the views that fit and chains
 * them with dividers in a ConstraintLayout. A 250 ms loop, started in onCreateView and onResume
 * and cancelled in onPause, refreshes statViews2. openStatBar2 and closeStatBar2 show and hide the
 * picker panel, collapse the current drawer and switch the back-press callback.
 */
package com.dalsatix.statViews

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w0_2
import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.android.gaiagps.pro.R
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
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util3.LogSetup
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ViewUtils

class MapStatBarFragment : TrackStatsFragment() {
    /**
     * Stat views as loaded, before fitting: the recording control at index 0, then the saved
     * views. Routing views go only into copies of this list, and layoutStatViews drops entries
     * only from statViews2, never from here.
     */
    var baseStatViews: ArrayList<StatView>? = null

    /**
     * Bar container built in onCreateView. Its width is the budget layoutStatViews fits views
     * into, and its children are rebuilt on every fit.
     */
    var rootLayout: ConstraintLayout? = null

    // navbar stat view if visible
    var routingStatView: RoutingStatView? = null

    /**
     * openStatBar2 enables it once the panel is shown, and closeStatBar2 disables it.
     */
    var backPressCallback: BackPressHandler? = null
    var preferences: SharedPreferences? = null
    /**
     * Tag of the drawer that openStatBar2 collapsed; closeStatBar2 looks it up again and resets it
     * to null.
     */
    var bottomSheetTag: String? = null

    /**
     * Handle of the refresh loop; startRefreshJob checks it to avoid a second loop, and onPause
     * cancels and clears it.
     */
    var refreshJob: Job? = null
    /**
     * Always NONE, so layoutStatViews subtracts zero from the root width.
     */
    val insets: Insets = Insets.NONE

    /**
     * Read from application resources when the fragment object is constructed; used as the fixed
     * height of every stat view and divider.
     */
    val statBarHeight: Int = MapApplication.instance.baseContext.resources.getDimensionPixelSize(R.dimen.stat_bar_height)
    val minStatWidth: Int = ViewUtils.dpToPx(80)
    /**
     * Width of each divider, and the amount reserved per divider while fitting.
     */
    val statSpacing: Int = ViewUtils.dpToPx(1)

    /**
     * Handed to the base class as defaults through defaultStatClasses.
     */
    val statViewClasses: List<Class<*>> = listOf(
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
     * Full catalogue shown in every picker column; the index comments match adapter positions,
     * which openStatBar2 scrolls to by matching names.
     */
    val statViews: List<StatView> = listOf(
        CoordinateStat(), // 0
        Altitude(), // 1
        CurrentSpeed(), // 2
        Course(), // 3
        AverageSpeed(), // 4
        MovingSpeed(), // 5
        MaxSpeed(), // 6
        Distance(), // 7
        Ascent(), // 8
        MaxElevation(), // 9
        MinElevation(), // 10
        AveragePace(), // 11
        MovingPace(), // 12
        MovingTime(), // 13
        StoppedTime(), // 14
        SunEvents(), // 15
        CameraStat() // 16
    )

    val clickListener: View.OnClickListener = ClickHandler(this, 1)
    val routingListener: RoutingEventListener = RoutingEventListener(this)
    val preferenceListener: StatPreferenceListener = StatPreferenceListener(this, 0)

    /**
     * Kept so openStatBar2 can call initBehavior later with the same state.
     */
    var savedInstanceState: Bundle? = null

    // views manually obtained from inflated layouts
    var statBarLayout: LinearLayout? = null
    /**
     * Panel views copied from the activity's map behavior by initBehavior; all of them stay null
     * until that listener runs.
     */
    var statsPanel: ViewGroup? = null
    var dragHandle: ImageView? = null
    var touchTarget: ViewGroup? = null

    override fun hideKeyboard(view: View) = Unit
    override fun setEditMode(enabled: Boolean) = Unit

    override fun defaultStatClasses(): List<Class<*>> {
        return statViewClasses
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(MapStatBarFragment::class.java)
    }

    /**
     * Stops updates to the routing view and destroys it before the reference is dropped; every
     * replacement in addRoutingStatView goes through here first.
     */
    private fun releaseRoutingStatView() {
        routingStatView?.stopListening()
        (routingStatView as? StatView)?.destroy()
        routingStatView = null
    }

    /**
     * Runs on the IO dispatcher from reloadStatViews. The two isActive checks let a newer reload
     * cancel this one before it touches shared lists or the UI.
     */
    suspend fun loadStatViews() {
        val savedStatViews = getSavedStatViews()
        if (!coroutineContext.isActive) {
            return
        }
        statViews2 = CopyOnWriteArrayList(savedStatViews)
        setupStatViews(statViews2)
        // Inserted after setup, so index 0 always holds the recording control; addRoutingStatView
        // relies on that by inserting at index 1.
        statViews2.add(0, RecordingControlStat(useMetric))
        if (!coroutineContext.isActive) {
            return
        }
        // View work happens on the main thread. baseStatViews keeps the unfitted list so that
        // later width changes can refit from all of it.
        withContext(Dispatchers.Main) {
            baseStatViews = ArrayList(statViews2)
            // When a routing mode is active, addRoutingStatView does the layout itself with the
            // routing view included.
            if (!addRoutingStatView()) {
                layoutStatViews(baseStatViews)
            }
        }
    }

    /**
     * Cancels any load still running, so only the latest result is laid out.
     */
    override fun reloadStatViews() {
        loadJob?.cancel()
        loadJob = statsScope.launch(ioDispatcher) {
            loadStatViews()
        }
    }

    /**
     * Called every 250 ms by the refresh loop; only views that survived fitting are in statViews2.
     * Track stats are cleared when no track is loaded.
     */
    override fun updateStats() {
        for (statView in statViews2) {
            if (statView.isTrackStat()) {
                val track = this.track
                if (track != null) {
                    statView.updateFromTrack(track)
                } else {
                    statView.clear()
                }
            } else {
                statView.update()
            }
        }
    }

    /**
     * Refreshes only views that opt in through updateOnLocationChange. Unlike updateStats, it
     * leaves track stats as they are when no track is loaded.
     */
    override fun updateStatsOnLocationChange() {
        for (statView in statViews2) {
            if (statView.updateOnLocationChange()) {
                if (statView.isTrackStat()) {
                    val track = this.track
                    if (track != null) {
                        statView.updateFromTrack(track)
                    }
                } else {
                    statView.update()
                }
            }
        }
    }

    /**
     * Does nothing without a track, and non-track stats are never touched here.
     */
    override fun updateTrackStats() {
        val track = this.track
        if (track != null) {
            statViews2.stream()
                .filter { statView: StatView -> statView.isTrackStat() }
                .forEach { statView: StatView ->
                    statView.updateFromTrack(track)
                }
        }
    }

    // stat picker items, skipping the recording control and the routing stat view
    fun getStatPickerItems(): List<IndexedStatView> {
        return if (statViews2.isEmpty())
            emptyList()
        else {
            val routingView = routingStatView as? StatView
            // Example: statViews2 = [recording, routing, Altitude, Distance] gives startIndex 2,
            // with Altitude at 2 and Distance at 3. Without the routing view at position 1, items
            // start at 1. Indices refer to positions in statViews2, not in the sublist.
            val startIndex = if (routingView != null && statViews2.getOrNull(1) === routingView) 2 else 1
            statViews2.subList(startIndex, statViews2.size)
                .mapIndexed { index, statView ->
                    IndexedStatView(statView, startIndex + index)
                }
        }
    }

    /**
     * Hides the picker only if it is showing, and removes its columns so the next open rebuilds
     * them. The back-press callback is disabled in every case.
     */
    fun closeStatBar2() {
        ampli.closeStatBar("main map")
        if (statBarLayout?.visibility == View.VISIBLE) {
            statBarLayout?.visibility = View.GONE
            statBarLayout?.removeAllViews()
            statsPanel?.visibility = View.GONE
            dragHandle?.visibility = View.GONE
            touchTarget?.isClickable = false
            if (bottomSheetTag != null) {
                // The tag is cleared before collapsing, so a second close does not act on the same
                // drawer.
                val bottomSheet = MapApplication.instance.dependencies.findDrawerByTag(bottomSheetTag!!)
                bottomSheetTag = null
                bottomSheet?.collapse()
            }
        }
        backPressCallback?.isEnabled = false
    }

    /**
     * With a saved state nothing is bound and the panel views stay null. Otherwise the
     * MainActivity listener copies them when it runs, which may be after this returns, so
     * statBarLayout can still be null afterwards.
     */
    fun initBehavior(savedState: Bundle?) {
        if (savedState != null) {
            LOGGER.info("main map behavior is not initialized")
        } else if (statBarLayout == null) {
            val activity = getActivity() as? MainActivity
            activity?.addListener { mainMapBehavior ->
                statBarLayout = mainMapBehavior.statBarLayout
                statsPanel = mainMapBehavior.statsPanel
                dragHandle = mainMapBehavior.dragHandle
                touchTarget = mainMapBehavior.touchTarget
            }
        }
    }

    /**
     * The observer is dropped before the new track loads and re-registered only after the refresh.
     */
    override fun onTrackUpdated(trackId: Long) {
        unregisterTrackObserver()
        loadTrack(trackId)
        refreshTrack()
        registerTrackObserver()
    }

    /**
     * Maps routing mode 0, 1 and 2 to a point, point-to-point and track routing view. A view of
     * the matching type is reused after its Android view is detached, because a View cannot be
     * added to a second parent. A view of another type is released and replaced. Returns true for
     * these modes even if baseStatViews is null and nothing was laid out. Any other mode releases
     * the routing view and returns false, so the caller lays out baseStatViews alone.
     */
    fun addRoutingStatView(): Boolean {
        when (routingController.mode) {
            0 -> {
                if (routingStatView != null && routingStatView is PointRoutingStatView) {
                    ViewUtils.removeFromParent((routingStatView as PointRoutingStatView).view)
                } else {
                    releaseRoutingStatView()
                    routingStatView = PointRoutingStatView(useMetric)
                }
                val baseViews = baseStatViews
                if (baseViews != null) {
                    val mutableViews = baseViews.toMutableList()
                    // Index 1 puts the routing view right after the recording control; a copy is
                    // laid out, so baseStatViews never holds it.
                    mutableViews.add(1, routingStatView as PointRoutingStatView)
                    layoutStatViews(ArrayList(mutableViews))
                    (routingStatView as PointRoutingStatView).startListening()
                    (routingStatView as PointRoutingStatView).update()
                }
            }
            1 -> {
                if (routingStatView != null && routingStatView is PointToPointRoutingStatView) {
                    ViewUtils.removeFromParent((routingStatView as PointToPointRoutingStatView).view)
                } else {
                    releaseRoutingStatView()
                    routingStatView = PointToPointRoutingStatView(useMetric)
                }
                val baseViews = baseStatViews
                if (baseViews != null) {
                    val mutableViews2 = baseViews.toMutableList()
                    mutableViews2.add(1, routingStatView as PointToPointRoutingStatView)
                    layoutStatViews(ArrayList(mutableViews2))
                    (routingStatView as PointToPointRoutingStatView).startListening()
                    (routingStatView as PointToPointRoutingStatView).update()
                }
            }
            2 -> {
                if (routingStatView != null && routingStatView is TrackRoutingStatView) {
                    ViewUtils.removeFromParent((routingStatView as TrackRoutingStatView).view)
                } else {
                    releaseRoutingStatView()
                    routingStatView = TrackRoutingStatView(useMetric)
                }
                val baseViews = baseStatViews
                if (baseViews != null) {
                    val mutableViews3 = baseViews.toMutableList()
                    mutableViews3.add(1, routingStatView as TrackRoutingStatView)
                    layoutStatViews(ArrayList(mutableViews3))
                    (routingStatView as TrackRoutingStatView).startListening()
                    (routingStatView as TrackRoutingStatView).update()
                }
            }
            else -> {
                // With no routing mode, any leftover view is released so it stops listening.
                releaseRoutingStatView()
                return false
            }
        }
        return true
    }

    /**
     * Acts only when the bar is hidden, so repeated calls do not add duplicate columns. Each entry
     * of statViewsToDisplay gets one picker column.
     */
    fun openStatBar2(statViewsToDisplay: List<IndexedStatView>) {
        ampli.openStatBar("main map")
        // If binding has not completed, statBarLayout stays null and the panel is not shown.
        if (this.statBarLayout == null) {
            initBehavior(this.savedInstanceState)
        }
        val activity = getActivity() as? MainActivity
        val bottomSheet = activity?.currentDrawer
        bottomSheetTag = null
        // The current drawer is collapsed, and its tag is kept so closeStatBar2 can find it again.
        bottomSheet?.let {
            bottomSheetTag = it.drawerTag
            it.collapse()
        }
        val statBarLayout = this.statBarLayout
        if (statBarLayout != null && statBarLayout.visibility != View.VISIBLE) {
            statBarLayout.visibility = View.VISIBLE
            // Width 0 with weight N and height MATCH_PARENT (-1); with three items, the panel
            // weighs 3.
            statsPanel?.layoutParams = LinearLayout.LayoutParams(0, -1, statViewsToDisplay.size.toFloat())
            statsPanel?.visibility = View.VISIBLE
            dragHandle?.visibility = View.VISIBLE
            val panel = statsPanel
            val panelAnim = AnimationUtils.loadLayoutAnimation(panel?.context, R.anim.layout_animation_fall_down)
            panel?.layoutAnimation = panelAnim
            panel?.scheduleLayoutAnimation()
            touchTarget?.isClickable = true
            touchTarget?.setOnClickListener(clickListener)

            // Refreshes the whole catalogue, not just statViews2, so every picker row shows a
            // current value.
            for (statView in statViews) {
                if (statView.isTrackStat()) {
                    val track = this.track
                    if (track != null) {
                        statView.updateFromTrack(track)
                    } else {
                        statView.clear()
                    }
                } else {
                    statView.update()
                }
            }

            val context = statBarLayout.context

            // The label lets an empty stat name stop building columns altogether.
            pickers@ for (item in statViewsToDisplay) {
                val adapter = StatPickerAdapter(context)
                adapter.items = ArrayList(statViews)
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val view = LayoutInflater.from(context).inflate(R.layout.stat_picker_parent_item, statBarLayout, false)
                // If the inflated layout lacks the recycler view, no further columns are built.
                val recyclerView = view.findViewById<RecyclerView>(R.id.stat_picker_child_recycler_view) ?: break
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
                recyclerView.addOnScrollListener(StatViewScrollListener(layoutManager, statViews, this, item))
                recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                // Each column weighs 1 inside the bar.
                statBarLayout.addView(view, LinearLayout.LayoutParams(0, -1, 1f))
                w0_2(0).a(recyclerView)
                val statViewName = item.statView.name()

                // Scrolls to the catalogue position whose name matches the item and passes that
                // same index to the layout listener. If the item's name is empty, the first
                // non-matching catalogue entry hides this column and ends the outer loop, so later
                // items get no column.
                for ((itemIndex, statView) in statViews.withIndex()) {
                    if (statView.name() == statViewName) {
                        recyclerView.scrollToPosition(itemIndex)
                        recyclerView.addOnLayoutChangeListener(StatPickerLayoutListener(recyclerView, itemIndex))
                    } else if (TextUtils.isEmpty(statViewName)) {
                        recyclerView.visibility = View.INVISIBLE
                        break@pickers
                    }
                }
            }

            backPressCallback?.isEnabled = true
        }
    }

    /**
     * A running job is kept, and a cancelled or finished one is replaced, so calls from both
     * onCreateView and onResume start only one loop.
     */
    fun startRefreshJob() {
        val currentJob = refreshJob
        if (currentJob == null || !currentJob.isActive) {
            // If there is no job or the job is not active, start it
            refreshJob = uiScope.launch {
                while (isActive) {
                    updateStats()
                    // 250 ms gives four refreshes per second on uiScope.
                    delay(250)
                }
            }
        }
    }

    /**
     * Greedy fit in list order: a view that is too wide is skipped, but later and narrower ones
     * may still be taken. The views that fit replace statViews2 and are rebuilt into rootLayout.
     */
    fun layoutStatViews(statViewsToFit: ArrayList<StatView>?) {
        var availableWidth: Int
        // A detached fragment or an unmeasured root gives a width of 0, and the call returns
        // without changing anything.
        if (this.isAdded) {
            try {
                val rootWidth = this.rootLayout?.width ?: 0
                availableWidth = rootWidth - insets.left - insets.right
            } catch (e: Exception) {
                LOGGER.error("Unable to calculate available space.", e)
                availableWidth = 0
            }
        } else {
            availableWidth = 0
        }

        if (availableWidth <= 0) {
            LOGGER.warn("No available space to fit stat views after considering insets.")
            return
        }

        val fitStatViews = CopyOnWriteArrayList<StatView>()
        var totalWidth = 0

        if (statViewsToFit != null) {
            for (statView in statViewsToFit) {
                val viewWidth = ViewUtils.dpToPx(statView.requestedWidth)
                // Reserves one divider per accepted view, plus one for the candidate. Example with
                // 400 px available, 1 px spacing and widths 100, 150 and 200: 1+0+100 fits,
                // 2+100+150=252 fits, 3+250+200=453 does not, so two views remain.
                val spacing = (fitStatViews.size + 1) * statSpacing
                // Only take views that still fit together with their dividers
                if (spacing + totalWidth + viewWidth < availableWidth) {
                    fitStatViews.add(statView)
                    totalWidth += viewWidth
                }
            }
        }

        // If nothing fits, statViews2 and the bar are left as they were.
        if (fitStatViews.isEmpty()) {
            LogSetup.log(
                LOGGER,
                5,
                "Unable to fit any stat views: spaceAvailable=$availableWidth, ${statViewsToFit?.size} untrimmed stat views"
            )
            return
        }

        // From here on, the refresh loop updates only the fitted views.
        this.statViews2 = fitStatViews

        rootLayout?.removeAllViews()
        val set = ConstraintSet()
        val fittedViews = this.statViews2
        // stat view ids at even positions, divider ids in between
        val viewIdArray = IntArray(fittedViews.size * 2 - 1)
        // Holds the last stat view id, which identifies the view when only one fits.
        var previousStatViewId = 0

        for (i in fittedViews.indices) {
            // Add divider view (except for first),
            if (i > 0) {
                val divider = View(context)
                divider.id = View.generateViewId()
                // The divider takes the theme line colour and is sized statSpacing wide by the bar
                // height.
                divider.setBackgroundColor(ViewUtils.getThemeColor(R.attr.lineColor))
                set.constrainWidth(divider.id, statSpacing)
                set.constrainHeight(divider.id, statBarHeight)
                viewIdArray[2 * i - 1] = divider.id
                this.rootLayout?.addView(divider)
            }

            // add stat view
            val statView = fittedViews[i]
            val view = statView.view
            // A new id is assigned on every layout pass, and the constraint set refers to views
            // only by these ids.
            val statViewId = View.generateViewId()
            view.id = statViewId
            previousStatViewId = statViewId
            // Button stats install the long-click listener through their own method; other stats
            // get long-click and click listeners on their root view.
            if (statView is ButtonStatView) {
                statView.setLongClickListener(LongClickHandler(this, 0))
            } else {
                view.setOnLongClickListener(LongClickHandler(this, 1))
                view.setOnClickListener(ClickHandler(this, 0))
            }
            // Fixed-width views take exactly their requested width in pixels.
            if (statView.requestedFixedWidth) {
                set.constrainWidth(statViewId, ViewUtils.dpToPx(statView.requestedWidth))
            } else {
                // Fill remaining width, but never below the requested width
                set.constrainMinWidth(statViewId, ViewUtils.dpToPx(statView.requestedWidth))
                set.constrainWidth(statViewId, 0)
            }
            set.constrainHeight(statViewId, statBarHeight)
            viewIdArray[2 * i] = view.id
            this.rootLayout?.addView(view)
        }

        // More than one id means at least two views with dividers between them.
        if (viewIdArray.size > 1) {
            val rootLayout = this.rootLayout
            if (rootLayout != null) {
                val rootLayoutId = rootLayout.id
                // Chain all stat views and dividers between the edges of the bar
                set.createHorizontalChain(
                    rootLayoutId,
                    ConstraintSet.LEFT,
                    rootLayoutId,
                    ConstraintSet.RIGHT,
                    viewIdArray,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
            }
        } else if (viewIdArray.size == 1 && previousStatViewId > 0) {
            // Fill the bar with the only item.
            set.connect(previousStatViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(previousStatViewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            set.connect(previousStatViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.connect(previousStatViewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        }
        // Applying also gives every child the widths and heights set above.
        set.applyTo(this.rootLayout)
    }

    /**
     * Builds the bar in code and wires the listeners that onPause and onResume later switch off
     * and on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.savedInstanceState = savedInstanceState
        val context = context
        this.rootLayout = if (context != null) {
            ConstraintLayout(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                // Refits from baseStatViews, so a wider bar can bring back views dropped earlier.
                // When routing is active, addRoutingStatView does the layout instead.
                addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                    // Refit the stat views when the bar width changes
                    if (right - left != oldRight - oldLeft && !addRoutingStatView()) {
                        layoutStatViews(baseStatViews)
                    }
                }
            }
        } else {
            null
        }
        // The recording control and any routing view are created with this value.
        useMetric = true
        // Starts empty, so the refresh loop started below has nothing to update until a layout
        // pass fills it.
        statViews2 = CopyOnWriteArrayList()
        baseStatViews = ArrayList()
        // Swallow clicks on the bar itself
        rootLayout?.setOnClickListener { }
        initBehavior(savedInstanceState)
        val viewTreeObserver = rootLayout?.viewTreeObserver
        // Checked because adding a listener to a ViewTreeObserver that is no longer alive throws.
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, container))
        }
        startRefreshJob()
        backPressCallback = BackPressHandler(this, 0)
        // Tied to the view lifecycle, so the dispatcher removes the callback when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback as OnBackPressedCallback)
        // Registered here and again in onResume, after onPause has unregistered it.
        val preferences = getContext()?.getSharedPreferences(settingsController.sharedPreferencesName, Context.MODE_PRIVATE)
        this.preferences = preferences
        preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        return rootLayout
    }

    /**
     * Destroys every base stat view. Routing views are only inserted into copies, so they are
     * released separately.
     */
    override fun onDestroyView() {
        val list = baseStatViews
        if (list != null) {
            for (statView in list) {
                statView.destroy()
            }
            list.clear()
        }
        baseStatViews = null
        releaseRoutingStatView()
        // Clears the provider reference only if it still points here, so another instance stored
        // there is kept.
        if (mainMapProvider.statBarFragment == this) {
            mainMapProvider.statBarFragment = null
        }
        super.onDestroyView()
    }

    /**
     * Stops the refresh loop and both listeners while paused; onResume restores all three.
     */
    override fun onPause() {
        super.onPause()
        refreshJob?.cancel()
        refreshJob = null
        routingController.listeners.remove(routingListener)
        preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onResume() {
        super.onResume()
        val trackId = trackRecorder.currentTrackId
        // A positive id is the recorder's current track; otherwise -1 is passed to loadTrack.
        if (trackId > 0L) {
            loadTrack(trackId)
            // Unregistering first keeps repeated resumes from registering the observer twice.
            unregisterTrackObserver()
            registerTrackObserver()
        } else {
            loadTrack(-1L)
        }
        startRefreshJob()
        val listeners = routingController.listeners
        // Checked first, so repeated resumes add the routing listener only once.
        if (!listeners.contains(routingListener)) {
            listeners.add(routingListener)
        }
        preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        resumeStats()
    }
}
