package ly.iterative.itly

/**
 * A user opened the map catalog.
 */
class OpenMapCatalog(
    category: String? = null,
) : Event(
    name = "Open Map Catalog",
    properties = mapOf(
        *(if (category != null) arrayOf("category" to category) else arrayOf()),
    ),
    id = "336dea51-2548-4975-be04-02c1a59f6b27",
    version = "1.0.1"
)
