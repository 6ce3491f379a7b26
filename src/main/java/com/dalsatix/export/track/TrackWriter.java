package com.dalsatix.export.track;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import com.dalsatix.R;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.slf4j.Logger;

/**
 * A class for handling the process of writing a track into a file with the given format.
 *
 */
public class TrackWriter {
    private static final Logger log = LogUtil.getLogger(TrackWriter.class);


    /* Interface to the context in which we're running. */
    private final Context context;

    private final LocationsProviderUtils providerUtils;

    /* The track to export and its format writer. */
    private final Track track;
    private final TrackFormatWriter writer;

    /** The action to take when we're done writing the file. */
    private Runnable onCompletion = null;

    /** Whether the save succeeded. */
    private boolean success = false;
    /** The message to report to the user. */
    private int errorMessage = -1;

    /** Directory to save the file in. */
    private File directory = null;

    /** The file we generate. */
    private File file = null;


    /**
     * Constructs a TrackWriter for the given format.
     *
     * @param context the current context
     * @param providerUtils provides track and location data to write
     * @param track the track to be exported
     * @param writer the format-specific writer for the track file
     */
    TrackWriter(Context context, LocationsProviderUtils providerUtils, Track track, TrackFormatWriter writer) {
        this.context = context;
        this.providerUtils = providerUtils;
        this.track = track;
        this.writer = writer;
    }


    public void setDirectory(File directory) {
        this.directory = directory;
    }


    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }


    public File getFile() {
        return file;
    }


    /** Gets the mime type of the file created. */
    public String getMimeType() {
        return writer.getMimeType();
    }


    /**
     * Writes a track to disk.
     */
    public void writeTrack() {
        success = false;
        // This is the default message, kept when track is null. The failure paths overwrite it,
        // and a full write replaces it with io_write_finished.
        errorMessage = R.string.error_track_does_not_exist;

        // Write the document only if the output file could be opened.
        if (track != null && openFile()) {
            writeDocument();
        }

        // Runs whether or not the write succeeded, so the callback must check success.
        finished();
    }


    /**
     * Calls the completion callback.
     */
    private void finished() {
        if (onCompletion != null) {
            runOnUiThread(onCompletion);
        }
    }


    /**
     * When the context is not an Activity, the runnable is dropped and onCompletion never runs.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        }
    }


    private boolean openFile() {
        boolean success = false;

        if (canWriteFile()) {
            String filename = FileUtil.buildUniqueFileName(directory, track.getName(), writer.getExtension());
        
            if (filename == null) {
                // Unable to get a filename for some reason.
                log.error("Unable to get a unique filename for null filename");    
            } else {
                log.info("Writing track to: " + filename);
    
                try {
                    // Open a new output stream and send this export to the writer.
                    writer.prepare(track, newOutputStream(filename));
                    success = true;
                } catch (FileNotFoundException e) {
                    log.error("Failed to open output file.", e);
                    errorMessage = R.string.io_write_failed;
                }
            }
        }

        return success;
    }


    /**
     * Returns true if the file is writable, possibly checking the filesystem
     * to make sure it's ready/available.
     * 
     * @return true if the file/directory can be written to
     */
    private boolean canWriteFile() {
        boolean canWrite = false;
        
        // If the directory isn't set, put it in the default export dir.
        if (directory == null) {
            // The default is stored in the field, so later calls write to the same directory.
            directory = FileUtil.getSubDirInAppDir("exports");
        }
        
        if (!FileUtil.isSdCardAvailable()) {
            log.info("Could not find SD card.");
            errorMessage = R.string.io_no_external_storage_found;
        } else if (!FileUtil.ensureDirectoryExists(directory)) {
            log.info("Could not create export directory.");
            errorMessage = R.string.io_create_dir_failed;
        } else {
            // The directory is writable, and it exists.
            canWrite = true;
        }
        
        return canWrite;
    }


    private OutputStream newOutputStream(String filename) throws FileNotFoundException {
        // file is assigned before the stream opens, so it stays set even when opening throws.
        file = new File(directory, filename);
        return new FileOutputStream(file);
    }


    private void writeWaypoints(long trackId) {
        // A null cursor writes no waypoints. The cursor is closed even if a waypoint write throws.
        Cursor c = providerUtils.getWaypointsCursor(trackId, 0, 0);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    Waypoint wpt = Waypoint.createWaypoint(c);
                    writer.writeWaypoint(wpt);
                }
            } finally {
                c.close();
            }
        }

    }


    /**
     * Iterates over all of the points in the track to fill the output doc with
     * the appropriate data.
     */
    private void writeDocument() {

        boolean wroteFirst = false;
        boolean openSegment = false;
        Cursor locationsCursor = null;
        int nValidLocations = 0;

        log.debug("Started writing track.");
        writer.writeHeader();

        // Keep track of the last valid point we encountered.
        Location lastPoint = null;

        try {
            locationsCursor = providerUtils.getLocationsCursor(track.getId(), -1, -1, false);

            // Write all of the track points.
            while (locationsCursor.moveToNext()) {
                // Begin the track with the first point.
                if (!wroteFirst) {
                    // The first row is passed to writeBeginTrack whether or not it is a valid
                    // location. The same row is then read again below as a track point.
                    Location firstPoint = providerUtils.createLocation(locationsCursor);
                    writer.writeBeginTrack(firstPoint);
                    wroteFirst = true;
                }

                Location loc = providerUtils.createLocation(locationsCursor);
                if (GeoMath.isValidLocation(loc)) {
                    
                    nValidLocations++;
                    if (!openSegment) {
                        writer.writeOpenSegment();
                        openSegment = true;
                    }

                    writer.writeLocation(loc);
                    // lastPoint is only set once the current run has at least two valid points.
                    // For example, valid, valid, invalid, valid ends with lastPoint null.
                    if (nValidLocations >= 2) {
                        lastPoint = loc;
                    }
                    
                } else {
                    // An invalid point closes the open segment and restarts the count. The next
                    // valid point opens a new segment.
                    nValidLocations = 0;
                    lastPoint = null;

                    if (openSegment) {
                        writer.writeCloseSegment();
                        openSegment = false;
                    }
                }
            }
            
        } finally {
            if (locationsCursor != null) {
                locationsCursor.close();
            }
        }

        // Close the segment left open when the last row was valid.
        if (openSegment) {
            writer.writeCloseSegment();
        }

        // When there are no rows at all, neither the begin nor the end of the track is written.
        if (wroteFirst) {
            writer.writeEndTrack(lastPoint);
        }

        writeWaypoints(track.getId());

        writer.writeFooter();
        writer.close();

        // This is reached only if no write above threw. An exception propagates, leaving success
        // false and skipping finished().
        success = true;
        log.debug("Done writing track.");
        errorMessage = R.string.io_write_finished;
    }

}
