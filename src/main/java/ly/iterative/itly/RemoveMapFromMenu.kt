package ly.iterative.itly

/**
 * category is left out of the map when null. layerName is always sent, and the layer strings
 * listed for it are not checked here.
 */
class RemoveMapFromMenu
/**
 * Use this event to track when a user removes a map from the menu by unchecking
 * its box in the drop-down map sheet.
 */
constructor(
    /**
     * Dependent on the map selected. Possible options include -
     * "Trails 3D": "nps-profile-trails-3d-summer-2019-overlay-profile,
     * "USGS Maps": "nps-topog-current", "USGS Aerial": "nps-topog-imagery"
     */
    layerName: String,

    /**
     * Different categories within map selection menu
     */
    category: String? = null
) : Event(
    "Remove Map from Menu",
    mapOf(
        *listOfNotNull(
            if (category != null) "category" to category
            else null
        ).toTypedArray(),
        "layerName" to layerName
    ),
    "a1164cc3-c29e-4fc5-b958-d2ad8bd649da",
    "1.0.1"
)
