/*
 * Runnable that sends one Itly analytics event chosen by kind, with value as the event's main
 * argument.
 */
package unnamed

import ly.iterative.itly.Itly

class ItlyAnalyticsRunnable(
    val value: String?,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kinds 0 and 1 send the same main-map layer event, 2 adds an item to a folder, 3 shows a
        // notification, and anything else sends an assistant search; a null value throws.
        when(kind) {
            0 -> {
                Itly.makeMapLayerVisible(value!!, "main map")
            }
            1 -> {
                Itly.makeMapLayerVisible(value!!, "main map")
            }
            2 -> {
                Itly.addItemToFolder(value!!, null,  null, null)
            }
            3 -> {
                Itly.showInAppNotification(value!!, "gaia cloud provider")
            }
            else -> {
                Itly.googleAssistantSearch(value!!)
            }
        }
    }
}
