/*
 * Builds a "Duplicate Map Pack" Event keyed by preset id and name. mapPresetComposition is typed
 * Any and is added under its key only when non-null.
 */
package ly.iterative.itly

class DuplicateMapPack(
    mapPresetId: String,
    mapPresetName: String,
    mapPresetComposition: Any? = null,
) :
    Event(
        "Duplicate Map Pack",
        mapOf(
            *listOfNotNull<Pair<String, Any>>(
                    mapPresetComposition?.let { "mapPresetComposition" to it }
                )
                .toTypedArray<Pair<String, Any>>(),
            "mapPresetId" to mapPresetId,
            "mapPresetName" to mapPresetName,
        ),
        "f23e729e-6d61-4661-9dbd-77d8d5e85f6a",
        "1.0.0",
    ) {}
