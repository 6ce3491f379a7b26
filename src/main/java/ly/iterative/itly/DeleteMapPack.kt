/*
 * Builds the "Delete Map Pack" event. The preset id and name are always included, while
 * mapPresetComposition, typed Any?, is stored unconverted and only when it is non-null.
 */
package ly.iterative.itly

class DeleteMapPack(
        mapPresetId: String,
        mapPresetName: String,
        mapPresetComposition: Any? = null
) :
        Event(
                "Delete Map Pack",
                mapOf(
                        *(if (mapPresetComposition != null) arrayOf("mapPresetComposition" to mapPresetComposition) else arrayOf()),
                        "mapPresetId" to mapPresetId,
                        "mapPresetName" to mapPresetName
                ),
                "f4eebac4-f458-4602-8e4c-3baae7010807",
                "1.0.0"
        )
