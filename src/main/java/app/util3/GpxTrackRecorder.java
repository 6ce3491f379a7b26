/*
 * Writes one imported GPX file into the local database, track by track, and records every row it
 * creates so the whole import can be removed again. A caller opens each track with startTrack,
 * feeds points to addPoint, which batches them in a 512-slot buffer that flushBuffer hands to
 * LocationsDao.insertLocations, adds waypoints with addWaypoint, and closes the track with
 * finishTrack. startTrack and addWaypoint block until their asynchronous save has finished;
 * saveWaypoint does not wait. The recorded ID lists feed checkLimits and getTrackIds, and
 * deleteOldRows deletes every recorded row, then the folder once it holds no items.
 */
package app.util3;

import android.location.Location;
import android.text.TextUtils;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Waypoint;

import app.data.LocationsDao;
import app.data.Track;
import app.data.TrackThumbnailHelper;
import app.data.WaypointsContract;
import app.tasks2.DispatchTask;
import app.mapmenu.TaskRunnable;
import n2.StringBuilders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GpxTrackRecorder {
    /**
     * Matches a '#' followed by exactly six hex digits; normalizeColor returns only strings that
     * match it.
     */
    public static final Pattern HASHED_HEX_PATTERN;
    public static final Logger LOG;
    public static final Pattern HEX_PATTERN;
    /**
     * Number of filled slots at the front of pointBuffer; reset to zero after each flush.
     */
    public int bufferSize;
    public Track currentTrack;
    public final LocationsDao database;
    public final Folder folder;
    /**
     * Fixed at 512 slots; addPoint flushes as soon as the last slot is filled, so writes never go
     * past index 511.
     */
    public final Location[] pointBuffer;
    /**
     * Points added to the current track, flushed ones included; finishTrack stores this count on
     * the track.
     */
    public int pointCount;
    public final ArrayList<Long> trackIds;
    public final String trackName;
    /**
     * True from startTrack until finishTrack or saveTrackIfPending, while the current track row
     * exists but is not finished.
     */
    public boolean trackPending;
    /**
     * Next trackOrder for a waypoint in the current track; startTrack resets it to zero.
     */
    public int waypointCount;
    public final ArrayList<Long> waypointIds;

    public GpxTrackRecorder(String string, Folder folder) {
        this.pointBuffer = new Location[512];
        this.bufferSize = 0;
        this.database = MapApplication.instance.getDataAccess();
        this.trackName =  string;
        this.folder = folder;
        // The folder is flagged as imported as soon as a recorder is created for it, before any
        // row is written.
        folder.imported = true;
        this.trackIds = new ArrayList();
        this.waypointIds = new ArrayList();
    }

    public final void checkLimits() {
        // Counts are checked after each ID is added, so the 10,001st waypoint or 1,001st track is
        // already stored when this throws, and it is in the lists deleteOldRows works from.
        if (this.waypointIds.size() > 10000 || this.trackIds.size() > 1000) {
            throw new UnsupportedOperationException("GPX file exceeds item limits");
        }
    }

    public final void deleteOldRows() {
        for (Long l : this.waypointIds) {
            // Each recorded waypoint is deleted one row at a time through the content resolver,
            // selected by its _id.
            this.database.getResolver().delete(WaypointsContract.contentUri, StringBuilders.concat(l.longValue(), "_id="), null);
        }
        for (Long l2 : this.trackIds) {
            this.database.deleteTrack(l2);
        }
        Folder folder = this.folder;
        folder.getClass();
        // The folder itself is deleted only when collectStats reports zero items after the rows
        // above are gone.
        if (folder.collectStats(new HashSet()).itemCount == 0) {
            this.database.deleteFolder(this.folder.id);
        }
    }

    /**
     * Turns a color name or hex string into "#rrggbb", or null. The input, upper-cased and
     * stripped to letters, is looked up in ColorName; on a miss the raw input is used. A missing
     * '#' is added; at nine or more characters the two digits after '#' are dropped, so
     * "#80FF0000" becomes "#FF0000"; at eight the last character is cut, so "#1234567" becomes
     * "#123456". Anything still failing HASHED_HEX_PATTERN, such as "#12", gives null.
     */
    public static String normalizeColor(String string) {
        String hex;
        String string2;
        if (string != null) {
            try {
                hex = ColorName.valueOf(string.toUpperCase().replaceAll("[^a-zA-Z]+", "")).hex;
            } catch (IllegalArgumentException e) {
                hex = null;
            }
        } else {
            hex = null;
        }
        string2 = hex != null ? hex : string;
        if (string2 == null) {
            return null;
        }
        if (!string2.startsWith("#")) {
            StringBuilder stringBuilder = new StringBuilder(string2);
            stringBuilder.insert((int) 0, "#");
            string2 = stringBuilder.toString();
        }
        if (string2.length() >= 9) {
            string2 = "#".concat(string2.substring(3, 9));
        } else if (string2.length() == 8) {
            string2 = string2.substring(0, 7);
        }
        return HASHED_HEX_PATTERN.matcher(string2).matches() ? string2 : null;
    }

    public final void saveTrackIfPending() {
        if (this.trackPending) {
            // Removes the row of a track that was started but not finished; such a track was never
            // added to trackIds, so deleteOldRows would not reach it.
            long trackId = this.currentTrack.trackId;
            this.database.deleteTrack(trackId);
            this.trackPending = false;
        }
    }

    /**
     * The track stays inactive until finishTrack. The call blocks on the latch given to the save
     * task until the save is done. An interrupt is logged and restored once the save has finished.
     */
    public final void startTrack(Track track) {
        this.currentTrack = track;
        String color = track.color;
        // An empty color is replaced by the task manager's next color before the first save, so
        // the stored row has one.
        if (color == null || TextUtils.isEmpty(color)) {
            track.color = MapApplication.instance.getTaskManager().nextColor();
        }
        track.active = false;
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // The save runs asynchronously and counts the latch down; waiting here means the save has
        // finished before later calls read currentTrack.trackId.
        track.runAsync(new DispatchTask(countDownLatch, 14), true, true);
        awaitSave(countDownLatch);
        this.trackPending = true;
        this.pointCount = 0;
        this.waypointCount = 0;
    }

    public final void addWaypoint(Location location) {
        Waypoint waypoint = new Waypoint(location);
        waypoint.imported = true;
        // trackOrder numbers waypoints 0, 1, 2 and so on, in the order they are added to the
        // current track.
        waypoint.trackOrder = this.waypointCount++;
        waypoint.trackId = this.currentTrack.trackId;
        // -1 marks the waypoint as not yet stored; rowId is read back only after the latch is
        // released.
        waypoint.rowId = -1L;

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        waypoint.launchOnIoScope(new DispatchTask(countDownLatch, 14), true, true);
        awaitSave(countDownLatch);
        // The ID is recorded after the wait, so it is the rowId as the finished save left it.
        this.waypointIds.add(waypoint.rowId);
        this.checkLimits();
    }

    /**
     * Waits until the save task has counted the latch down. An interrupt is logged and restored
     * once the save has finished.
     */
    private static void awaitSave(CountDownLatch countDownLatch) {
        boolean interrupted = false;
        // The loop keeps waiting after an interrupt because startTrack and addWaypoint read saved
        // IDs right after this returns.
        while (true) {
            try {
                countDownLatch.await();
                break;
            } catch (InterruptedException e) {
                LOG.error("Interrupted while waiting for save", e);
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final void addPoint(Location location) {
        Location[] locationArray = this.pointBuffer;
        int n = this.bufferSize;
        int t = n + 1;
        locationArray[n] = location;
        this.bufferSize = t;
        ++this.pointCount;
        // With 511 points buffered, the 512th fills the buffer (t = 512) and triggers a flush that
        // sets bufferSize back to zero.
        if (t >= 512) {
            this.flushBuffer();
        }
    }

    public final void flushBuffer() {
        if (this.bufferSize <= 0) {
            return;
        }
        // Only the filled prefix goes into a new list, so later addPoint calls that overwrite
        // array slots do not change the list passed to insertLocations.
        final ArrayList<Location> list = new ArrayList<Location>(Arrays.asList(this.pointBuffer).subList(0, this.bufferSize));

        final long trackId = this.currentTrack.trackId;
        final LocationsDao database = this.database;

        database.insertLocations(trackId, list);
        this.bufferSize = 0;
    }

    /**
     * Does not call flushBuffer, so points still buffered are written only when flushBuffer is
     * called.
     */
    public final void finishTrack() {
        this.currentTrack.active = true;
        this.currentTrack.pointCount = this.pointCount;
        String currentName = this.currentTrack.name;
        if (currentName == null || currentName.isEmpty()) {
            this.currentTrack.name = this.trackName;
        }
        this.currentTrack.computeStats();
        this.currentTrack.startTime = System.currentTimeMillis();
        // startTime falls back to the current time unless computeStats found a start time of zero
        // or more.
        if (this.currentTrack.getStats().startTime >= 0L) {
            this.currentTrack.startTime = this.currentTrack.getStats().startTime;
        }
        this.currentTrack.imported = true;
        this.database.updateTrack(this.currentTrack);
        this.currentTrack.dirty = true;
        TrackThumbnailHelper thumbnailHelper = new TrackThumbnailHelper(this.currentTrack);
        if (thumbnailHelper.getThumbnailFile().exists()) {
            thumbnailHelper.getThumbnailFile().delete();
        }
        this.folder.addRelatedGuid(1, this.currentTrack.getRemoteId());
        this.trackIds.add(this.currentTrack.trackId);
        // Clearing trackPending here means a later saveTrackIfPending leaves this finished track
        // in place.
        this.trackPending = false;
        this.checkLimits();
    }

    public final void saveWaypoint(Waypoint waypoint, Location location) {
        waypoint.setLocation(location);
        waypoint.imported = true;
        String waypointName = waypoint.name;
        if (waypointName == null || waypointName.isEmpty()) {
            waypoint.name = this.trackName;
        }
        waypoint.rowId = -1L;
        // Unlike addWaypoint, this neither waits for the save nor adds a row ID to waypointIds.
        waypoint.launchOnIoScope(new TaskRunnable(10, this, waypoint), true, true);
    }

    public final long[] getTrackIds() {
        int n;
        ArrayList<Long> arrayList = this.trackIds;
        int size = arrayList.size();
        long[] longArray = new long[size];
        for (int i = 0; i < size; ++i) {
            n = i;
            // Each Long is unboxed into the array, in the order the tracks were finished.
            longArray[n] = (Long) arrayList.get(n);
        }
        return longArray;
    }

    static {
        // Reading the flag makes sure LogSetup is initialized first.
        boolean initialized = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(GpxTrackRecorder.class);
        HASHED_HEX_PATTERN = Pattern.compile("^#([a-fA-F0-9]{6})$");
        HEX_PATTERN = Pattern.compile("^([a-fA-F0-9]{6})$");
    }
}
