/*
 * Builds the StatBar-close event; category becomes its only property, and is left out entirely
 * when null.
 */
package ly.iterative.itly

class CloseStatBar(
    category: String? = null,
) : Event(
    name = "Close StatBar",
    properties = mapOf(
        *(if (category != null) arrayOf("category" to category) else arrayOf()),
    ),
    id = "91f9ef02-2767-41cc-ae3c-ae6ad9eee08e",
    version = "1.0.0",
)
