/*
 * Imports tracks and waypoints from one source file into the location store under one folder, and
 * records every inserted id so that a failed import can be undone. A track goes through
 * insertTrack, then any number of insertTrackPoint and insertTrackControlPoint calls, then
 * finishTrack. Track points are buffered and written in batches of up to 512 by
 * flushTrackPointInserts. Standalone waypoints go through insertWaypoint. After each recorded item
 * enforceItemLimits may throw, and rollback together with rollbackUnfinishedTracks deletes what
 * was written. The static color helpers turn color names and hex codes into the forms used for
 * import and export.
 */
package com.dalsatix.util;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class ImportUtils {

    public static final Logger logger = LogUtil.getLogger(ImportUtils.class);

    /**
     * Holds track points until a batch is written. Only the first pendingTrackPoints slots are
     * live; slots left over from an earlier batch are overwritten, not cleared.
     */
    public final Location[] trackPointBuffer = new Location[512];
    public int pendingTrackPoints = 0;

    /**
     * Matches '#' followed by six hex digits, the form getImportableColorCode returns.
     * colorCodePattern is the same without the '#' and is used for export.
     */
    public static final Pattern hashColorPattern = Pattern.compile("^#([a-fA-F0-9]{6})$");
    public static final Pattern colorCodePattern = Pattern.compile("^([a-fA-F0-9]{6})$");

    public final LocationsProviderUtils locationProvider;

    public Folder folder;
    public Track track;
    public String filename;
    /**
     * Counts the points added to the current track, including any still in the buffer. insertTrack
     * resets it and finishTrack stores it as the track's point count.
     */
    public int numberOfLocations;
    /**
     * Gives the next order value for control points of the current track, starting at 0 after
     * insertTrack.
     */
    public int numberOfControlPoints;
    /**
     * Lists finished tracks only. A track that is still open is not in this list, which is why
     * rollbackUnfinishedTracks is needed.
     */
    public final ArrayList<Long> importedTrackIds;
    /**
     * Holds the ids of both standalone waypoints and track control points, and each of them counts
     * toward the 10000 limit.
     */
    public final ArrayList<Long> waypointIds;
    /**
     * Is true between insertTrack and finishTrack.
     */
    public boolean trackOpen;

    public ImportUtils(String filename, Folder folder) {
        this.locationProvider = MapApplication.getInstance().getLocationProviderUtils();
        this.filename = filename;
        this.folder = folder;
        // The folder is flagged as imported as soon as the importer is created, before anything
        // has been inserted.
        folder.setImported(true);
        this.importedTrackIds = new ArrayList<>();
        this.waypointIds = new ArrayList<>();
    }

    @Nullable
    public static String getColorHexFromName(@Nullable String colorName) {
        if (colorName == null) {
            return null;
        }
        try {
            // keep only the letters of the name
            String sanitizedName = colorName.toUpperCase().replaceAll("[^a-zA-Z]+", "");
            // For example "Dark-Green 2" becomes "DARKGREEN". valueOf throws
            // IllegalArgumentException when ColorNames has no constant of that name, and the catch
            // turns that into null.
            ColorNames mappedColor = ColorNames.valueOf(sanitizedName);
            return mappedColor.getHexValue();
        } catch (IllegalArgumentException exception) {
            // not a known name
            return null;
        }
    }

    @Nullable
    public static String getExportableColorCode(@Nullable String colorCode) {
        if (colorCode == null) {
            return null;
        }
        // Only one leading '#' is removed, so "#a1b2c3" gives "a1b2c3", while "##a1b2c3" fails the
        // pattern below.
        if (colorCode.startsWith("#")) {
            StringBuilder sb = new StringBuilder(colorCode);
            colorCode = sb.deleteCharAt(0).toString();
        }
        // Exactly six hex digits are accepted. An eight-digit value such as "FFa1b2c3" returns
        // null rather than being trimmed.
        if (colorCodePattern.matcher(colorCode).matches()) {
            return colorCode;
        }
        return null;
    }

    @Nullable
    public static String getImportableColorCode(String color) {
        // A known color name is first replaced by its hex value. The color must not be null here,
        // because startsWith is called on it next.
        String mappedHexColor = getColorHexFromName(color);
        if (mappedHexColor != null) {
            color = mappedHexColor;
        }

        if (!color.startsWith("#")) {
            StringBuilder sb = new StringBuilder(color);
            color = sb.insert(0, "#").toString();
        }

        // Trace: "FF112233" gains a '#' and becomes "#FF112233" (length 9), and substring(3, 9)
        // drops "#FF", giving "#112233". A length-8 value such as "#ABCDEF0" keeps its first seven
        // characters, "#ABCDEF". Any other length is passed on unchanged to the pattern check.
        if (color.length() >= 9) {
            // #AARRGGBB
            color = "#" + color.substring(3, 9);
        } else if (color.length() == 8) {
            // #RRGGBB
            color = color.substring(0, 7);
        }

        // Returns null unless the result is '#' plus six hex digits. For example "#12345" returns
        // null, and so does a name that ColorNames does not know.
        if (hashColorPattern.matcher(color).matches()) {
            return color;
        }
        return null;
    }

    public final void enforceItemLimits() {
        // This runs after each insert, so the exception is thrown on the 10001st recorded waypoint
        // or control point, which has already been written by then.
        if (waypointIds.size() > 10000) {
            // too many waypoints in one import
            throw new UnsupportedOperationException("GPX file exceeds item limits");
        }

        // Is thrown on the 1001st finished track, because finishTrack records the id before
        // calling this check.
        if (importedTrackIds.size() > 1000) {
            // too many tracks in one import
            throw new UnsupportedOperationException("GPX file exceeds item limits");
        }
    }

    /**
     * Needs a preceding insertTrack. Points still in trackPointBuffer are not written here; they
     * reach the store only through flushTrackPointInserts.
     */
    public ImportUtils finishTrack() {
        track.setEnabled(true);
        track.setNumberOfPoints(numberOfLocations);
        // A missing or empty name falls back to the import file name.
        if (track.getName() == null || track.getName().length() == 0) {
            track.setName(filename);
        }

        // The statistics must be recomputed before their start time is read below.
        track.updateTrackStats();

        track.setCreateTime(System.currentTimeMillis());
        // The create time becomes the statistics' start time when that value is non-negative;
        // otherwise it stays at the current time.
        if (track.getStatistics().getStartTime() >= 0) {
            track.setCreateTime(track.getStatistics().getStartTime());
        }

        track.setImported(true);
        locationProvider.updateTrack(track);

        track.setDirty(true);
        // add track to folder.
        folder.addRelatedType(1, track.getGuid());

        // add track id to list of all temp tracks
        importedTrackIds.add(track.getId());
        // trackOpen is cleared before the limit check, so a track that trips the limit is already
        // listed for rollback and is not deleted a second time by rollbackUnfinishedTracks.
        trackOpen = false;
        enforceItemLimits();
        return this;
    }

    /**
     * Flush any buffered track points to the database.
     */
    public void flushTrackPointInserts() {
        if (pendingTrackPoints <= 0) {
            return;
        }
        // Copies only the live slots before the count is reset. That is 512 entries when called
        // from insertTrackPoint, or fewer for a final partial batch.
        ArrayList<Location> batch = new ArrayList<>(Arrays.asList(trackPointBuffer).subList(0, pendingTrackPoints));
        // The current track must be set, because its id becomes the owner of the whole batch.
        long trackId = track.getId();
        locationProvider.bulkInsertTrackPoints(batch, trackId);
        pendingTrackPoints = 0;
    }

    public long[] getImportedTrackIds() {
        long[] trackIds = new long[importedTrackIds.size()];
        for (int i = 0; i < trackIds.length; i++) {
            trackIds[i] = importedTrackIds.get(i);
        }
        return trackIds;
    }

    public ImportUtils insertTrack(Track track) {
        this.track = track;
        String trackColor = track.getColor();
        // A missing or empty color takes the next track color from the settings controller, so
        // every track leaves this method with a color.
        if (trackColor == null || TextUtils.isEmpty(trackColor)) {
            trackColor = MapApplication.getInstance()
                    .getSettingsController()
                    .getNextTrackColor();
            track.setColor(trackColor);
        }
        // The track stays disabled until finishTrack enables it and sets its final point count.
        track.setEnabled(false);
        track.setDirty(true);

        Uri uri = locationProvider.insertTrack(track);
        // The new row id is parsed from the last path segment of the returned Uri. A non-numeric
        // segment would throw NumberFormatException.
        track.setId(Long.parseLong(uri.getLastPathSegment()));
        trackOpen = true;
        // Both counters restart for each track, so point counts and control-point orders are per
        // track.
        numberOfLocations = 0;
        numberOfControlPoints = 0;
        return this;
    }

    public void insertTrackControlPoint(Location location) {
        Waypoint controlPoint = new Waypoint(location);
        controlPoint.setImported(true);
        // The post-increment gives orders 0, 1, 2 and so on within the current track.
        controlPoint.setOrder(numberOfControlPoints++);

        // Needs an open track, because the control point is tied to its id.
        controlPoint.setTrackId(track.getId());

        locationProvider.insertWaypoint(controlPoint);
        // Control points are recorded in waypointIds for rollback, but unlike standalone waypoints
        // they are not added to the folder.
        waypointIds.add(controlPoint.getId());

        enforceItemLimits();
    }

    public void insertTrackPoint(Location location) {
        // The index is always below 512 here, because a full buffer is flushed at the end of the
        // call that fills it.
        trackPointBuffer[pendingTrackPoints] = location;
        pendingTrackPoints++;
        numberOfLocations++;

        if (pendingTrackPoints >= 512) {
            flushTrackPointInserts();
        }
    }

    public void insertWaypoint(Waypoint waypoint, Location location) {
        waypoint.setLocation(location);
        waypoint.setImported(true);
        // An empty or missing name falls back to the file name, as it does for tracks.
        if (waypoint.getName() == null || waypoint.getName().length() == 0) {
            waypoint.setName(filename);
        }
        locationProvider.insertWaypoint(waypoint);
        // Uses related-type code 2, where finishTrack uses code 1 for tracks.
        folder.addRelatedType(2, waypoint.getGuid());
        waypointIds.add(waypoint.getId());

        enforceItemLimits();
    }

    public void rollback() {
        // Deletes every recorded waypoint and control point, then every finished track. An open
        // track, if there is one, is left to rollbackUnfinishedTracks.
        for (Long id : waypointIds) {
            locationProvider.deleteWaypoint(id);
        }
        for (Long id : importedTrackIds) {
            locationProvider.deleteTrack(id);
        }
        // The folder is deleted only when nothing remains in it, so a folder that still holds
        // other items survives.
        if (folder.getCountSubItems().getTotalCount() == 0) {
            locationProvider.deleteFolder(folder.getId());
        }
    }

    public void rollbackUnfinishedTracks() {
        // Does nothing when no track is open, so it can be called even after every track was
        // finished.
        if (trackOpen) {
            locationProvider.deleteTrack(track.getId());
            trackOpen = false;
        }
    }
}
