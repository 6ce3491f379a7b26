/*
 * Waits 300 ms, then shows the tap target prompt; a null prompt makes the call only a delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

internal suspend fun CoroutineScope.showTapTargetPrompt(tapTargetPrompt: MaterialTapTargetPrompt?) {
    delay(300)
    tapTargetPrompt?.show()
}
