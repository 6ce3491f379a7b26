/*
 * Reacts to tap-target prompt state changes for one step of the tracks tutorial, with index
 * selecting the step. The first two steps clear the controller's promptRef, then either set
 * tutorialProgress to a later prompt or end the tutorial. The later steps report an analytics
 * event when their prompt is revealed, then advance or finish. Each step ignores any state it does
 * not list.
 */
package unnamed

import com.dalsatix.tutorials.TrackTutorialController
import ly.iterative.itly.Itly
import ly.iterative.itly.ShowTracksTutorialFinishStep
import ly.iterative.itly.ShowTracksTutorialStatBarStep
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

class TutorialPromptListener(val controller: TrackTutorialController, val index: Int) :
    MaterialTapTargetPrompt.PromptStateChangeListener {
    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
        // Index 0 and 1 are the opening steps and 2 is the stat bar step. Any other index falls
        // through to else and acts as the final step, so index 5 behaves like 3.
        when (index) {
            0 ->
                when (state) {
                    // Dismissing the first prompt ends the whole tutorial. Pressing its focal
                    // target instead moves on to BEGIN_RECORDING_PROMPT. In both cases promptRef
                    // is cleared first.
                    MaterialTapTargetPrompt.STATE_DISMISSING -> {
                        controller.promptRef.clear()
                        controller.finishTutorial()
                    }
                    MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> {
                        controller.promptRef.clear()
                        controller.tutorialProgress =
                            TrackTutorialController.TrackTutorialPrompt.BEGIN_RECORDING_PROMPT
                    }
                }

            1 ->
                when (state) {
                    // Step 1 reacts only to dismissal, which advances to SELECT_ACTIVITY_PROMPT;
                    // pressing its focal target does nothing here.
                    MaterialTapTargetPrompt.STATE_DISMISSING -> {
                        controller.promptRef.clear()
                        controller.tutorialProgress =
                            TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT
                    }
                }
            // Steps 2 and later log an analytics event on STATE_REVEALED and act on either
            // STATE_FINISHED or STATE_DISMISSED, without clearing promptRef.
            2 ->
                when (state) {
                    // The event takes the carrier, cellular, online and recording flags from the
                    // controller's globalMobilePropertyGroup as they are at the moment of reveal.
                    MaterialTapTargetPrompt.STATE_REVEALED -> {
                        Itly.showTracksTutorialStatBarStep(
                            carrier = controller.globalMobilePropertyGroup.carrier,
                            cellular = controller.globalMobilePropertyGroup.isCellular,
                            inTrackRecordingMode = controller.globalMobilePropertyGroup.isRecording,
                            online = controller.globalMobilePropertyGroup.isOnline,
                            tutorial = ShowTracksTutorialStatBarStep.Tutorial.TRACKS_1_0,
                        )
                    }
                    // Finishing and dismissing are handled alike, so either one moves progress to
                    // STAT_BAR_PROMPT.
                    MaterialTapTargetPrompt.STATE_FINISHED,
                    MaterialTapTargetPrompt.STATE_DISMISSED -> {
                        controller.tutorialProgress =
                            TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT
                    }
                }
            else ->
                when (state) {
                    // The final step reports a different event from step 2, built from the same
                    // property group fields.
                    MaterialTapTargetPrompt.STATE_REVEALED -> {
                        Itly.showTracksTutorialFinishStep(
                            carrier = controller.globalMobilePropertyGroup.carrier,
                            cellular = controller.globalMobilePropertyGroup.isCellular,
                            inTrackRecordingMode = controller.globalMobilePropertyGroup.isRecording,
                            online = controller.globalMobilePropertyGroup.isOnline,
                            tutorial = ShowTracksTutorialFinishStep.Tutorial.TRACKS_1_0,
                        )
                    }
                    MaterialTapTargetPrompt.STATE_FINISHED,
                    MaterialTapTargetPrompt.STATE_DISMISSED -> {
                        // Reaching the final step by finishing or dismissing it ends the tutorial.
                        controller.finishTutorial()
                    }
                }
        }
    }
}
