/*
 * A fixed set of trigger values: launch, pull-to-refresh, account settings, two forced pushes, a
 * shared-folder notification, and save events for each object kind.
 */
package com.dalsatix.gaiaCloud

enum class SyncTrigger {
    ACCOUNT_SETTINGS,
    FOLDER_SAVE,
    FORCE_ALL_PUSH,
    FORCE_TRACK_PUSH,
    LAUNCH,
    MAP_DOWNLOAD_SAVE,
    MAP_PRESET_SAVE,
    MAP_SOURCE_SAVE,
    PHOTO_SAVE,
    PULL_TO_REFRESH,
    REPORT_SAVE,
    SAVE_PUBLIC_FOLDER,
    SAVED_ITEM_SAVE,
    SHARED_FOLDER_NOTIFICATION,
    SHARED_FOLDER_SAVE,
    TRACK_SAVE,
    WAYPOINT_SAVE
}
