package unnamed

import android.view.View
import android.widget.FrameLayout

import com.dalsatix.tutorials.RouteTutorialController

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Argument order picks the mode: (view, frame) gives mode 0 and (frame, view) gives mode 1.
 */
class RouteTutorialPromptListener : MaterialTapTargetPrompt.PromptStateChangeListener {
	@JvmField val mode: Int
	@JvmField val controller: RouteTutorialController
	@JvmField val frame: FrameLayout
	@JvmField val view: View

	constructor(controller: RouteTutorialController, view: View, frame: FrameLayout) {
		this.mode = 0
		this.controller = controller
		this.view = view
		this.frame = frame
	}

	constructor(controller: RouteTutorialController, frame: FrameLayout, view: View) {
		this.mode = 1
		this.controller = controller
		this.frame = frame
		this.view = view
	}

	// i is the prompt state code reported by MaterialTapTargetPrompt
	override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, i: Int) {
		// STATE_DISMISSED shows the quit dialog in both modes. Mode 0 moves to TAP_MAP_END_PROMPT on
		// STATE_FINISHING. Mode 1 moves to TAP_MAP_START_PROMPT on STATE_FOCAL_PRESSED. Both then
		// hide the frame.
		when (this.mode) {
			0 -> {
				if (i != MaterialTapTargetPrompt.STATE_DISMISSED) {
					if (i == MaterialTapTargetPrompt.STATE_FINISHING) {
						controller.tutorialProgress = RouteTutorialController.RouteTutorialPrompt.TAP_MAP_END_PROMPT
						frame.setVisibility(View.GONE)
					}
				} else {
					controller.showQuitDialog(this.view, this.frame)
				}
			}

			else -> if (i != MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
				if (i == MaterialTapTargetPrompt.STATE_DISMISSED) {
					controller.showQuitDialog(this.view, this.frame)
				}
			} else {
				controller.tutorialProgress = RouteTutorialController.RouteTutorialPrompt.TAP_MAP_START_PROMPT
				frame.setVisibility(View.GONE)
			}
		}
	}
}
