/*
 * Sends one Itly analytics event describing the item type held by a save-and-download view model.
 * A reportType of 0 sends saveObject, and any other value sends endDownloadMapFlow. Both branches
 * map each UserSaveableObjectType one-to-one onto that event's own ObjectType enum.
 */
package unnamed

import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import ly.iterative.itly.EndDownloadMapFlow
import ly.iterative.itly.Itly
import ly.iterative.itly.SaveObject

class ItlyReportTask(
    private val viewModel: SaveAndDownloadViewModel,
    private val reportType: Int
) : Runnable {
    override fun run() {
        // For example, reportType 1 with itemType TRACK sends endDownloadMapFlow with
        // EndDownloadMapFlow.ObjectType.TRACK.
        when (reportType) {
            0 -> Itly.saveObject(
                when (viewModel.itemType) {
                    UserSaveableObjectType.ROUTE -> SaveObject.ObjectType.ROUTE
                    UserSaveableObjectType.AREA -> SaveObject.ObjectType.AREA
                    UserSaveableObjectType.TRACK -> SaveObject.ObjectType.TRACK
                    UserSaveableObjectType.WAYPOINT -> SaveObject.ObjectType.WAYPOINT
                    UserSaveableObjectType.MAPDOWNLOAD -> SaveObject.ObjectType.MAP_DOWNLOAD
                }
            )
            else -> Itly.endDownloadMapFlow(
                when (viewModel.itemType) {
                    UserSaveableObjectType.ROUTE -> EndDownloadMapFlow.ObjectType.ROUTE
                    UserSaveableObjectType.AREA -> EndDownloadMapFlow.ObjectType.AREA
                    UserSaveableObjectType.TRACK -> EndDownloadMapFlow.ObjectType.TRACK
                    UserSaveableObjectType.WAYPOINT -> EndDownloadMapFlow.ObjectType.WAYPOINT
                    UserSaveableObjectType.MAPDOWNLOAD -> EndDownloadMapFlow.ObjectType.MAP_DOWNLOAD
                }
            )
        }
    }
}
