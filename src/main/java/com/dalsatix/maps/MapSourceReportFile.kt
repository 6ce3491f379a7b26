/*
 * Report of map source snapshots, with a last-sync date that can be changed.
 */
package com.dalsatix.maps

import androidx.annotation.Keep
import java.util.Date

@Keep
data class MapSourceReportFile(val snapshots: List<MapSourceSnapshot>, var lastSyncDate: Date)
