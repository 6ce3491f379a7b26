/*
 * Exports routes as tracks with their own screen name and formats list. The ordinal still indexes
 * TrackFileFormat, so the route list's order must follow that enum.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.R

open class RouteExportAction(activity: Activity) : TrackExportAction(activity) {

    private val formatsArrayResId = R.array.route_export_formats
    private val screenName = "Export Route Dialog"

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    override fun getExportFormatsArrayResId(): Int {
        return formatsArrayResId
    }
}
