/*
 * Exports a list of waypoints to a new file through a pluggable format writer. writeWaypoints
 * resets the outcome and requires a non-empty list. It then checks external storage and the target
 * directory and picks a unique file name. It hands the opened stream to the format writer, which
 * writes header, waypoints and footer and then closes. The success flag, a string-resource message
 * and the chosen file are kept in fields, and a completion runnable, if set, is posted through the
 * Activity context.
 */
package com.dalsatix.export.waypoint;

import android.app.Activity;
import android.content.Context;

import com.dalsatix.R;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.slf4j.Logger;

public class WaypointWriter {

	private static final Logger log = LogUtil.getLogger(WaypointWriter.class);
	private final Context context;
	private Runnable onCompletion = null;
	private final ArrayList<Waypoint> wayPointExportDataList;
	private final WaypointFormatWriter writer;

	private boolean success = false;
	/**
	 * String resource id describing the last outcome; -1 until writeWaypoints runs.
	 */
	private int errorMessage = -1;
	/**
	 * When left null, canWriteFile fills it with the app's "exports" subdirectory.
	 */
	private File directory = null;
	private File file = null;

	WaypointWriter(Context ctxt, ArrayList<Waypoint> trackDataList,
			WaypointFormatWriter writer) {
		this.context = ctxt;
		this.wayPointExportDataList = trackDataList;
		this.writer = writer;
	}

	public void setDirectory(File dir) {
		this.directory = dir;
	}

	/**
	 * Only valid once openFile has reached newOutputStream; before that file is null.
	 */
	public String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	public File getFile() {
		return file;
	}
	
	public String getMimeType() {
		return writer.getMimeType();
	}

	private void finished() {
		if (onCompletion != null) {
			runOnUiThread(onCompletion);
		}
	}

	protected void runOnUiThread(Runnable r) {
		// A context that is not an Activity drops the runnable without running it.
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(r);
		}
	}

	private boolean openFile() {
		// Local flag shadows the field; it only reports whether the stream was opened.
		boolean success = false;
		if (canWriteFile()) {

			String filename;
			// Several waypoints get a timestamp name such as "Waypoints-<millis>"; exactly one
			// uses that waypoint's own name as the base.
			if (wayPointExportDataList.size() > 1) {
				filename = FileUtil.buildUniqueFileName(directory, "Waypoints-" + System.currentTimeMillis(), writer.getExtension());
			} else {
				filename = FileUtil.buildUniqueFileName(directory,
						wayPointExportDataList.get(0).getName(), writer.getExtension());
			}
			// A null name from buildUniqueFileName is reported as a write failure.
			if (filename == null) {
				log.error("Unable to get a unique filename for ");
				errorMessage = R.string.io_write_failed;
				success = false;
			} else {
				log.info("Writing waypoint to: " + filename);
				try {
					// The format writer takes over the stream, and its close method ends it in
					// writeDocument.
					writer.prepare(wayPointExportDataList, newOutputStream(filename));
					success = true;
				} catch (FileNotFoundException e) {
					log.error("Failed to open output file.", e);
					errorMessage = R.string.io_write_failed;
					success = false;
				}
			}
		}
		return success;
	}

	private boolean canWriteFile() {
		boolean ok = false;

		if (directory == null) {
			directory = com.dalsatix.MapApplication.getInstance().getFileUtil().getSubDirInAppDir("exports");
		}

		// Storage is checked before trying to create the directory, so a missing card yields its
		// own message.
		if (!com.dalsatix.MapApplication.getInstance().getFileUtil().isSdCardAvailable()) {
			log.info("Could not find SD card.");
			errorMessage = R.string.io_no_external_storage_found;
		} else if (!FileUtil.ensureDirectoryExists(directory)) {
			log.info("Could not create export directory.");
			errorMessage = R.string.io_create_dir_failed;
		} else {
			ok = true;
		}
		return ok;
	}

	private OutputStream newOutputStream(String filename)
			throws FileNotFoundException {
		// file is assigned before the stream opens, so it still names the target after a
		// FileNotFoundException.
		file = new File(directory, filename);
		return new FileOutputStream(file);
	}

	public void writeWaypoints() {

		success = false;
		// Preset so a null or empty list ends with "waypoint does not exist"; later failures
		// overwrite it.
		errorMessage = R.string.error_waypoint_does_not_exist;
		if (wayPointExportDataList != null && wayPointExportDataList.size() > 0) {
			if (openFile()) {
				writeDocument();
			}
		}
		// Runs on every path, failed or not, so completion is always signalled.
		finished();
	}

	private void writeDocument() {

		log.debug("Started writing waypoint.");

		writer.writeHeader();
		writer.writeWaypoints();
		writer.writeFooter();

		writer.close();

		// Set only after close returns.
		success = true;
		log.debug("Done writing waypoint.");
		errorMessage = R.string.io_write_finished;
	}
}
