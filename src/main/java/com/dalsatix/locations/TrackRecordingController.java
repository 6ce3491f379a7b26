/*
 * Keeps one shared handle on the track recording service. It turns start, pause, resume, restart
 * and stop requests into direct calls on the bound service or, when none is bound yet, into a
 * request flag plus a bind. Whether the service is usable is judged only by recordingService being
 * non-null, which each recording command checks first. Track ids come in through recordTrack or
 * restartTrack, are kept in trackId and in shared preferences, and are handed to the service with
 * the current GPS location. Most calls into the service are wrapped, so an exception is logged and
 * a default of -1, false or new statistics is returned.
 */
package com.dalsatix.locations;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.services.TrackUpdateListener;
import com.dalsatix.services.util.ServiceConnectionListener;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.stats.TripStatistics;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import ly.iterative.itly.Itly;

import org.slf4j.Logger;

import unnamed.MapPacksOpenedEvent;
import unnamed.TrackRecordingServiceConnection;

/**
 * Helper class for binding to the {@link TrackRecordingService} and sending commands to the service.
 */
@Singleton
public class TrackRecordingController {

    @Inject public AnalyticsController analyticsController;
    @Inject public SettingsKeys settingsKeys;
    @Inject public LocationPermissionManager locationPermissionManager;

    public long pendingTrackId = -1;
    /**
     * Local paused state, which isPaused reports only while no service is bound. pauseRecording
     * sets it to true before binding, and startRecording and restartTrack clear it.
     */
    public boolean paused = false;
    /**
     * Id of the track this controller is driving, where -1 means none. recordTrack and
     * restartTrack set it, startRecording passes it to the service, and stopRecording resets it to
     * -1 after ending the track.
     */
    public long trackId = -1;
    /**
     * restartRequested, resumeRequested, startRequested and stopRequested are raised when a
     * command arrives before the service is bound, each just before bindRecordingService. Nothing
     * in this class reads them back.
     */
    public boolean restartRequested = false;
    public boolean resumeRequested = false;
    /**
     * Filled by registerConnectionListener and emptied by unregisterConnectionListener. It is a
     * plain ArrayList, so the same listener can be added twice and remove drops only one
     * occurrence.
     */
    public final ArrayList<ServiceConnectionListener> connectionListeners =
            new ArrayList<ServiceConnectionListener>();

    public boolean recordingPending = false;
    public boolean startRequested = false;
    public boolean stopRequested = false;

    /**
     * Non-null means a service is bound and usable. No method here assigns a non-null value, and
     * stopRecording sets it back to null.
     */
    public TrackRecordingService recordingService;
    /**
     * Built with a reference to this controller. The same object is passed to bindService and
     * unbindService, which Android requires in order to match an unbind to its bind.
     */
    public final TrackRecordingServiceConnection serviceConnection = new TrackRecordingServiceConnection(this);
    public static final Logger logger = LogUtil.getLogger(TrackRecordingController.class);

    @Inject
    public TrackRecordingController() {}

    public final boolean isServiceConnected() {
        return recordingService != null;
    }

    /**
     * Stores the id under the recording-track key with apply(), which writes asynchronously. The
     * value is stored even when it is not positive, because the check after it only logs. For
     * example, trackId 0 is saved and an error with a stack trace is logged.
     */
    public final void persistRecordingTrack(long trackId) {
        SharedPreferences sharedPreferences =
                MapApplication.getInstance().getSettingsController().getSharedPreferences();

        SharedPreferences.Editor prefEditor = sharedPreferences.edit();
        prefEditor.putLong(settingsKeys.KEY_RECORDING_TRACK(), trackId);
        prefEditor.apply();

        if (trackId <= 0) {
            try {
                // Throwing and catching at once lets the logger print a stack trace that shows the
                // caller, without interrupting that caller.
                throw new RuntimeException("setRecordingTrack: recording_track_key is invalid.. " + trackId);
            } catch (Exception e) {
                logger.error("",e);
            }
        }
    }

    /**
     * Only -1 is logged here. Other values, including 0, are accepted silently.
     */
    public final void setTrackId(long id) {
        trackId = id;

        if (id == -1) {
            try {
                throw new RuntimeException("trackId... -1");
            } catch (Exception e) {
                logger.error("", e);
            }
        }
    }

    /**
     * Returns without binding when fine location permission is missing, so any request flag the
     * caller just set stays set while nothing starts. Otherwise the service is started as a
     * foreground service and then bound. A started service keeps running until stopService, which
     * stopRecording calls, rather than living only as long as the binding. BIND_AUTO_CREATE
     * creates the service if needed.
     */
    public final void bindRecordingService() {
        if (!locationPermissionManager.hasFinePermissions()) {
            logger.error("Cannot bind TrackRecordingService without permission");
            return;
        }
        Context ctx = MapApplication.getInstance().getBaseContext();
        Intent bindIntent = new Intent(ctx, TrackRecordingService.class);
        bindIntent.setAction(TrackRecordingService.ACTION_TRACK_RECORDING);
        ContextCompat.startForegroundService(ctx, bindIntent);

        ctx.bindService(bindIntent, serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns -1 when no service is bound or when the service call throws.
     */
    public long getRecordingTrackId() {
        if (recordingService != null) {
            try {
                return recordingService.getRecordingTrackId();
            } catch (Exception e) {
                logger.error("TrackRecordingController: Remote exception.", e);
            }
        }
        return -1L;
    }

    /**
     * Returns the service's statistics only when a service is bound and its recording track id is
     * positive. Otherwise, or if either call throws, it returns a new TripStatistics.
     */
    public TripStatistics getStats() {
        if (isServiceConnected()) {
            try {
                if (recordingService.getRecordingTrackId() > 0) {
                    return recordingService.getTripStatistics();
                }
            } catch (Exception e) {
                logger.error("Unable to get stats.", e);
            }
        }
        return new TripStatistics();
    }

    public TrackRecordingService getTrackRecordingService() {
        return recordingService;
    }

    /**
     * Asks the bound service, and falls back to the local paused flag only when none is bound.
     * Unlike the other queries, it does not catch exceptions from the service.
     */
    public boolean isPaused() {
        if (recordingService == null) {
            return paused;
        }
        return recordingService.isPaused();
    }

    /**
     * Returns false both when no service is bound and when the call throws. So false does not
     * prove that a running service has stopped recording.
     */
    public boolean isRecording() {
        if (recordingService != null) {
            try {
                return recordingService.isRecording();
            } catch (Exception e) {
                logger.error("TrackRecordingController: Remote exception.", e);
            }
        }
        return false;
    }

    /**
     * When no service is bound, the pause is recorded locally and a bind is started, and isPaused
     * reports the flag until a service is connected.
     */
    public void pauseRecording() {
        if (!isServiceConnected()) {
            paused = true;
            bindRecordingService();
        } else {
            try {
                recordingService.pauseCurrentTrack();
            } catch (Exception e) {
                logger.error("Unable to stop recording.", e);
            }
        }
    }

    /**
     * setTrackId must run first because startRecording hands the trackId field to the service. The
     * id is also saved to preferences before the start is attempted.
     */
    public void recordTrack(long trackId) {
        setTrackId(trackId);
        persistRecordingTrack(trackId);
        startRecording();
    }

    /**
     * Calls onServiceConnected on the new listener straight away, whether or not a service is
     * currently bound.
     */
    public void registerConnectionListener(ServiceConnectionListener listener) {
        connectionListeners.add(listener);
        listener.onServiceConnected();
    }

    /**
     * Ignored when no service is bound, and the listener is not queued for a later connection.
     */
    public void registerListener(TrackUpdateListener listener) {
        if (isServiceConnected()) recordingService.registerListener(listener);
    }

    /**
     * Requires fine location permission; without it nothing is stored or started and only an error
     * is logged. With permission, the id is set and saved first. It is then passed to the bound
     * service with the current location, or recorded as a restart request before binding.
     */
    public void restartTrack(long trackId) {
        if (locationPermissionManager.hasFinePermissions()) {
            setTrackId(trackId);
            persistRecordingTrack(trackId);

            if (!isServiceConnected()) {
                restartRequested = true;
                paused = false;
                bindRecordingService();
            } else {
                try {
                    // this.trackId equals the trackId argument here, because setTrackId has just
                    // assigned it.
                    recordingService.restartTrack(this.trackId,
                            MapApplication.getInstance().getGpsProvider().getLocation());
                } catch (Exception e) {
                    logger.error("Unable to restart system-killed recording.", e);
                }
            }
        } else {
            logger.error("Unable to restart track recording service, lost permissions");
        }
    }

    /**
     * When a service is bound, it resumes with the current GPS location. Otherwise it sets
     * resumeRequested and binds, leaving the paused flag untouched.
     */
    public void resumeRecording() {
        if (!isServiceConnected()) {
            resumeRequested = true;
            bindRecordingService();
        } else {
            try {
                recordingService.resumeCurrentTrack(MapApplication.getInstance().getGpsProvider().getLocation());
            } catch (Exception e) {
                logger.error("Unable to resume paused recording.", e);
            }
        }
    }

    /**
     * The analytics event is sent on every call, before the connection check and whatever its
     * result.
     */
    public void startRecording() {
        analyticsController.track(new MapPacksOpenedEvent(Itly.INSTANCE, 2));

        if (!isServiceConnected()) {
            startRequested = true;
            paused = false;
            bindRecordingService();
        } else {
            try {
                // Uses the trackId field, so a call that does not follow recordTrack or
                // restartTrack passes whatever id is left, which is -1 after stopRecording.
                recordingService.recordTrack(trackId,
                        MapApplication.getInstance().getGpsProvider().getLocation());
            } catch (Exception e) {
                logger.error("Unable to start recording.", e);
            }
        }
    }

    /**
     * If no service is bound, only stopRequested is set and a bind is started, and nothing is
     * ended yet. When a service is bound, the track is ended, trackId is reset to -1, and the
     * service is unbound and stopped.
     */
    public void stopRecording(String endLocationDescription) {
        if (!isServiceConnected()) {
            stopRequested = true;
            bindRecordingService();
        } else {
            try {
                recordingService.endCurrentTrack();
            } catch (Exception e) {
                logger.error("Unable to stop recording.", e);
            }

            // Reset even when endCurrentTrack threw.
            trackId = -1;

            try {
                Context ctx = MapApplication.getInstance().getBaseContext();
                // unbindService throws IllegalArgumentException when this connection is not bound,
                // and the catch below swallows it. In that case stopService on the following lines
                // is skipped as well.
                ctx.unbindService(serviceConnection);
                Intent recordingIntent = new Intent(ctx, TrackRecordingService.class);
                recordingIntent.setAction(TrackRecordingService.ACTION_TRACK_RECORDING);
                ctx.stopService(recordingIntent);
            } catch (IllegalArgumentException e) {
                //service was not running
            }
            // Cleared after unbinding, so isServiceConnected reports false from here on.
            recordingService = null;
        }
    }

    public void unregisterConnectionListener(ServiceConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void unregisterListener(TrackUpdateListener listener) {
        if (isServiceConnected()) recordingService.unregisterListener(listener);
    }
}
