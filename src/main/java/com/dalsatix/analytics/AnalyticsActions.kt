package com.dalsatix.analytics

/** Actions that name the events built through AnalyticsController.track { it(action) }. */
object AnalyticsActions {
    const val MAP_DOWNLOAD_SAVED = "Map Download Saved"
}
