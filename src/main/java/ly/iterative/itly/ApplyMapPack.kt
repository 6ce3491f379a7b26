/*
 * Builds an "Apply Map Pack" event: mapPresetId and mapPresetName are always sent, and
 * mapPresetComposition is sent only when non-null, stored as given.
 */
package ly.iterative.itly

class ApplyMapPack(
    mapPresetId: kotlin.String,
    mapPresetName: kotlin.String,
    mapPresetComposition: kotlin.Any? = null,
) : ly.iterative.itly.Event("Apply Map Pack", mapOf(
    *(if (mapPresetComposition != null) arrayOf(
        ("mapPresetComposition" to mapPresetComposition)
    ) else emptyArray()),
    ("mapPresetId" to mapPresetId),
    ("mapPresetName" to mapPresetName),
), "cd65450c-0877-46cc-b2ef-f47f1f970a26", "1.0.0")
