package ly.iterative.itly

/**
 * A user opened the statistics bar.
 */
class OpenStatBar(
    category: String? = null,
) : Event(
    name = "Open StatBar",
    properties = mapOf(
        *(if (category != null) arrayOf("category" to category) else arrayOf()),
    ),
    id = "f80bc8ce-384d-402f-940a-3037fc5ef3ab",
    version = "1.0.0"
)
