package ly.iterative.itly

class RemoveMapSource
/**
 * Use this event to track when a map source is removed.
 */
constructor(

    /**
     * Category of map source
     */
    category: Category, layerName: String
) : Event(
    "Remove Map Source",
    mapOf("category" to category.value,
        "layerName" to layerName),
    "5b8d7a8e-dfe9-482e-a12f-d90dc70121a8",
    "1.0.1"
) {
    // The event sends value, not the constant name. For example, MAP_PRESET becomes "Map Preset".
    enum class Category(val value: String) {
        MAP_SOURCES("Map Sources"),
        MAP_PRESET("Map Preset")
    }
}
