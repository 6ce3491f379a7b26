// Stand-in for OrgJsonProperties of ly.iterative.itly:sdk-core (served, but that jar re-declares ten classes the project holds itself).
package ly.iterative.itly.internal

import ly.iterative.itly.Properties
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts [Properties] into an org.json object, for clients such as com.amplitude.api that take
 * one. Null values stay as JSONObject.NULL, arrays become JSONArrays, other values go in as they are.
 */
object OrgJsonProperties {
    @JvmStatic
    fun toOrgJson(properties: Properties?): JSONObject? {
        if (properties == null) {
            return null
        }
        val json = JSONObject()
        properties.properties.forEach { (key, value) -> json.put(key, toOrgJsonValue(value)) }
        return json
    }

    private fun toOrgJsonValue(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Array<*> -> JSONArray().apply { value.forEach { put(toOrgJsonValue(it)) } }
        is IntArray -> JSONArray().apply { value.forEach { put(it) } }
        is LongArray -> JSONArray().apply { value.forEach { put(it) } }
        is DoubleArray -> JSONArray().apply { value.forEach { put(it) } }
        is FloatArray -> JSONArray().apply { value.forEach { put(it.toDouble()) } }
        is BooleanArray -> JSONArray().apply { value.forEach { put(it) } }
        is Collection<*> -> JSONArray().apply { value.forEach { put(toOrgJsonValue(it)) } }
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toOrgJsonValue(v)) } }
        else -> value
    }
}
