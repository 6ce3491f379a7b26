/*
 * Export entry for routes. It behaves as TrackExportDialog does, but with its own analytics screen
 * name and its own format list.
 */
package app.details.actions

import android.app.Activity
import com.dalsatix.android.gaiagps.pro.R

class RouteExportDialog(activity: Activity) : TrackExportDialog(activity) {

    override val logName: String = "Export Route Dialog"
    override val formatsArrayRes: Int = R.array.route_export_formats
}
