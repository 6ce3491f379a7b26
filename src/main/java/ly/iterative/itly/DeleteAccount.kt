/*
 * Builds the "Delete Account" event, which always carries an empty property map.
 */
package ly.iterative.itly

class DeleteAccount() :
        Event(
                "Delete Account",
                mapOf<String, Any>(),
                "3608f193-52b0-4a5a-84ed-f2ff432a5124",
                "1.0.1"
        )
