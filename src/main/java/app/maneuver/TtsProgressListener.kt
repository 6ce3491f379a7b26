/*
 * Releases the routing service's audio focus when an utterance finishes: it abandons any stored
 * request and clears it. Start and error events are ignored.
 */
package app.maneuver

import android.speech.tts.UtteranceProgressListener
import com.dalsatix.routing.TurnByTurnRoutingService

class TtsProgressListener(
    private val service: TurnByTurnRoutingService
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        service.audioFocusRequest?.let {
            service.audioManager?.abandonAudioFocusRequest(it)
        }
        service.audioFocusRequest = null
    }

    override fun onError(utteranceId: String?) {
    }

}
