/*
 * Hosts a bottom-sheet drawer that holds a child navigation host, a toolbar and a footer, and
 * drives a BottomSheetBehavior through expand, collapse and hide. onCreateView builds the sheet
 * and leaves it hidden and invisible. onViewCreated loads the nav graph into the child nav host,
 * and expand() and collapse() call initNavGraph again before showing, which also replays a
 * navigate() call made while no controller existed. peekOffset and the sheetState insets set the
 * behavior's expanded offset, the nav host's bottom margin and, through getDrawerHeight(), the
 * peek height. Callers follow the sheet through three listener lists, and the saved sheet state
 * and orientation decide how the drawer reopens after a rotation.
 */
package com.dalsatix.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.display.ScreenUtils
import app.ui2.ActionClickListener
import app.ui2.BooleanCallback
import app.ui2.BottomSheetListener
import app.ui2.DrawerSize
import app.ui2.PendingNavigationAction
import app.ui2.SheetStateListener
import app.ui2.StateListener
import app.ui2.ToolbarNavListener
import app.util3.LogSetup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.di.ActivityDefaultCoroutineScope
import com.dalsatix.navigation.BottomDrawerNavHostFragment
import com.dalsatix.view.generic.NonTouchConsumingToolbar
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BottomSheetDrawerFragment : Hilt_BottomSheetDrawerFragment() {
    companion object {
        /**
         * Zero means no graph; initNavGraph compares navGraphId against 0 and does nothing while
         * it is unset.
         */
        const val DEFAULT_NAV_GRAPH_ID = 0
        /**
         * Bundle key for the orientation in onSaveInstanceState, compared with the new orientation
         * in onViewStateRestored.
         */
        private const val SAVED_STATE_ORIENTATION = "SAVED_STATE_ORIENTATION"
        /**
         * Bundle key for the BottomSheetBehavior state; when it is missing, onViewStateRestored
         * treats it as STATE_HIDDEN.
         */
        private const val SAVED_STATE_BOTTOMSHEETSTATE = "SAVED_STATE_BOTTOMSHEETSTATE"
    }

    /** Told when the drawer reaches the hidden state. */
    interface DrawerCloseListener {
        fun onDrawerClosed(shouldContinue: Boolean)
    }

    /** Told the drawer's new settled state each time the area it covers changes. */
    interface DrawerSizeChangeListener {
        fun onSizeChanged(newSize: String)
    }

    @Inject @ActivityDefaultCoroutineScope lateinit var defaultLifecycleScope: CoroutineScope

    /** False keeps a shown drawer from being swiped away (hide() still hides it). */
    var allowDrawerHide: Boolean = true

    /**
     * Zero means no resource set, so onCreateView uses 40 px for peekOffset.
     */
    @DimenRes private var expandedOffsetRes: Int = 0
    /**
     * Kept so setDrawerSizeChangeListener can remove the previous wrapper, which allows one size
     * listener at a time.
     */
    private var sizeStateListener: StateListener? = null

    /**
     * Wraps the listener in a state listener that fires only on STATE_HIDDEN and always passes
     * true.
     */
    fun addDrawerCloseListener(listener: DrawerCloseListener) {
        addStateListener { if (it == BottomSheetBehavior.STATE_HIDDEN) listener.onDrawerClosed(true) }
    }

    /**
     * Drops the wrapper for any earlier listener before adding a new one, so a second call
     * replaces the first rather than adding to it.
     */
    fun setDrawerSizeChangeListener(listener: DrawerSizeChangeListener) {
        sizeStateListener?.let { removeStateListener(it) }
        val stateListener = StateListener { newState ->
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
            ) {
                // Dragging and settling states are filtered out above, so only settled states get
                // here; the state constant's number is passed as text.
                listener.onSizeChanged(newState.toString())
            }
        }
        sizeStateListener = stateListener
        addStateListener(stateListener)
    }

    /** Uses the given dimension instead of the default 40 px as the expanded offset. */
    fun setExpandedOffsetFromRes(@DimenRes res: Int) {
        expandedOffsetRes = res
        // Before the fragment is attached, resources can't be read, so the id is only stored and
        // onCreateView turns it into pixels.
        if (isAdded) {
            peekOffset = resources.getDimensionPixelSize(res)
            adjustBottomContentMargin()
        }
    }

    internal var footerLayout: LinearLayout? = null
    var bottomSheet: BottomSheetBehavior<View>? = null
        private set
    var toolbar: Toolbar? = null
    private lateinit var bottomSheetContainer: View
    private var toolbarIcon: ImageView? = null
    private var toolbarDivider: View? = null
    private var toolbarTitle: TextView? = null
    private var useDragHandle: Boolean = false
    private var dragHandle: View? = null
    private var hideAnimated: Boolean = true
    /**
     * Lazy, so the logger is not created until first used.
     */
    internal val logger: Logger by lazy { LoggerFactory.getLogger(BottomSheetDrawerFragment::class.java) }
    private var activityCallback: MainActivityListener? = null

    /**
     * Window insets for the sheet: top is added into the expanded offset in
     * adjustBottomContentMargin, and bottom is added to every height getDrawerHeight returns.
     */
    var sheetState: Insets = Insets.NONE
    /**
     * Pixels added to sheetState.top to form the behavior's expanded offset, except on landscape
     * phones, where the offset is sheetState.top alone.
     */
    var peekOffset: Int = 0

    /**
     * The button the route tutorial blinks for this drawer; set by the fragment shown in it, null
     * when it has none.
     */
    private var tutorialButton: View? = null

    fun setTutorialButton(button: View?) {
        tutorialButton = button
    }

    fun getTutorialButton(): View? = tutorialButton
    private var bottomSheetCallback: SheetStateListener? = null
    private var pendingNavigation: PendingNavigationAction? = null
    /**
     * Copy-on-write lists, so a listener can add or remove listeners while the list is being
     * walked without a ConcurrentModificationException.
     */
    internal val offsetListeners: MutableList<BooleanCallback> = CopyOnWriteArrayList()
    internal val stateListeners: MutableList<StateListener> = CopyOnWriteArrayList()
    /** Told the new state only when the drawer leaves hidden (or first shows), not on every state. */
    internal val openListeners: MutableList<StateListener> = CopyOnWriteArrayList()
    private var navHostView: View? = null
    /**
     * Not read or written by any method here.
     */
    private var firstLaunch = true

    /**
     * Navigation graph resource id, read from the layout attributes in [onInflate].
     * Stays 0 when no graph was given.
     */
    public var navGraphId: Int = DEFAULT_NAV_GRAPH_ID

    internal var navController: NavController? = null

    /** The drawer's own nav controller for Java callers; null until the nav graph is set up. */
    fun getBottomSheetNavController(): NavController? = navController

    val navHost: BottomDrawerNavHostFragment? by lazy {
        // Found by the nav host's view id in the child fragment manager; lazy keeps the first
        // result, null included, for the fragment's lifetime.
        childFragmentManager.findFragmentById(R.id.drawer_nav_host) as? BottomDrawerNavHostFragment
    }

    fun addOffsetListener(listener: BooleanCallback) {
        offsetListeners.add(listener)
    }

    fun removeOffsetListener(listener: BooleanCallback) {
        offsetListeners.remove(listener)
    }

    fun addStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    fun addDrawerOpenListener(listener: StateListener) {
        openListeners.add(listener)
    }

    fun removeDrawerOpenListener(listener: StateListener) {
        openListeners.remove(listener)
    }

    /**
     * Sets the behavior's expanded offset first, then reads it back to set the nav host's bottom
     * margin, so the two steps must stay in this order.
     */
    fun adjustBottomContentMargin() {
        // Returns before any change while the fragment is not visible.
        if (!isVisible) {
            logger.warn("offsets- insets logic is unfinished, drawer is not visible")
            return
        }
        if (bottomSheet != null) {
            bottomSheet!!.setExpandedOffset(
                if ((context?.let { ScreenUtils.isTablet(it) } != false) || context?.let {
                        ScreenUtils.isLandscape(
                            it
                        )
                    } != true) {
                    peekOffset + sheetState.top
                } else {
                    sheetState.top
                }
            )
        }

        val params = (navHostView?.layoutParams as? ViewGroup.MarginLayoutParams)

        if (params == null) {
            logger.error("Null params, cannot complete adjustBottomContentMargin")
            return
        }
        var newMargin = 0;
        // On tablets and in landscape the margin also leaves room for the footer; on portrait
        // phones it adds a fixed 8 px. For example, offset 64 with a 100 px footer gives 164 on a
        // tablet and 72 on a portrait phone.
        if ((context?.let { ScreenUtils.isTablet(it) } == true) || context?.let { ScreenUtils.isLandscape(it) } == true) {
            newMargin = (bottomSheet?.expandedOffset ?: 0) + (footerLayout?.height ?: 0)
        } else {
            newMargin = (bottomSheet?.expandedOffset ?: 0) + 8
        }
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            newMargin
        )
        navHostView?.layoutParams = params
    }

    /**
     * Peek height for the sheet. The drag-handle layout is used first when enabled, then a
     * map-based height when the host is a MainActivity with a map view, then the footer height.
     */
    fun getDrawerHeight(): Int {
        val b_size = sheetState.bottom

        if (useDragHandle && dragHandle != null) {
            // Drag handle y + footer height + handle height + sheetState.bottom, e.g. 20 + 100 + 24 +
            // 16 = 160. On a tablet that is scaled to 240.
            val height = dragHandle!!.y.toInt() + (footerLayout?.height ?: 0) + dragHandle!!.height + b_size;
            // Taller drawer on tablets
            return if (ScreenUtils.isTablet(dragHandle!!.context)) (height * 1.5f).toInt() else height
        }
        (activity as? MainActivity)?.mapView?.let {
            // With a map view the drawer is 35% of the map height plus sheetState.bottom, e.g. a
            // 2000 px map gives 700 + bottom.
            return (0.35f * it.height).toInt() + b_size
        }
        // Without a footer this is just sheetState.bottom.
        return (footerLayout?.height ?: 0) + b_size;
    }

    /**
     * Runs initNavGraph first so the graph and any queued navigation are in place before the sheet
     * shows, then sizes the peek and makes the view visible, since onCreateView left it invisible.
     */
    fun expand() {
        logger.debug("expand()")
        initNavGraph()

        updatePeekHeight()

        view?.visibility = View.VISIBLE
        bottomSheet?.isHideable = allowDrawerHide
        // Recorded before setState so isDrawerShowing reflects the requested state while the sheet
        // is still animating.
        targetState = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Returns the drawerId of the child nav host, or null when that child is another type.
     */
    fun getDrawerId2(): String? {
        return try {
            var fragment = childFragmentManager.findFragmentById(R.id.drawer_nav_host)
            if (fragment is BottomDrawerNavHostFragment) {
                fragment.drawerId
            } else {
                null
            }
        } catch (e: Exception) {
            logger.info("Drawer fragment not attached, drawerId is unknown")
            null
        }
    }

    /**
     * Reports the area the drawer takes up. It is zero in both values when the container is
     * uninitialized or not visible, the fragment is not visible, or the sheet is hidden.
     */
    fun getVisibleOffsets(): DrawerSize {
        return if (::bottomSheetContainer.isInitialized && bottomSheetContainer.visibility == View.VISIBLE && isVisible && (bottomSheet == null || bottomSheet!!.state != BottomSheetBehavior.STATE_HIDDEN)) {
            // A landscape phone reports the container's width in the second value. Other cases
            // report getDrawerHeight() in the first, e.g. a portrait phone with a 2000 px map
            // gives 700 plus sheetState.bottom.
            if (ScreenUtils.isLandscape(bottomSheetContainer.context) && !ScreenUtils.isTablet(bottomSheetContainer.context)) {
                DrawerSize(0, bottomSheetContainer.width)
            } else {
                DrawerSize(getDrawerHeight(), 0)
            }
        } else {
            DrawerSize(0, 0)
        }
    }

    /**
     * Makes the sheet hideable even when allowDrawerHide is false, because BottomSheetBehavior
     * will not go to STATE_HIDDEN while it is not hideable.
     */
    fun hide(animated: Boolean) {
        // Stored only; no method here reads it.
        hideAnimated = animated
        bottomSheet?.isHideable = true
        targetState = BottomSheetBehavior.STATE_HIDDEN
        bottomSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Binds navController from the child nav host, sets the graph when needed, then sends any
     * navigation queued by navigate(). The early returns leave that queued action waiting for a
     * later call.
     */
    private fun initNavGraph() {
        if (navGraphId == 0) {
            logger.error("Cannot initialize nav graph: navGraphId is not set.")
            return
        }
        if (!isAdded) {
            logger.warn("Cannot initialize nav graph: Fragment is not attached.")
            return
        }

        val navHost = navHost
        if (navHost == null) {
            logger.error("Cannot initialize nav graph: BottomDrawerNavHostFragment not found.")
            return
        }

        val nC = navHost.navController
        navController = nC

        val curDest = try {
            // Holds the id of the current graph, not of the destination, and only when a
            // destination exists. A throw while reading it counts as no graph.
            nC.currentDestination?.let { nC.graph.id }
        } catch (e: Throwable) {
            null
        }

        // The graph id is kept only when the last known drawer state is set and not hidden, so a
        // drawer that is closed or never opened always gets its graph set again.
        val currentDestIfClosed = if (this.lastDrawerState != null && this.lastDrawerState != BottomSheetBehavior.STATE_HIDDEN) {
            curDest
        } else {
            null
        }

        // Inflated here only to learn the graph's id for the comparison below.
        var usingNewGraph = nC.navInflater.inflate(navGraphId).id

        // Set the graph unless the nav host already shows it
        if (currentDestIfClosed == null || currentDestIfClosed != usingNewGraph) {
            // Skips setGraph when the nav host has already saved its state, and logs a warning
            // instead.
            if (navHost.isStateSaved) {
                logger.warn("State was already saved")
            } else {
                logger.debug(
                    "${
                        this::class.simpleName
                    } calling setGraph to $navGraphId on thread ${Thread.currentThread()}"
                )
                val navArgs = if (navGraphId != 0) {
                    Bundle()
                        .let {
                            if (navGraphId != 0) {
                                // Puts the graph id in the nav host's arguments under the
                                // NavHostFragment graph-id key, so a recreated host can find its
                                // graph.
                                it.putInt("android-support-nav:fragment:graphId", navGraphId)
                            }
                            it
                        }
                } else {
                    null
                }
                navHost.arguments = navArgs

                nC.setGraph(nC.navInflater.inflate(navGraphId), null)
            }
        } else {
            logger.debug("Not calling setGraph, curNav = $curDest desired = $usingNewGraph")
        }

        // Runs after the graph is in place, whether or not setGraph was called. navController is
        // non-null by now, so navigate() sends the action instead of queueing it again.
        pendingNavigation?.let {
            navigate(it.globalAction, it.args)
            pendingNavigation = null
        }
    }

    /**
     * True only when the sheet is not hidden, the last requested state is not hidden, and the
     * fragment's view exists and is VISIBLE. An uncreated sheet or an unset target counts as not
     * hidden.
     */
    fun isDrawerShowing(): Boolean {
        return (bottomSheet == null || bottomSheet!!.state != BottomSheetBehavior.STATE_HIDDEN) &&
                (targetState == null || targetState != BottomSheetBehavior.STATE_HIDDEN) && (view != null && view!!.visibility == View.VISIBLE)
    }

    /**
     * Queues the action while there is no controller yet. Only the latest queued action is kept,
     * and initNavGraph sends it. Failures are logged and not thrown.
     */
    fun navigate(actionId: Int, bundle: Bundle?) {
        try {
            if (navController != null) {
                navController?.navigate(actionId, bundle)
            } else {
                pendingNavigation = PendingNavigationAction(actionId, bundle)
            }
        } catch (e: Exception) {
            logger.error("Exception when navigating in bottom drawer", e)
            LogSetup.logThrowable(e)
        }
    }

    /**
     * Collapses the drawer to its peek height, in portrait orientation only.
     */
    fun peekIfPortrait() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            collapse()
        }
    }

    /**
     * Same steps as expand(), but settles at the peek height set by updatePeekHeight().
     */
    fun collapse() {
        logger.debug("collapse()")
        initNavGraph()

        updatePeekHeight()

        view?.visibility = View.VISIBLE
        bottomSheet?.isHideable = allowDrawerHide
        targetState = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Returns true when it handled back. The order is: pop the drawer's own back stack, then
     * collapse an expanded sheet, then hide a showing one.
     */
    fun handleBackPressed(): Boolean {
        // If not at root of back stack, let the NavHost handle back
        navController?.let { nav ->
            val lastDestination = nav.previousBackStackEntry?.destination
            val currentDestination = nav.currentBackStackEntry?.destination
            // Pops only when both the current and previous entries are plain destinations. A
            // previous entry that is a NavGraph means the current screen is the graph's root, so
            // nothing is popped.
            if (lastDestination != null && lastDestination !is NavGraph &&
                currentDestination != null && currentDestination !is NavGraph
            ) {
                navController?.let {
                    if (it.popBackStack()) {
                        return true
                    }
                }
            }
        }

        // If back is pressed at root of the back stack, and drawer is focused,
        // collapse the drawer
        bottomSheet?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapse()
                return true
            }
        }

        // If back is pressed at root of back stack and drawer is collapsed,
        // hide the drawer
        if (isDrawerShowing()) {
            hide(true)
            return true
        }
        return false
    }

    fun updatePeekHeight() {
        // The peek height is recomputed on every call, because the footer and handle sizes and
        // sheetState.bottom can change between calls.
        bottomSheet?.setPeekHeight(getDrawerHeight())
    }

    fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    /**
     * A null icon clears the image and hides the divider along with it; any resource id shows
     * both.
     */
    fun setToolbarIcon(@DrawableRes icon: Int?) {
        if (icon != null) {
            toolbarIcon?.setImageResource(icon)
            toolbarDivider?.visibility = View.VISIBLE
            toolbarIcon?.visibility = View.VISIBLE
        } else {
            toolbarIcon?.setImageDrawable(null)
            toolbarIcon?.visibility = View.GONE
            toolbarDivider?.visibility = View.GONE
        }
    }

    fun setToolbarTitle(title: CharSequence?) {
        toolbarTitle?.text = title
        updateToolbarVisibility()
    }

    /**
     * Shows the toolbar only when setHeaderHidden has not hidden it and it has a navigation icon
     * or a non-empty title. Otherwise it is GONE, which frees its space.
     */
    internal fun updateToolbarVisibility() {
        if (!toolbarHidden) {
            if ((toolbar?.navigationIcon != null ||
                        toolbarTitle?.text?.isNotEmpty() == true)
            ) {
                // Show the toolbar
                toolbar?.visibility = View.VISIBLE
            } else {
                // Hide the toolbar, no navigation elements or title
                toolbar?.visibility = View.GONE
            }
        } else {
            // Hide the toolbar
            toolbar?.visibility = View.GONE
        }
    }

    private var toolbarHidden: Boolean = false

    /** Set by the drawer's child fragments on resume (BottomDrawerChildFragment.isHeaderVisible). */
    fun setHeaderHidden(hidden: Boolean) {
        toolbarHidden = hidden
        updateToolbarVisibility()
    }

    /**
     * initNavGraph reads this to tell whether the drawer was last open; null means no state has
     * been recorded yet.
     */
    internal var lastDrawerState: Int? = null
    /**
     * The state last requested by expand, collapse or hide, which the sheet may not have reached
     * yet.
     */
    private var targetState: Int? = null

    /** The sheet's BottomSheetBehavior state, or null before the sheet is set up. */
    val state: Int? get() = bottomSheet?.state

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Wires the sheet, listeners and toolbar, then leaves the drawer hidden and invisible
        // until expand() or collapse() shows it.
        val view: View = inflater.inflate(R.layout.bottom_sheet_drawer, container, false).apply {
            bottomSheetContainer = findViewById(R.id.bottom_sheet_container)

            bottomSheet = BottomSheetBehavior.from(bottomSheetContainer)
                .apply {
                    // Half-expanded stops at 0.6 of the height. Fit-to-contents is off because
                    // BottomSheetBehavior applies the expanded offset only in that mode.
                    setHalfExpandedRatio(0.6f)
                    setFitToContents(false)
                }

            peekOffset = if (expandedOffsetRes != 0) resources.getDimensionPixelSize(expandedOffsetRes) else 40
            adjustBottomContentMargin()

            navHostView = findViewById(R.id.drawer_nav_host)
            footerLayout = findViewById(R.id.footer_layout)
            dragHandle = findViewById(R.id.bottom_sheet_drag_handle)

            // Removes a callback left from an earlier view before adding the new one, so the sheet
            // never holds two.
            if (bottomSheetCallback != null) {
                bottomSheet?.removeBottomSheetCallback(bottomSheetCallback!!)
            }
            bottomSheetCallback = SheetStateListener(this@BottomSheetDrawerFragment, this)
            bottomSheet?.addBottomSheetCallback(bottomSheetCallback!!)

            toolbar = findViewById<NonTouchConsumingToolbar>(R.id.drawer_toolbar)

            toolbar?.setNavigationOnClickListener(ActionClickListener(this@BottomSheetDrawerFragment, 0))
            toolbar?.setOnMenuItemClickListener(BottomSheetListener(this@BottomSheetDrawerFragment))
            toolbarIcon = findViewById(R.id.toolbar_icon)
            toolbarDivider = findViewById(R.id.toolbar_divider)
            toolbarTitle = findViewById(R.id.toolbar_title)

            hide(true)
            this.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * Unregisters the sheet callback and the destination listener and drops every view reference,
     * so the fragment keeps no destroyed views. bottomSheet becomes null, and later expand or hide
     * calls then leave the sheet alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (bottomSheetCallback != null) {
            bottomSheet?.removeBottomSheetCallback(bottomSheetCallback!!)
        }
        bottomSheetCallback = null
        navController?.removeOnDestinationChangedListener(navListener)

        toolbar = null
        toolbarIcon = null
        toolbarDivider = null
        toolbarTitle = null
        dragHandle = null
        navHostView = null
        footerLayout = null
        bottomSheet = null
    }

    /**
     * Reads the nav graph from the fragment's layout tag. navGraphId changes only when the
     * attribute is present, and the typed array is recycled after use.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        context.obtainStyledAttributes(attrs, R.styleable.BottomSheetDrawerFragment, 0, 0).apply {
            if (hasValue(0)) {
                navGraphId = getResourceId(0, 0)
            }
        }.recycle()
    }

    /**
     * Stores the current orientation and, when the sheet exists, its state; onViewStateRestored
     * reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVED_STATE_ORIENTATION, resources.configuration.orientation)
        bottomSheet?.let {
            outState.putInt(SAVED_STATE_BOTTOMSHEETSTATE, it.state)
        }
    }

    /**
     * Registered on navController in onViewCreated and removed in onDestroyView.
     */
    private val navListener = ToolbarNavListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the listener is added, because it is what sets navController. If it
        // returns early, navController stays null and no listener is added.
        initNavGraph()
        navController?.addOnDestinationChangedListener(navListener)
        ViewCompat.setOnApplyWindowInsetsListener(view, BottomSheetListener(this))
        // Asks for an insets pass at once, so the listener set above runs on the new view without
        // waiting for the next one.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Reopens the drawer to match its saved state. With no saved state it stays hidden, as
     * onCreateView left it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) {
            logger.info("no BottomSheet state to restore")
            return
        }
        adjustBottomContentMargin()
        logger.debug(
            "[SHOWHIDE] restore : ${savedInstanceState.getInt(
                SAVED_STATE_BOTTOMSHEETSTATE
            )}"
        )
        val oldOrientation = savedInstanceState.getInt(SAVED_STATE_ORIENTATION, 0)
        val newOrientation = resources.configuration.orientation
        when (savedInstanceState.getInt(
            SAVED_STATE_BOTTOMSHEETSTATE,
            BottomSheetBehavior.STATE_HIDDEN
        )) {
            // A collapsed or half-expanded drawer expands after turning from portrait to
            // landscape, and collapses in every other case. For example, saved half-expanded in
            // portrait and now in landscape runs expand().
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // Preserve state through orientation change
                if (newOrientation == Configuration.ORIENTATION_PORTRAIT && oldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    collapse()
                } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE && oldOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    expand()
                } else {
                    collapse()
                }
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                hide(true)
            }
            else -> {
                // Preserve state through orientation change
                if (newOrientation == Configuration.ORIENTATION_PORTRAIT && oldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    collapse()
                } else {
                    expand()
                }
            }
        }
    }


}
