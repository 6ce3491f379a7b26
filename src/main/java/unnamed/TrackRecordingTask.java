/*
 * Runnable with two behaviors chosen by kind. Kind 0 checks the service and, while recording is
 * STARTED, posts a kind-1 task to the service's handler. Any other kind removes the location
 * listener and registers it again.
 */
package unnamed;

import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.services.TrackRecordingState;

public final class TrackRecordingTask implements Runnable {
    public final int kind;

    public final TrackRecordingService service;

    public TrackRecordingTask(TrackRecordingService trackRecordingService, int kind) {
        this.kind = kind;
        this.service = trackRecordingService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TrackRecordingService trackRecordingService = this.service;
        switch (kind) {
            case 0:
                // A missing onCreate is only logged, and the state check still runs.
                if (!trackRecordingService.created) {
                    TrackRecordingService.logger.error("TimerTask: TrackRecordingService is running, but onCreate not called.");
                }
                if (trackRecordingService.state == TrackRecordingState.STARTED) {
                    // Posting moves the re-registration onto the handler's thread instead of
                    // running it on the caller's thread.
                    trackRecordingService.handler.post(new TrackRecordingTask(trackRecordingService, 1));
                    return;
                } else {
                    TrackRecordingService.logger.error("TimerTask: Track recording service is paused.");
                    return;
                }
            default:
                TrackRecordingService.logger.getClass();
                // The listener is removed before it is added back, so location updates restart
                // with one new registration.
                trackRecordingService.unregisterLocationListener();
                trackRecordingService.registerLocationListener();
                return;
        }
    }
}
