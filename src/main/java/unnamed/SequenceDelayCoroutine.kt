package unnamed

import kotlinx.coroutines.delay
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence

// Shows a tutorial prompt sequence once the given delay has passed.
internal class SequenceDelayCoroutine(
    private val delayMillis: Long,
    private val sequence: MaterialTapTargetSequence,
) {
    suspend fun run() {
        delay(delayMillis)
        sequence.show()
    }
}
