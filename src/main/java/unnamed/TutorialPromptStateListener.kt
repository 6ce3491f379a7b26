package unnamed

import com.dalsatix.tutorials.RouteTutorialController
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Kind 0 advances progress on state 5. Any other kind finishes the tutorial on state 3 or 6.
 */
class TutorialPromptStateListener(@JvmField val controller: RouteTutorialController, @JvmField val kind: Int) : MaterialTapTargetPrompt.PromptStateChangeListener {

    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {

        when (kind) {
            0 -> {
                if (state == 5) {
                    controller.tutorialProgress = RouteTutorialController.RouteTutorialPrompt.CHANGE_MODE_PROMPT
                }
            }
            else -> {
                if (state == 3 || state == 6) {
                    controller.finishTutorial()
                }
            }
        }
    }
}
