/*
 * Writes export files into the "exports" subdirectory of the app cache and returns them to
 * callers. writeExportFile is the shared step: it resolves the directory, picks a unique name,
 * opens a stream and lets a DispatchConsumer fill it. writeFolder, writeWaypoints and writeTrack
 * only choose the base name, extension and consumer for their content. Folder and waypoint exports
 * first map each non-null waypoint through two ItemMapper stages into a list of files, then append
 * the main export file to that list.
 */
package com.dalsatix.export;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import unnamed.DispatchConsumer;
import unnamed.ItemMapper;

/**
 * Provides common export functionality to any type of export. It mostly wraps file output and
 * delegates the writing of the content.
 */
public class ExportFileWriter {
    public static final Logger logger = LogUtil.getLogger(ExportFileWriter.class);

    /**
     * Creates a file in the "exports" cache subdirectory and passes its open stream to writeFn.
     * Returns null when the directory or a unique file name cannot be obtained. The stream is
     * closed after writeFn returns or throws; a failed write deletes the partial file.
     */
    public static File writeExportFile(
            String name, String extension, DispatchConsumer writeFn) {
        // The directory comes from the application singleton, so this static method needs the
        // application instance to exist before it is called.
        File exportDir =
                MapApplication.getInstance()
                        .getFileUtil()
                        .getSubDirInCacheDir("exports");
        File exportFile = null;
        if (exportDir == null) {
            logger.info("Could not create export directory.");
        } else {
            // A null name ends the export with a null result before any file or stream is created.
            String outputFilename = FileUtil.buildUniqueFileName(exportDir, name, extension);
            if (outputFilename != null) {
                logger.info("Writing export file to: " + outputFilename);
                exportFile = new File(exportDir, outputFilename);
            } else {
                logger.error("Unable to get a unique filename for null filename");
            }
        }
        if (exportFile == null) {
            return null;
        }
        // try-with-resources closes the stream both on normal return and on IOException; only
        // IOException is caught, so any other exception from writeFn propagates after the stream
        // is closed.
        try (OutputStream exportStream = new FileOutputStream(exportFile)) {
            writeFn.accept(exportStream);
        } catch (IOException e) {
            logger.error("Caught exception while writing export file.", e);
            exportFile.delete();
        }
        return exportFile;
    }

    @Nullable
    public List<File> writeFolder(@Nullable Folder folder, @NonNull FolderFileFormat format) {
        if (folder == null) {
            return null;
        }
        // Null waypoints are dropped before mapping; the cast relies on the ItemMapper stages
        // producing File elements.
        List<File> files =
                (List<File>) folder.getWaypoints().stream()
                        .filter(Objects::nonNull)
                        .flatMap(new ItemMapper(1))
                        .map(new ItemMapper(2))
                        .collect(Collectors.toList());
        // The folder's own file comes after the per-waypoint files in the list, and this element
        // is null when writeExportFile could not create the file.
        files.add(
                writeExportFile(
                        folder.getName(),
                        format.getFileExtension(),
                        new DispatchConsumer(1, format, folder)));
        return files;
    }

    @Nullable
    public List<File> writeWaypoints(
            @Nullable List<Waypoint> waypoints, @NonNull WaypointFileFormat format) {
        if (waypoints == null || waypoints.isEmpty()) {
            return null;
        }
        List<File> files =
                (List<File>) waypoints.stream()
                        .filter(Objects::nonNull)
                        .flatMap(new ItemMapper(3))
                        .map(new ItemMapper(4))
                        .collect(Collectors.toList());
        files.add(
                writeExportFile(
                        waypoints.size() == 1
                                ? waypoints.get(0).getName()
                                : "Waypoints-" + System.currentTimeMillis(),
                        format.getFileExtension(),
                        new DispatchConsumer(3, format, waypoints)));
        return files;
    }

    /**
     * Unlike the list methods this returns a single file, which is null for a null track or when
     * no file could be created.
     */
    public File writeTrack(@Nullable Track track, @NonNull TrackFileFormat format) {
        if (track != null) {
            return writeExportFile(
                    track.getName(),
                    format.getFileExtension(),
                    new DispatchConsumer(2, format, track));
        } else {
            return null;
        }
    }
}
