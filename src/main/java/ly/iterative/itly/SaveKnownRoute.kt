package ly.iterative.itly

/**
 * knownRouteId is always sent, as a Double. category and knownRouteName are dropped when null.
 * Keys go in alphabetically: category, knownRouteId, knownRouteName.
 */
class SaveKnownRoute
/**
 * Use this event when a user saves a known route object to either a new or existing
 * list.
 */
constructor(
    /**
     * The id of the known route. Use the xid if there is one and external id otherwise.
     */
    knownRouteId: Double,

    /**
     * The category of the list.
     */
    category: String? = null,

    /**
     * The name of the known route.
     */
    knownRouteName: String? = null
) : Event(
    "Save Known Route",
    mapOf(
        *listOfNotNull(
            if (category != null) "category" to category
            else null
        ).toTypedArray(),
        "knownRouteId" to knownRouteId,
        *listOfNotNull(
            if (knownRouteName != null) "knownRouteName" to knownRouteName
            else null
        ).toTypedArray()
    ),
    "bfa21d07-670e-405c-835e-6f835fbc059e",
    "2.0.1"
)
