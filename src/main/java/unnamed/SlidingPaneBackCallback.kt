package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.slidingpanelayout.widget.SlidingPaneLayout

/** Closes the sliding pane on back press; enabled only while the pane is open. */
class SlidingPaneBackCallback(private val slidingPaneLayout: SlidingPaneLayout) : OnBackPressedCallback(true), SlidingPaneLayout.PanelSlideListener {
    /**
     * Starts enabled, so a back press before any slide event still calls closePane. Later opens
     * and closes keep the enabled state in step.
     */
    init {
        slidingPaneLayout.addPanelSlideListener(this)
    }

    override fun handleOnBackPressed() {
        slidingPaneLayout.closePane()
    }

    override fun onPanelClosed(panel: View) {
        this.isEnabled = false
    }

    override fun onPanelOpened(panel: View) {
        this.isEnabled = true
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {
    }
}
