/*
 * Shows a tutorial prompt after a 200 ms delay.
 */
package unnamed

import com.dalsatix.tutorials.TrackTutorialController
import kotlinx.coroutines.delay
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

internal class DelayedPromptShower(
    private val prompt: MaterialTapTargetPrompt?,
    private val controller: TrackTutorialController,
) {
    suspend fun show() {
        delay(200L)
        val p = prompt
        if (p != null) {
            // The prompt is shown only if the controller still holds it after the wait, so a
            // prompt that was replaced or cleared stays hidden.
            if (p == controller.promptRef.get()) {
                p.show()
            }
        }
    }
}
