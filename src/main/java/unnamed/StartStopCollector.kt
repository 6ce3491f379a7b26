/*
 * Turns a subscriber count n into sharing commands: START when n is positive, otherwise stop
 * commands after delays.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartStopCollector(val sharingTimeouts: SharingTimeouts) :
    suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<SharingCommand>, n: Int) {
        if (n > 0) {
            flowCollector.emit(SharingCommand.START)
        } else {
            delay(sharingTimeouts.startTimeoutMillis)
            // With a stop timeout of 0, the plain STOP and its wait are skipped, so the reset
            // follows the first delay directly.
            if (sharingTimeouts.stopTimeoutMillis > 0) {
                flowCollector.emit(SharingCommand.STOP)
                delay(sharingTimeouts.stopTimeoutMillis)
            }
            flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
