/*
 * Runs as a foreground Android service that records GPS fixes into a stored track, moving between
 * the STOPPED, STARTED and PAUSED states. Each fix that onLocationChanged accepts goes into an
 * in-memory LocationBuffer and the running statistics builder. When the buffer fills,
 * flushLocationBuffer simplifies the batch, writes it through the locations provider, reloads the
 * track statistics and writes them back. startRecording, pauseCurrentTrack, resumeCurrentTrack and
 * endCurrentTrack each change the state, persist it to settings, refresh the notification and
 * notify the registered TrackUpdateListeners. A partial wake lock held from onCreate until
 * onDestroy, a periodic task, and GPS and NMEA listeners keep recording going while the service
 * lives.
 */
package com.dalsatix.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.LocationBuffer;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TracksColumns;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.stats.TripStatistics;
import com.dalsatix.stats.TripStatisticsBuilder;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.Service_KtKt;
import com.dalsatix.util.Simplify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

import unnamed.GpsNmeaMessageListener;
import unnamed.RecordingPreferences;
import unnamed.TrackRecordingTask;

/**
 * The service is registered as its own LocationListener, so GPS fixes arrive directly in
 * onLocationChanged, and bound clients reach it through LocalBinder.
 */
public class TrackRecordingService extends Service implements LocationListener {

    /**
     * The same id names the channel created in onCreate and the channel used by buildNotification,
     * so the two always match.
     */
    public static final String notificationChannelId = TrackRecordingService.class.getSimpleName();
    public static final Logger logger = LogUtil.getLogger(TrackRecordingService.class);
    public static final String ACTION_TRACK_RECORDING = "com.dalsatix.gaiagps.android.TrackRecordingService";
    /**
     * This is the maximum age a location passed to startRecording or resumeCurrentTrack may have
     * and still be recorded at once: 10 * 1000 = 10,000 ms.
     */
    public static final long STOP_AFTER_MS = 10 * 1000L;

    public final LocalBinder binder = new LocalBinder();
    public final Handler handler = new Handler();
    public LocationsProviderUtils locationsProvider;
    public NotificationManager notificationManager;
    public GpsNmeaMessageListener nmeaListener = null;
    /**
     * Callbacks iterate over a copy of this list, so a listener that throws can be removed from it
     * without disturbing the loop in progress.
     */
    public final ArrayList<TrackUpdateListener> listeners = new ArrayList<>();
    public RecordingPreferences preferencesHelper;
    /**
     * This is the last fix that passed every check in onLocationChanged, and lastLocationTime is
     * the wall-clock time it was accepted; addFinalPoint uses both to build a closing point.
     */
    public Location lastLocation = null;
    public LocationBuffer locationBuffer;
    public PowerManager.WakeLock wakeLock;

    /**
     * When nonzero, this is subtracted from each fix's altitude in onLocationChanged; with the
     * default 0.0, altitudes pass through unchanged.
     */
    public double altitudeOffset;

    public long lastLocationTime;

    /**
     * These defaults match the ones onSharedPreferenceChanged falls back to. A fix whose reported
     * accuracy in metres exceeds minRequiredAccuracy is dropped.
     */
    public int minRecordingDistance = 5;
    public int minRequiredAccuracy = 65;

    public boolean created = false;
    /**
     * A value of -1 means no track is being recorded; startRecording sets the id and
     * endCurrentTrack resets it.
     */
    public long recordingTrackId = -1;
    public Track recordingTrack = null;

    /**
     * Two worker threads; onCreate schedules periodicTask on this scheduler and onDestroy shuts it
     * down.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    public TrackRecordingState state = TrackRecordingState.STOPPED;

    public TripStatistics tripStatistics;
    public TripStatisticsBuilder statisticsBuilder;

    public final TrackRecordingTask periodicTask = new TrackRecordingTask(this, 0);

    /**
     * Formats the longitude first, then the latitude, the fix time in ms and the provider, e.g.
     * "12.5, 41.9, 5000 (gps)". A null location gives an empty string, so log messages can always
     * concatenate the result.
     */
    public static String describeLocation(Location location) {
        if (location == null) {
            return "";
        }
        return location.getLongitude()
                + ", "
                + location.getLatitude()
                + ", "
                + location.getTime()
                + " ("
                + location.getProvider()
                + ")";
    }

    /**
     * Tapping the notification opens the app's main activity class. The text is
     * status_now_recording only in STARTED and status_paused_recording otherwise, STOPPED
     * included. The notification is ongoing and not auto-cancelled, so it stays while recording.
     */
    public final Notification buildNotification() {
        Intent notificationIntent =
                new Intent(this, MapApplication.getInstance().mainActivityClass());
        PendingIntent contentIntent =
                PendingIntent.getActivity(
                        this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, notificationChannelId)
                .setAutoCancel(false)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(
                        state == TrackRecordingState.STARTED
                                ? getString(R.string.status_now_recording)
                                : getString(R.string.status_paused_recording))
                .setContentIntent(contentIntent)
                .setSmallIcon(MapApplication.getInstance().notificationIcon())
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /**
     * Creates the partial wake lock once and reuses it, so repeated calls do not stack locks; it
     * is acquired without a timeout and stays held until onDestroy releases it. A missing power
     * manager, a null lock or a failed acquire is only logged, and runtime exceptions are caught
     * so the caller continues.
     */
    public void acquireWakeLock() {
        try {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

            if (pm == null) {
                logger.error("TrackRecordingService: Power manager not found!");
                return;
            }

            if (wakeLock == null) {
                if ((wakeLock =
                                pm.newWakeLock(
                                        PowerManager.PARTIAL_WAKE_LOCK,
                                        TrackRecordingServiceConstants.TAG))
                        == null) {
                    logger.error("TrackRecordingService: Could not create wake lock (null).");
                    return;
                }
            }

            if (!wakeLock.isHeld()) {
                wakeLock.acquire();

                if (!wakeLock.isHeld()) {
                    logger.error("TrackRecordingService: Could not acquire wake lock.");
                }
            }
        } catch (RuntimeException e) {
            logger.error("TrackRecordingService: Caught unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * Reloads the track, appends a closing point, flushes and clears any buffered fixes, and
     * writes the track back. Does nothing when the provider has no track for recordingTrackId.
     */
    public void addFinalPoint() {
        recordingTrack = locationsProvider.getTrack(recordingTrackId);
        if (recordingTrack != null) {
            if (lastLocation != null) {
                // The closing point is the last fix stamped as if it were received now: a fix
                // timed T that was accepted 4,000 ms ago is added with time T + 4,000, so the
                // track's time span reaches the moment of pausing or stopping.
                long elapsedTimeMillis = System.currentTimeMillis() - lastLocationTime;
                Location lastLocationOffset = new Location(lastLocation);
                lastLocationOffset.setTime(lastLocation.getTime() + elapsedTimeMillis);
                locationBuffer.add(lastLocationOffset);
            }
            if (locationBuffer.getLocationCount() > 0) {
                flushLocationBuffer();
                if (locationBuffer != null) {
                    locationBuffer.clearBuffer();
                }
            }

            locationsProvider.updateTrack(recordingTrack);
        }
    }

    /**
     * Caches the track and reloads it only when the cache is empty or belongs to another id;
     * returns null when the provider has no track for recordingTrackId.
     */
    public final Track getCurrentTrack() {
        if (recordingTrack == null || recordingTrack.getId() != recordingTrackId) {
            recordingTrack = locationsProvider.getTrack(recordingTrackId);
        }
        return recordingTrack;
    }

    /**
     * Simplifies the buffered fixes with RECORDING_SIMPLIFICATION_FACTOR before storing them, so
     * fewer points than were buffered may be written and sent to listeners. The buffer itself is
     * left as is for the caller to clear. An SQLiteException anywhere in the sequence is logged
     * and swallowed, and the remaining steps are skipped.
     */
    public final void flushLocationBuffer() {
        logger.debug("Flushing location buffer");
        try {
            List<Location> locations =
                    Simplify.simplifyTrackLocations(
                            TrackRecordingServiceConstants.RECORDING_SIMPLIFICATION_FACTOR,
                            locationBuffer.getLocations());

            // Holds the uri of the last insert. It stays null when simplification returns no
            // points, and then the statistics write below is skipped.
            Uri uri = null;
            for (Location location : locations) {
                uri = locationsProvider.insertTrackPoint(location, recordingTrackId);
            }

            ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
            for (TrackUpdateListener listener : listenerCopy) {
                try {
                    listener.pointsChanged(recordingTrackId, locations);
                } catch (Exception e) {
                    logger.error("Error updating listener", e);
                    listeners.remove(listener);
                }
            }

            // Recomputes the stored track's statistics and resets both tripStatistics and
            // statisticsBuilder from them, replacing whatever the builder had gathered fix by fix
            // since the last flush.
            Track track = getCurrentTrack();
            if (track != null) {
                track.updateTrackStats();
                TripStatistics builderStats = track.getStatistics();
                tripStatistics = new TripStatistics(builderStats);
                statisticsBuilder = new TripStatisticsBuilder(builderStats);

                if (uri != null) {
                    updateTrackStatistics(track, builderStats);
                }
            }
        } catch (SQLiteException e) {
            logger.warn("Caught SQLiteException: " + e.getMessage(), e);
        }
    }

    /**
     * Starts from a copy of the last loaded statistics (or empty statistics if there are none),
     * adds the separator location, then replays every buffered fix; a buffer of 3 fixes gives the
     * separator plus 3 addLocation calls on top of the stored totals. onLocationChanged calls this
     * when LocationBuffer.add returns false.
     */
    public final void rebuildTripStatistics() {
        if (tripStatistics != null) {
            statisticsBuilder = new TripStatisticsBuilder(new TripStatistics(tripStatistics));
            statisticsBuilder.addLocation(LocationsProviderUtils.getSEPARATOR());
        } else {
            statisticsBuilder = new TripStatisticsBuilder();
        }
        for (Location location : locationBuffer.getLocations()) {
            statisticsBuilder.addLocation(location);
        }
    }

    /**
     * A paused track already got its final point in pauseCurrentTrack, so only a STARTED track
     * gets one here. Afterwards the id, track, buffer and builder are all cleared, and the STOPPED
     * state makes onLocationChanged return before it touches them. Listeners receive -1 as the new
     * recording track id.
     */
    public void endCurrentTrack() {
        if (state == TrackRecordingState.STARTED) {
            addFinalPoint();
        }
        logger.debug("Recording stopped.");
        setRecordingState(TrackRecordingState.STOPPED);
        showNotification();
        recordingTrackId = -1;
        recordingTrack = null;
        locationBuffer = null;
        statisticsBuilder = null;
        ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
        for (TrackUpdateListener listener : listenerCopy) {
            try {
                listener.recordingTrackDidChange(-1);
            } catch (Exception e) {
                logger.error("Error updating listener", e);
                listeners.remove(listener);
            }
        }
        logger.debug("ended track");
    }

    /**
     * Asking for the id that is already being recorded returns it at once and keeps the current
     * buffer and statistics. Otherwise a new buffer is made and statistics are loaded from the
     * stored track. When insertSeparator is true and the track already has points, a separator
     * point is stored before any new fix.
     */
    public final long startRecording(long trackId, Location location, boolean insertSeparator) {

        if (recordingTrackId != -1 && trackId == recordingTrackId) {
            return recordingTrackId;
        } else {
            locationBuffer = new LocationBuffer(10);
            recordingTrackId = trackId;
            recordingTrack = locationsProvider.getTrack(recordingTrackId);
        }

        loadTrackStatistics();

        if (insertSeparator && recordingTrack != null && recordingTrack.getNumberOfPoints() > 0) {
            insertSeparator(recordingTrackId);
        }

        // The state must be STARTED before the optional location below reaches onLocationChanged,
        // which ignores fixes in any other state.
        setRecordingState(TrackRecordingState.STARTED);
        showNotification();
        registerLocationListener();
        if (recordingTrack != null)
            locationsProvider.updateTrack(recordingTrack);

        ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
        for (TrackUpdateListener listener : listenerCopy) {
            try {
                listener.recordingTrackDidChange(recordingTrackId);
            } catch (Exception e) {
                logger.error("Error updating listener", e);
                listeners.remove(listener);
            }
        }

        // The location is used only if its time is less than STOP_AFTER_MS before now: at now =
        // 100,000 ms, a fix timed 95,000 is used (5,000 < 10,000) and one timed 89,000 is not. A
        // mock-provider fix whose altitude is exactly 1.0 is also skipped.
        if (location != null
                && System.currentTimeMillis() - location.getTime() < STOP_AFTER_MS
                && !(location.isFromMockProvider()
                        && location.hasAltitude()
                        && location.getAltitude() == 1.0)) {
            Location copy;
            copy = new Location(location);
            copy.setTime(System.currentTimeMillis());
            onLocationChanged(location);
        }
        return recordingTrackId;
    }

    /**
     * tripStatistics becomes a copy of the stored statistics, and the builder is created from
     * them. When no track id is set or the track is missing, the method returns without change and
     * earlier values stay in place.
     */
    public final void loadTrackStatistics() {
        if (recordingTrackId < 0) {
            return;
        }

        Track track = getCurrentTrack();
        if (track == null) {
            return;
        }

        TripStatistics tripStatistics = track.getStatistics();
        this.tripStatistics = new TripStatistics(tripStatistics);
        this.statisticsBuilder = new TripStatisticsBuilder(tripStatistics);
    }

    public int getMinRecordingDistance() {
        return minRecordingDistance;
    }

    /**
     * Returns null when no buffer exists, that is before startRecording and after endCurrentTrack;
     * otherwise returns the fixes not yet flushed.
     */
    public ArrayList<Location> getRecordingPoints() {
        if (locationBuffer == null) return null;
        else return locationBuffer.getLocations();
    }

    public long getRecordingTrackId() {
        return recordingTrackId;
    }

    /**
     * Sets the recording state and persists it to the settings.
     */
    public final void setRecordingState(TrackRecordingState state) {
        this.state = state;
        // The state is stored by its enum name under "track.status.recording.last", which
        // onStartCommand compares with STARTED after a restart.
        MapApplication.getInstance()
                .getSettingsController()
                .putString("track.status.recording.last", state.toString());
    }

    /**
     * Updates an existing track with recalculated statistics.
     */
    public final void updateTrackStatistics(Track track, TripStatistics stats) {
        ContentValues values = new ContentValues();

        try {

            // stoptime is set to the current wall-clock time, not to the last fix time, and dirty
            // is set to 1 on every update.
            values.put("stoptime", System.currentTimeMillis());
            values.put("numpoints", track.getNumberOfPoints());
            values.put("minlat", stats.getBottom());
            values.put("maxlat", stats.getTop());
            values.put("minlon", stats.getLeft());
            values.put("maxlon", stats.getRight());
            values.put("totaldistance", stats.getTotalDistance());
            values.put("totaltime", stats.getTotalTime());
            values.put("movingtime", stats.getMovingTime());
            values.put("avgspeed", stats.getAverageSpeed());
            values.put("avgmovingspeed", stats.getAverageMovingSpeed());
            values.put("maxspeed", stats.getMaxSpeed());
            values.put("minelevation", stats.getMinElevation());
            values.put("maxelevation", stats.getMaxElevation());
            values.put("elevationgain", stats.getTotalElevationGain());
            values.put("elevationloss", stats.getTotalElevationLoss());
            values.put("mingrade", stats.getMinGrade());
            values.put("maxgrade", stats.getMaxGrade());
            values.put("statsversion", TripStatistics.getVersion());
            values.put("dirty", 1);

            // The row is selected by appending the track id to "_id=", and the returned row count
            // is not checked.
            getContentResolver().update(TracksColumns.Companion.getCONTENT_URI(), values, "_id=" + track.getId(), null);

        } catch (SQLiteException e) {
            logger.warn("Caught SQLiteException: " + e.getMessage(), e);
        }
    }

    /**
     * Buffered fixes are flushed and cleared first so they are stored before the separator, which
     * keeps the points in order in the database. The separator is then added to statisticsBuilder
     * as well, so the builder must be set when this runs.
     */
    public void insertSeparator(long trackId) {
        logger.debug("Writing track separator");
        if (locationBuffer.getLocationCount() > 0) {
            flushLocationBuffer();
            if (locationBuffer != null) {
                locationBuffer.clearBuffer();
            }
        }

        locationsProvider.insertTrackPoint(LocationsProviderUtils.getSEPARATOR(), trackId);
        statisticsBuilder.addLocation(LocationsProviderUtils.getSEPARATOR());
    }

    public boolean isPaused() {
        return state == TrackRecordingState.PAUSED ? true : false;
    }

    /**
     * Returns true for PAUSED as well as STARTED; only STOPPED counts as not recording.
     */
    public boolean isRecording() {
        return state != TrackRecordingState.STOPPED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("onBind");
        return binder;
    }

    /**
     * Preferences are read before the location listener is registered, so the accuracy threshold
     * is in place before any fix arrives. The notification channel is created before
     * startForegroundForLocation posts a notification on it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        logger.info("onCreate");
        created = true;
        locationsProvider = MapApplication.getInstance().getLocationProviderUtils();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        preferencesHelper = new RecordingPreferences(this);
        // A null key makes onSharedPreferenceChanged read every recording preference.
        onSharedPreferenceChanged(null);

        loadTrackStatistics();

        registerLocationListener();
        acquireWakeLock();

        if (notificationManager != null) {
            String name = getString(R.string.track_recording_notification_channel_name);

            NotificationChannel mChannel = new NotificationChannel(notificationChannelId, name, NotificationManager.IMPORTANCE_LOW);

            // Configure the notification channel.
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setDescription(getString(R.string.track_recording_notification_channel_description));
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }

        // periodicTask first runs 5 minutes after creation and then every minute on a scheduler
        // thread, not on the main thread.
        scheduler.scheduleAtFixedRate(periodicTask, 5, 1, TimeUnit.MINUTES);

        try {
            // If the foreground start throws a NullPointerException or SecurityException, the
            // service stops itself.
            Service_KtKt.startForegroundForLocation(this, this, 1, buildNotification());
        } catch (NullPointerException | SecurityException e) {
            logger.error("onCreate start foreground.. failed", e);
            this.stopSelf();
        }
    }

    /**
     * STOPPED is persisted here, so a later restart with a null intent makes onStartCommand stop
     * the service instead of resuming. The scheduler gets up to 2 s to finish, is then interrupted
     * and gets 2 s more, so destruction can block for about 4 s.
     */
    @Override
    public void onDestroy() {
        logger.info("onDestroy");
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        setRecordingState(TrackRecordingState.STOPPED);
        showNotification();
        unregisterLocationListener();
        if (scheduler != null) {
            scheduler.shutdown();
            try {
                if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();

                    if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        logger.error("Pool would not shut down");
                    }
                }
            } catch (InterruptedException e) {
                scheduler.shutdownNow();
            }
        }
        super.onDestroy();
    }

    /**
     * Checks run in this order: state is STARTED, fix is non-null, accuracy, stored track exists,
     * GeoMath validity, and time no earlier than the last accepted fix. Any failure drops the fix
     * without calling a listener. With the default threshold of 65, an accuracy of 65 passes and
     * 70 is dropped.
     */
    @Override
    public void onLocationChanged(Location location) {
        logger.trace("Recording new location: " + location);
        try {
            if (state != TrackRecordingState.STARTED) {
                logger.warn(
                        "Ignoring new location because TrackRecordingState is not STARTED.");
                return;
            } else if (location == null) {
                logger.warn("Location changed, but location is null.");
                return;
            }
            if (location.getAccuracy() > minRequiredAccuracy) {
                return;
            }
            recordingTrack = getCurrentTrack();
            if (recordingTrack == null) {
                return;
            }
            if (GeoMath.isValidLocation(location) == false) {
                logger.warn("Location changed, but location is not valid.");
                return;
            }

            // A fix with the same time as the last one is kept; only a strictly earlier time is
            // rejected.
            if (lastLocation != null) {
                if (location.getTime() < lastLocation.getTime()) {
                    String message =
                            "Unreasonable location received at "
                                    + System.currentTimeMillis()
                                    + ": "
                                    + describeLocation(location)
                                    + "\nLast location: "
                                    + describeLocation(lastLocation);
                    logger.warn(message);
                    return;
                }
            }

            // The correction changes the caller's Location object itself: 120 m with an offset of
            // 20 becomes 100 m.
            if (location.hasAltitude()) {
                if (altitudeOffset != 0.0f) {
                    location.setAltitude(location.getAltitude() - altitudeOffset);
                }
            }

            // When add returns false, the builder is rebuilt from the stored statistics plus the
            // buffer contents; otherwise only this fix is added to it.
            if (!locationBuffer.add(location)) {
                rebuildTripStatistics();
            } else {
                statisticsBuilder.addLocation(location);
            }

            // A full buffer is written to the database and emptied here.
            if (locationBuffer.full()) {
                flushLocationBuffer();

                if (locationBuffer != null) {
                    locationBuffer.clearBuffer();
                }
            }

            // Listeners receive pointAddedToTrack and statsUpdated for every accepted fix, before
            // lastLocation changes.
            ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
            for (TrackUpdateListener listener : listenerCopy) {
                try {
                    listener.pointAddedToTrack(recordingTrackId, location);
                    listener.statsUpdated(recordingTrackId);
                } catch (Exception e) {
                    logger.error("Error updating listener", e);
                    listeners.remove(listener);
                }
            }

            // This is set only after every check above has passed, so a rejected fix never becomes
            // the reference for the time-order test or for addFinalPoint.
            lastLocation = location;
            lastLocationTime = System.currentTimeMillis();

        } catch (Error e) {
            logger.error("Error in onLocationChanged", e);
            throw(e);
        } catch (RuntimeException e) {
            logger.error("Trapping exception in onLocationChanged", e);
            throw(e);
        }

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Reads the "AndroidMaps" preferences file through preferencesHelper.service. A null key
     * reloads every setting, any other key reloads only the named one, and the defaults 5, 200 and
     * 65 apply when a value is unset. Location updates are registered again whenever a track is
     * started or paused.
     */
    public void onSharedPreferenceChanged(String key) {

        TrackRecordingService service = preferencesHelper.service;
        SharedPreferences sharedPreferences =
                service.getSharedPreferences("AndroidMaps", Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            RecordingPreferences.logger.warn("TrackRecordingService: Couldn't get shared preferences.");
        } else {
            if (key == null || key.equals("minRecordingDistance")) {
                int minRecordingDistance =
                        sharedPreferences.getInt(
                                "minRecordingDistance",
                                5);
                service.setMinRecordingDistance(minRecordingDistance);
                RecordingPreferences.logger.debug("minRecordingDistance set to " + service.getMinRecordingDistance());
            }
            if (key == null || key.equals("maxRecordingDistance")) {
                int maxRecordingDistance =
                        sharedPreferences.getInt(
                                "maxRecordingDistance",
                                200);
                service.setMaxRecordingDistance(maxRecordingDistance);
            }
            if (key == null || key.equals("minRecordingInterval")) {
                sharedPreferences.getInt(
                        "minRecordingInterval",
                        0);
            }
            if (key == null || key.equals("minRequiredAccuracy")) {
                int minRequiredAccuracy =
                        sharedPreferences.getInt(
                                "minRequiredAccuracy",
                                65);
                service.setMinRequiredAccuracy(minRequiredAccuracy);
            }
        }

        if (state != TrackRecordingState.STOPPED) {
            registerLocationListener();
        }
    }

    /**
     * Android passes a null intent when it restarts a START_STICKY service after killing it, and
     * then the persisted state decides. If the state is STARTED and the stored id is 0 or more,
     * the recording controller is asked to restart that track. Anything else stops the service and
     * returns START_NOT_STICKY so it is not restarted again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            SettingsController settingsController =
                    MapApplication.getInstance().getSettingsController();
            String lastTrackSavedState =
                    settingsController.getString(
                            "track.status.recording.last", TrackRecordingState.STOPPED.name());
            long lastTrackId = settingsController.getLong("track.id.recording.last", -1);

            if (TrackRecordingState.STARTED.name().equals(lastTrackSavedState)
                    && lastTrackId >= 0) {
                MapApplication.getInstance()
                        .getTrackRecordingController()
                        .restartTrack(lastTrackId);
            } else {
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        return START_STICKY;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.debug("onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * PAUSED is set before addFinalPoint, which does not check the state, and location updates are
     * then removed so no more fixes arrive. recordingTrackId and the buffer object are kept, so
     * resumeCurrentTrack can continue the same track.
     */
    public void pauseCurrentTrack() {
        logger.debug("pausing track");
        setRecordingState(TrackRecordingState.PAUSED);
        addFinalPoint();
        unregisterLocationListener();

        ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
        for (TrackUpdateListener listener : listenerCopy) {
            try {
                listener.recordingTrackDidChange(recordingTrackId);
            } catch (Exception e) {
                logger.error("Error updating listener", e);
                listeners.remove(listener);
            }
        }

        showNotification();
        logger.debug("paused track");
    }

    /**
     * If the track already has points, a separator is stored before the new ones; restartTrack
     * does the same without the separator.
     */
    public long recordTrack(long trackId, Location location) {
        return startRecording(trackId, location, true);
    }

    /**
     * Duplicates are not checked, so a listener registered twice receives every callback twice.
     */
    public void registerListener(TrackUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Without fine location permission, this returns before making any request and leaves existing
     * registrations as they are. Each call removes the previous NMEA listener before adding a new
     * one, so repeated calls from onSharedPreferenceChanged or resumeCurrentTrack keep a single
     * one. Failures from the location manager are logged, not thrown.
     */
    public void registerLocationListener() {
        LocationManager locationManager =
                (LocationManager) getSystemService(LOCATION_SERVICE);

        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            logger.error("Fine location permission not granted in track recording service");
            return;
        }
        // GPS updates every 700 ms, with no minimum distance between updates.
        try {
            locationManager.requestLocationUpdates(
                    TrackRecordingServiceConstants.GPS_PROVIDER,
                    TimeUnit.SECONDS.toMillis(1) - TimeUnit.MILLISECONDS.toMillis(300),
                    0,
                    this);
        } catch (Exception e) {
            logger.error("could not start GPS for track recording", e);
        }

        try {
            if (nmeaListener != null) {
                locationManager.removeNmeaListener(nmeaListener);
            }
            nmeaListener = new GpsNmeaMessageListener(this, 1);
            locationManager.addNmeaListener(nmeaListener);
        } catch (Exception e) {
            logger.error("error adding nmea listen", e);
        }
    }

    public long restartTrack(long trackId, Location location) {
        return startRecording(trackId, location, false);
    }

    /**
     * Expects a paused track still held in recordingTrackId. A separator is stored before any new
     * fix when the track has points, and the state becomes STARTED before the optional location
     * reaches onLocationChanged. Location updates are registered again last.
     */
    public void resumeCurrentTrack(Location location) {
        logger.debug("Resuming recording");
        recordingTrack = getCurrentTrack();
        if (recordingTrack != null && recordingTrack.getNumberOfPoints() > 0) {
            this.insertSeparator(recordingTrackId);
        }

        setRecordingState(TrackRecordingState.STARTED);
        showNotification();

        ArrayList<TrackUpdateListener> listenerCopy = new ArrayList<>(listeners);
        for (TrackUpdateListener listener : listenerCopy) {
            try {
                listener.recordingTrackDidChange(recordingTrackId);
            } catch (Exception e) {
                logger.error("Error updating listener", e);
                listeners.remove(listener);
            }
        }

        // As in startRecording, only a location less than 10 s old is fed in here.
        if (location != null && System.currentTimeMillis() - location.getTime() < STOP_AFTER_MS) {
            Location copy = new Location(location);
            copy.setTime(System.currentTimeMillis());
            onLocationChanged(location);
        }
        // Update the location listener.
        registerLocationListener();

        logger.debug("resumed track");
    }

    public void setMaxRecordingDistance(int maxRecordingDistance) {
    }

    public void setMinRecordingDistance(int minRecordingDistance) {
        this.minRecordingDistance = minRecordingDistance;
    }

    public void setMinRequiredAccuracy(int minRequiredAccuracy) {
        this.minRequiredAccuracy = minRequiredAccuracy;
    }

    /**
     * Posts with id 1, the same number onCreate passes to startForegroundForLocation; in STOPPED
     * it cancels every notification from this manager instead.
     */
    public void showNotification() {
        if (notificationManager == null) return;
        if (state != TrackRecordingState.STOPPED) {
            Notification notification = this.buildNotification();
            notificationManager.notify(1, notification);
        } else {
            notificationManager.cancelAll();
        }
    }

    @Override
    public boolean stopService(Intent name) {
        logger.debug("stopService");
        unregisterLocationListener();
        return super.stopService(name);
    }

    /**
     * ArrayList.remove takes out only the first occurrence of a listener registered more than
     * once.
     */
    public void unregisterListener(TrackUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Location updates for this listener are removed every time. The NMEA listener is removed only
     * when one exists, and the field is then cleared so registerLocationListener does not remove
     * it again.
     */
    public void unregisterLocationListener() {
        LocationManager locationManager =
                (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.removeUpdates(this);
        if (nmeaListener != null) {
            locationManager.removeNmeaListener(nmeaListener);
            nmeaListener = null;
        }
    }

    /**
     * Reads the live builder, so the result includes fixes not yet flushed; statisticsBuilder is
     * null after endCurrentTrack.
     */
    public TripStatistics getTripStatistics() {
        return statisticsBuilder.getStatistics();
    }

    /**
     * onBind returns this binder, and clients in the same process call getService to use the
     * service object directly.
     */
    public class LocalBinder extends Binder {
        public TrackRecordingService getService() {
            return TrackRecordingService.this;
        }
    }
}
