/*
 * Serializes one consent record's id, token and opt-in flag into a JSON object whose keys match
 * the property names.
 */
package app.subscriptions

import org.json.JSONObject

internal class ConsentState(
   val id: String,
   val token: String,
   val optedIn: Boolean
) {
   fun toJSONObject() =
      JSONObject()
         .put("id", id)
         .put("token", token)
         .put("optedIn", optedIn)
}
