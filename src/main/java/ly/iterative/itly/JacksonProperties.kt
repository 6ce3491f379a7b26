/*
 * Turns the key/value map of a Properties holder into a Jackson ObjectNode by walking every entry
 * and choosing a node type from the runtime type of its value. Scalars become JSON scalars,
 * primitive arrays and Array<*> become JSON arrays, and a null value becomes an explicit JSON
 * null. A value of any other type is reported on standard error, and its key is left out of the
 * result.
 */
package ly.iterative.itly

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory

import kotlin.jvm.JvmStatic

/** Converts [Properties] into a Jackson JSON object node. */
internal class JacksonProperties {


    companion object {

        /**
         * Lets Java callers invoke JacksonProperties.toJackson(...) directly rather than through
         * Companion.
         */
        @JvmStatic
        fun toJackson(properties: Properties?): JsonNode? {
            if (properties == null) {
                // A null input yields null, not an empty object node.
                return null
            }

            val objectNode = JsonNodeFactory.instance.objectNode()

            properties.properties.entries.forEach {
                // The key is captured here because the lambdas in the array branches rebind it to
                // each element.
                val key = it.key
                // Binding the value lets each branch smart-cast it. The checks are exact, so a
                // Short or a List falls through to the else branch.
                when (val value = it.value) {
                    null -> objectNode.putNull(key)
                    is Int -> objectNode.put(key, value)
                    is Long -> objectNode.put(key, value)
                    is Float -> objectNode.put(key, value)
                    is Double -> objectNode.put(key, value)
                    is Boolean -> objectNode.put(key, value)
                    is String -> objectNode.put(key, value)
                    is IntArray -> objectNode.putArray(key).apply {
                        value.forEach {
                            add(it)
                        }
                    }
                    is LongArray -> objectNode.putArray(key).apply {
                        value.forEach {
                            add(it)
                        }
                    }
                    is FloatArray -> objectNode.putArray(key).apply {
                        value.forEach {
                            add(it)
                        }
                    }
                    is DoubleArray -> objectNode.putArray(key).apply {
                        value.forEach {
                            add(it)
                        }
                    }
                    is BooleanArray -> objectNode.putArray(key).apply {
                        value.forEach {
                            add(it)
                        }
                    }
                    is Array<*> -> objectNode.putArray(key).apply {
                        // elements of unsupported types are skipped
                        value.forEach {
                            // Elements are tested one at a time, so arrayOf("a", null, "b")
                            // becomes ["a","b"], and every later element shifts to a lower index.
                            when (it) {
                                is Int -> add(it)
                                is Long -> add(it)
                                is Float -> add(it)
                                is Double -> add(it)
                                is Boolean -> add(it)
                                is String -> add(it)
                                else -> {
                                }
                            }
                        }
                    }
                    else -> System.err.println(
                        "Error converting properties to JSONObject: invalid data type encountered (${it.value})"
                    )
                }
            }

            return objectNode
        }
    }
}
