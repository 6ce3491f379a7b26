/*
 * Reacts to the recording service binding by storing the service on the controller and then
 * carrying out the controller's pending request flags. The flags are checked in a fixed order,
 * start, stop, pause, restart, resume, and only the first set one is handled; with none set, a
 * recording already running is adopted. Listeners on the controller are told about connect and
 * disconnect after the controller's state is updated.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.services.util.ServiceConnectionListener;


public final class TrackRecordingServiceConnection implements ServiceConnection {
   public final TrackRecordingController controller;

   public TrackRecordingServiceConnection(TrackRecordingController controller) {
      this.controller = controller;
   }

   public final void onServiceConnected(ComponentName name, IBinder binder) {
      // The binder must be the service's LocalBinder; any other binder throws ClassCastException.
      this.controller.recordingService = ((TrackRecordingService.LocalBinder)binder).getService();
      if (this.controller.startRequested) {
         // The flag is cleared before the call, so a start that throws is logged and not tried
         // again on the next connection.
         this.controller.startRequested = false;

         try {
            this.controller.recordingService.recordTrack(this.controller.trackId, MapApplication.getInstance().getGpsProvider().getLocation());
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to start recording.", e);
         }
      } else if (this.controller.stopRequested) {
         try {
            // Before stopping, the controller takes over and persists the track id the service is
            // recording.
            this.controller.setTrackId(this.controller.recordingService.getRecordingTrackId());
            this.controller.persistRecordingTrack(this.controller.trackId);
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to read current track.", e);
         }

         this.controller.stopRequested = false;
         this.controller.stopRecording("onServiceConnected");
         // A queued recording starts only if pendingTrackId is not -1, which is reset after;
         // recordingPending is cleared either way, so a queue with -1 is dropped.
         if (this.controller.recordingPending) {
            if (this.controller.pendingTrackId != -1L) {
               this.controller.setTrackId(this.controller.pendingTrackId);
               this.controller.persistRecordingTrack(this.controller.pendingTrackId);
               this.controller.startRecording();
               this.controller.pendingTrackId = -1L;
            }
         }
         this.controller.recordingPending = false;
      } else if (this.controller.paused) {
         try {
            this.controller.recordingService.pauseCurrentTrack();
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to pause track.", e);
         } finally {
            // Unlike the other flags, paused is cleared after the call, in finally, so it ends
            // false even when pausing throws.
            this.controller.paused = false;
         }
      } else if (this.controller.restartRequested) {
         this.controller.restartRequested = false;

         try {
            this.controller.recordingService.restartTrack(this.controller.trackId, MapApplication.getInstance().getGpsProvider().getLocation());
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to restart track.", e);
         }
      } else if (this.controller.resumeRequested) {
         this.controller.resumeRequested = false;

         try {
            this.controller.recordingService.resumeCurrentTrack(MapApplication.getInstance().getGpsProvider().getLocation());
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to resume track.", e);
         }
      } else {
         try {
            // With no request pending, a recording the service is already running becomes the
            // controller's current track.
            if (this.controller.recordingService.isRecording()) {
               this.controller.setTrackId(this.controller.recordingService.getRecordingTrackId());
               this.controller.persistRecordingTrack(this.controller.trackId);
            }
         } catch (Exception e) {
            TrackRecordingController.logger.warn("Unable to read current track.", e);
         }
      }

      for (ServiceConnectionListener listener : this.controller.connectionListeners) {
         listener.onServiceConnected();
      }

   }

   public final void onServiceDisconnected(ComponentName name) {
      this.controller.recordingService = null;
      for (ServiceConnectionListener listener : this.controller.connectionListeners) {
         listener.onServiceDisconnected();
      }
   }
}
