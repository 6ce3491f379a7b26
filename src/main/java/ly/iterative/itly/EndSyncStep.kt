/*
 * Builds the "End Sync Step" event, passing the free-form stepName string through unchanged as its
 * only property.
 */
package ly.iterative.itly

class EndSyncStep(stepName: String) :
    Event(
        name = "End Sync Step",
        properties = mapOf(
            "stepName" to stepName,
        ),
        id = "a9efea3b-4246-4449-82e7-f08908be9486",
        version = "1.0.0"
    )
