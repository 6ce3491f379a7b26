package app.ui2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.toCameraOptions
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import kotlin.math.max

/**
 * Keeps the footer and the map in step with the drawer's movement and settled states.
 */
class SheetStateListener(val fragment: BottomSheetDrawerFragment, val dimView: View) : BottomSheetBehavior.BottomSheetCallback() {
    // Keeps the footer attached to the top edge of the sliding drawer
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val footerView = fragment.footerLayout ?: return
        val visibleHeight = bottomSheet.height - bottomSheet.top
        val scrollingView = fragment.scrollingView
        val offset = if (scrollingView != null) scrollingView.y else 0.0f
        // For example, footer 100, sheet visible 300, scrolling view at y 250 gives 100 - 50 = 50
        // px down; it never goes below 0.
        val translation = footerView.height - (visibleHeight - offset)
        if (translation >= 0.0f) {
            footerView.translationY = translation
            return
        }
        footerView.translationY = 0.0f
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Listeners get true when this hide will not navigate back.
            for (listener in fragment.hiddenListeners) {
                listener.onDrawerHidden(!fragment.navigateBackOnHide)
            }
            if (fragment.navigateBackOnHide) {
                val destinationId = fragment.returnDestinationId
                if (destinationId != 0) {
                    val navigation = fragment.navigation
                    if (navigation != null) {
                        navigation.controller.navigate(navigation.getGraph().findNode(destinationId), null)
                    }
                }
            }
            dimView.visibility = View.GONE
            // This is reset after every hide, so a false value applies to one hide only.
            fragment.navigateBackOnHide = true
        } else {
            val lastState = fragment.lastDrawerState
            // Shown listeners fire only on the first state or when leaving hidden, not between
            // visible states.
            if (lastState == null || lastState == BottomSheetBehavior.STATE_HIDDEN) {
                for (listener in fragment.shownListeners) {
                    listener.onDrawerShown()
                }
                val behavior = fragment.behavior
                if (behavior != null) {
                    behavior.r(fragment.drawerCallback)
                }
            }
        }
        // Only settled states reach here; dragging and settling are skipped.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            fragment.pendingAction = null
            val stateListener = fragment.stateListener
            if (stateListener != null) {
                fragment.onDrawerSettled()
                val activity = stateListener.activity
                val mainMapBehavior = activity.getMainMapBehavior()
                val mapFragment = activity.mapFragment
                if (mapFragment != null && mainMapBehavior != null && mainMapBehavior === mapFragment.currentBehavior) {
                    val lastPoint = activity.locationController.lastPoint
                    var center: Point? = mainMapBehavior.mapboxMap.cameraState.toCameraOptions(null).center
                    val drawerFragment = activity.getDrawerFragment()
                    val insets = if (drawerFragment != null) drawerFragment.getCoveredInsets() else DrawerInsets(0, 0)
                    // Recenter on the last point when the drawer would cover it
                    val recenter: Boolean
                    if (lastPoint != null) {
                        val coordinate = activity.mapView.getMapboxMap().pixelForCoordinate(lastPoint)
                        val margin = activity.resources
                            .getDimensionPixelSize(R.dimen.tap_drawer_top_recenter_margin).toDouble()
                        // For example, margin 40, point x 100, left inset 80: max(0, 60) = 60 <
                        // 80, so the map recenters.
                        if (insets.left > max(0.0, coordinate.x - margin) ||
                            insets.bottom > max(0.0, activity.mapView.height - coordinate.y - margin)
                        ) {
                            center = lastPoint
                            recenter = true
                        } else {
                            recenter = false
                        }
                    } else {
                        // With no last point the current center is flown to again, and follow mode
                        // is kept.
                        recenter = true
                    }
                    if (recenter) {
                        val unchanged = center == mainMapBehavior.mapboxMap.cameraState.toCameraOptions(null).center
                        val zoom = mainMapBehavior.getZoomLevel()
                        // Follow mode is cancelled only when the center actually moves.
                        if (!unchanged) {
                            mainMapBehavior.cancelFollowMode()
                        }
                        mainMapBehavior.flyTo(
                            mainMapBehavior.cameraOptionsBuilder().center(center).zoom(zoom).build(),
                            300L,
                            false,
                            null
                        )
                    }
                }
            }
            val nestedScrolling = newState == BottomSheetBehavior.STATE_EXPANDED
            val scrollingView = fragment.scrollingView
            // Nested scrolling is on only when expanded, and layout is requested only on a change
            // or when no view exists.
            if (scrollingView == null || scrollingView.isNestedScrollingEnabled != nestedScrolling) {
                fragment.scrollingView?.isNestedScrollingEnabled = nestedScrolling
                fragment.scrollingView?.requestLayout()
            }
        }
        // This is recorded for every state, including unsettled ones, so the shown check above
        // sees the true previous state.
        fragment.lastDrawerState = newState
    }
}
