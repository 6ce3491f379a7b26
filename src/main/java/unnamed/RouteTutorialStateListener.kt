package unnamed

import android.view.View

import com.dalsatix.tutorials.RouteTutorialController

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Kind names the route tutorial step: 0 save route, 1 drawer tap, 2 routing mode, 3 snap mode.
 * Pressing the focal records the step as done; dismissing shows the quit dialog.
 */
class RouteTutorialStateListener(@JvmField val controller: RouteTutorialController, @JvmField val view: View, @JvmField val kind: Int) : MaterialTapTargetPrompt.PromptStateChangeListener {

    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
        when (state) {
            MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> controller.tutorialProgress = when (kind) {
                0 -> RouteTutorialController.RouteTutorialPrompt.SAVE_ROUTE_PROMPT
                1 -> RouteTutorialController.RouteTutorialPrompt.DRAWER_TAP_PROMPT
                2 -> RouteTutorialController.RouteTutorialPrompt.TAP_ROUTING_MODE_PROMPT
                else -> RouteTutorialController.RouteTutorialPrompt.TAP_SNAP_MODE_PROMPT
            }
            MaterialTapTargetPrompt.STATE_DISMISSED -> controller.showQuitDialog(view)
        }
    }
}
