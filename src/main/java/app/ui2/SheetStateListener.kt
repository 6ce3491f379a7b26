package app.ui2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalsatix.activities.BottomSheetDrawerFragment

/**
 * Keeps the footer in step with the drawer's movement and tells the drawer's offset, state and
 * open listeners about it.
 */
class SheetStateListener(val fragment: BottomSheetDrawerFragment, val dimView: View) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        placeFooter(bottomSheet)
        // The offsets the drawer reports change while it moves, so offset listeners recompute.
        val showing = fragment.isDrawerShowing()
        for (listener in fragment.offsetListeners) {
            listener.onResult(showing)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dimView.visibility = View.GONE
        }
        // Read before it is written: open listeners hear only the drawer's first state or its
        // leaving hidden, not moves between shown states (dragging, settling).
        val lastState = fragment.lastDrawerState
        // This is recorded for every state, including unsettled ones, so the drawer sees the true
        // previous state.
        fragment.lastDrawerState = newState
        if (newState != BottomSheetBehavior.STATE_HIDDEN && (lastState == null || lastState == BottomSheetBehavior.STATE_HIDDEN)) {
            for (listener in fragment.openListeners) {
                listener.onStateChanged(newState)
            }
        }
        for (listener in fragment.stateListeners) {
            listener.onStateChanged(newState)
        }
        // Settled states change the covered area too.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // A drawer can settle without sliding: a drawer that a swipe can't hide (the save drawer) is laid out at
            // the top while still hidden when it is shown again, and where the expanded offset is 0 (a landscape
            // phone) it then expands without moving, so the footer would keep the place the last hide slid it to.
            placeFooter(bottomSheet)
            val showing = fragment.isDrawerShowing()
            for (listener in fragment.offsetListeners) {
                listener.onResult(showing)
            }
        }
    }

    // Keeps the footer attached to the top edge of the sliding drawer
    private fun placeFooter(bottomSheet: View) {
        val footerView = fragment.footerLayout
        if (footerView != null) {
            val visibleHeight = bottomSheet.height - bottomSheet.top
            // For example, footer 100 and sheet visible 60 gives 40 px down; it never goes below 0.
            val translation = (footerView.height - visibleHeight).toFloat()
            footerView.translationY = if (translation >= 0.0f) translation else 0.0f
        }
    }
}
