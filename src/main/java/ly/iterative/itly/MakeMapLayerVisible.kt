package ly.iterative.itly

/**
 * User makes a map layer visible.
 */
class MakeMapLayerVisible(
    layerName: String,
    category: String? = null,
) : Event(
    name = "Make Map Layer Visible",
    properties = mapOf(
        *(if (category != null) arrayOf("category" to category) else arrayOf()),
        "layerName" to layerName
    ),
    id = "eb2e3c8a-93f2-4138-a3fb-e34e260a4f8a",
    version = "2.0.1"
)
