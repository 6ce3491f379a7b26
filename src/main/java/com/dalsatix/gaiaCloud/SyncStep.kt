/*
 * Sync phases, each pairing a general downloading or uploading status string with an optional
 * detailed status string. Download steps for single object types also carry an object type name,
 * which fromObjectType uses to find the step for a type.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.R

/**
 * objectType is a var on an enum constant, so assigning it changes the value for every user of
 * that constant.
 */
enum class SyncStep(val syncStatusResId: Int, val downloadStatusResId: Int? = null, var objectType: String? = null) {
    DOWNLOAD_TRACKS(R.string.sync_status_downloading, null, "track"),
    DOWNLOAD_WAYPOINTS(R.string.sync_status_downloading, null, "waypoint"),
    DOWNLOAD_PHOTOS(R.string.sync_status_downloading, null, "photo"),
    DOWNLOAD_MAPSOURCES(R.string.sync_status_downloading, null, "mapSource"),
    DOWNLOAD_MAP_PRESETS(R.string.sync_status_downloading, null, "mapPreset"),
    DOWNLOAD_MAPS(R.string.sync_status_downloading, null, "map"),
    DOWNLOAD_FOLDERS(R.string.sync_status_downloading, null, "folder"),
    DOWNLOAD_SHARED_FOLDERS(R.string.sync_status_downloading, null, "sharedFolder"),
    DOWNLOAD_SAVED_ITEMS(R.string.sync_status_downloading, null, "savedItem"),
    DOWNLOAD_REPORTS(R.string.sync_status_downloading, null, "report"),
    /**
     * Shared folder data and all upload steps have no object type, so fromObjectType never returns
     * them.
     */
    DOWNLOAD_SHARED_FOLDER_DATA(R.string.sync_status_downloading, R.string.status_fetching_changes),
    UPLOAD_DELETEDS(R.string.sync_status_uploading, R.string.status_deleting_from_server),
    UPLOAD_TRACKS(R.string.sync_status_uploading, R.string.status_sending_tracks),
    UPLOAD_WAYPOINTS(R.string.sync_status_uploading, R.string.status_sending_waypoints),
    UPLOAD_PHOTOS(R.string.sync_status_uploading, R.string.status_sending_photos),
    UPLOAD_MAPSOURCES(R.string.sync_status_uploading, R.string.status_sending_map_sources),
    UPLOAD_MAPS(R.string.sync_status_uploading, R.string.status_sending_maps),
    UPLOAD_FOLDERS(R.string.sync_status_uploading, R.string.status_sending_folders),
    UPLOAD_SAVED_ITEMS(R.string.sync_status_uploading, R.string.status_sending_saved_items),
    UPLOAD_REPORTS(R.string.sync_status_uploading, R.string.status_sending_reports);

    companion object {
        @JvmStatic
        fun fromObjectType(objectType: String): SyncStep {
            // Matching ignores case, so both photo and Photo give DOWNLOAD_PHOTOS. A null object
            // type never matches, and an unknown type makes first throw NoSuchElementException.
            return values().first { it.objectType.equals(objectType, ignoreCase = true) }
        }
    }
}
