/*
 * Reacts to state changes of a MaterialTapTargetPrompt in the route tutorial. It either moves
 * RouteTutorialController's progress to the change-mode prompt or ends the tutorial.
 */
package unnamed

import com.dalsatix.tutorials.RouteTutorialController
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Kind 0 advances progress on STATE_DISMISSING. Any other kind finishes the tutorial on
 * STATE_FOCAL_PRESSED or STATE_DISMISSED.
 */
class TutorialPromptStateListener(@JvmField val controller: RouteTutorialController, @JvmField val kind: Int) : MaterialTapTargetPrompt.PromptStateChangeListener {

    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {

        when (kind) {
            0 -> {
                // Every other state, STATE_DISMISSED included, leaves progress unchanged for kind
                // 0.
                if (state == MaterialTapTargetPrompt.STATE_DISMISSING) {
                    controller.tutorialProgress = RouteTutorialController.RouteTutorialPrompt.CHANGE_MODE_PROMPT
                }
            }
            else -> {
                // STATE_DISMISSING and all remaining states are ignored for these kinds.
                if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                    controller.finishTutorial()
                }
            }
        }
    }
}
