/*
 * Builds an "Edit Map Pack" Event with required preset id and name. The untyped composition is
 * stored only when it is not null.
 */
package ly.iterative.itly

class EditMapPack(
    mapPresetId: String,
    mapPresetName: String,
    mapPresetComposition: Any? = null,
) :
    Event(
        "Edit Map Pack",
        mapOf(
            *listOfNotNull<Pair<String, Any>>(
                    mapPresetComposition?.let { "mapPresetComposition" to it }
                )
                .toTypedArray<Pair<String, Any>>(),
            "mapPresetId" to mapPresetId,
            "mapPresetName" to mapPresetName,
        ),
        "0d6c234c-f637-4c7a-a892-b096deeba781",
        "1.0.0",
    ) {}
