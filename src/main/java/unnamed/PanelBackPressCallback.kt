/*
 * Lets back presses close a preference header fragment's sliding pane by following the pane's open
 * and close events.
 */
package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.preference.PreferenceHeaderFragmentCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout

// Back press closes the sliding pane; enabled only while the pane is open
class PanelBackPressCallback(val caller: PreferenceHeaderFragmentCompat) : OnBackPressedCallback(true), SlidingPaneLayout.PanelSlideListener {

    /**
     * The callback starts enabled from its constructor, so it intercepts back even while the pane
     * is closed until the first close event.
     */
    init {
        caller.slidingPaneLayout.addPanelSlideListener(this)
    }

    override fun handleOnBackPressed() {
        caller.slidingPaneLayout.closePane()
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {}

    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }
}
