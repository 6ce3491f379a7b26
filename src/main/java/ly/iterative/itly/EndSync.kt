/*
 * Builds the "End Sync" event, whose only property, result, is the lowercase string for a success,
 * cancelled or fail outcome.
 */
package ly.iterative.itly

class EndSync(result: Result) :
    Event(
        name = "End Sync",
        properties = mapOf(
            "result" to result.value,
        ),
        id = "26245b7e-328c-40f4-98ea-4e90781d7382",
        version = "3.0.0"
    ) {

    enum class Result(val value: String) {
        SUCCESS("success"),
        CANCELLED("cancelled"),
        FAIL("fail")
    }
}
