/*
 * Releases audio focus once a spoken utterance finishes, abandoning the service's stored focus
 * request.
 */
package unnamed

import android.speech.tts.TextToSpeech

import com.dalsatix.routing.TurnByTurnRoutingService

class AudioFocusReleaseListener(
    private val service: TurnByTurnRoutingService,
) : TextToSpeech.OnUtteranceCompletedListener {
    override fun onUtteranceCompleted(utteranceId: String?) {
        service.audioFocusRequest?.let { service.audioManager?.abandonAudioFocusRequest(it) }
        // Cleared even when no audio manager exists, so the request never outlives the utterance.
        service.audioFocusRequest = null
    }
}
