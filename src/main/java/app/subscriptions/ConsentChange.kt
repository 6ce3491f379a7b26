/*
 * Serializes a previous and a current consent state into one JSON object under the keys "previous"
 * and "current".
 */
package app.subscriptions

import org.json.JSONObject

internal class ConsentChange(
   val previous: ConsentState,
   val current: ConsentState
) {
   fun toJSONObject() =
      JSONObject()
         .put("previous", previous.toJSONObject())
         .put("current", current.toJSONObject())
}
