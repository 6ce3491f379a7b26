/*
 * Builds the "group" event with four optional properties; any null argument is left out of the
 * map, so Group() yields an empty property set.
 */
package ly.iterative.itly

/**
 * The name parameter fills only the "name" property; the Event name stays "group" whatever is
 * passed.
 */
class Group(
    createdAt: String? = null,
    name: String? = null,
    plan: Plan? = null,
    tier: Tier? = null
) :
    Event(
        name = "group",
        properties = mapOf(
            *listOfNotNull(
                createdAt?.let { "createdAt" to it},
                name?.let { "name" to it},
                plan?.let { "plan" to it.value},
                tier?.let { "tier" to it.value },
            ).toTypedArray()
        ),
        id = "group",
        version = "335.0.0"
    ) {

    enum class Plan(val value: String) {
        MONTHLY("monthly"),
        ANNUAL("annual")
    }

    enum class Tier(val value: String) {
        FREE("free"),
        TRIAL("trial"),
        PREMIUM("premium")
    }
}
