/*
 * Builds an "Add Map Source" event whose map always holds both required properties, with category
 * sent as its value string.
 */
package ly.iterative.itly

class AddMapSource(
    category: ly.iterative.itly.AddMapSource.Category,
    layerName: kotlin.String,
) : ly.iterative.itly.Event("Add Map Source", mapOf(
    ("category" to category.value),
    ("layerName" to layerName),
), "8c13d092-9723-417c-a5cc-4e774cdfa2c1", "1.0.1")  {
    enum class Category(val value: String) {
        MAP_SOURCES("Map Sources"),
        MAP_PRESET("Map Preset")
    }
}
