/*
 * Function that continues the track tutorial on a main-map behavior, passing the prompts in a
 * fixed order: view location, stat bar, then finish recording, along with false as the second
 * argument.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.tutorials.TrackTutorialController

object TrackTutorialLambda : (MainMapBehavior) -> Unit {
    override fun invoke(controller: MainMapBehavior) {
        val prompts = arrayListOf(
            TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT,
            TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT,
            TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT,
        )
        controller.continueToFinishTrackTutorial(prompts, false)
    }
}
