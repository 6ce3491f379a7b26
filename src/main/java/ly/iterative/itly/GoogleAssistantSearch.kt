/*
 * Builds the "Google Assistant Search" event, storing the query under the capitalized key "Query",
 * unlike the camelCase keys of the other events.
 */
package ly.iterative.itly

class GoogleAssistantSearch(query: String) :
    Event(
        name = "Google Assistant Search",
        properties = mapOf(
            "Query" to query,
        ),
        id = "10713fae-f1b2-4e1f-896c-4a23f6d3c78f",
        version = "1.0.0"
    )
