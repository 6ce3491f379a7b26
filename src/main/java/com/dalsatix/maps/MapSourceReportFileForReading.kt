/*
 * Same shape as MapSourceReportFile, but the snapshots are typed only as Any.
 */
package com.dalsatix.maps

import androidx.annotation.Keep
import java.util.Date

@Keep
data class MapSourceReportFileForReading(val snapshots: List<Any>, var lastSyncDate: Date)
