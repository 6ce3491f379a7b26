/*
 * Builds an "Add Map to Menu" event: layerName is always sent, while category, method and
 * searchTerm are added only when non-null, with method sent as its value string.
 */
package ly.iterative.itly

/**
 * For example, layerName "Topo" with no other arguments yields the one-entry map {layerName=Topo}.
 */
class AddMapToMenu(
    layerName: kotlin.String,
    category: kotlin.String? = null,
    method: ly.iterative.itly.AddMapToMenu.Method? = null,
    searchTerm: kotlin.String? = null,
) : ly.iterative.itly.Event("Add Map to Menu", mapOf(
    *(if (category != null) arrayOf(
        ("category" to category)
    ) else emptyArray()),
    ("layerName" to layerName),
    *(if (method != null) arrayOf(
        ("method" to method.value)
    ) else emptyArray()),
    *(if (searchTerm != null) arrayOf(
        ("searchTerm" to searchTerm)
    ) else emptyArray()),
), "c71f61c8-a190-48e8-879e-e9d6b0ead8bb", "2.0.1")  {
    enum class Method(val value: String) {
        SEARCH("search"),
        CATEGORY("category"),
        SHORTCUT("shortcut"),
        RECOMMENDATION("recommendation")
    }
}
