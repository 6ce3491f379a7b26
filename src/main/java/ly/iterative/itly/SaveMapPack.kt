package ly.iterative.itly

/**
 * mapPresetComposition accepts any non-null value and places it in the map unchanged. When it is
 * null, the key is left out.
 */
class SaveMapPack
/**
 * Use this event to track when a user saves a map pack.
 */
constructor(
    /**
     * MapPreset ID when download
     */
    mapPresetId: String,

    /**
     * MapPreset name when download
     */
    mapPresetName: String,

    /**
     * MapPreset composition when download
     */
    mapPresetComposition: Any? = null
) : Event(
    "Save Map Pack",
    mapOf(
        *listOfNotNull(
            if (mapPresetComposition != null) "mapPresetComposition" to mapPresetComposition
            else null
        ).toTypedArray(),
        "mapPresetId" to mapPresetId,
        "mapPresetName" to mapPresetName
    ),
    "58ea37cf-3f11-4202-84b4-e0df8137b254",
    "1.0.0"
)
