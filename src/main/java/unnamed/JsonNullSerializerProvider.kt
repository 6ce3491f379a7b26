/*
 * Supplier that returns the JsonNullSerializer singleton on every call.
 */
package unnamed

import kotlinx.serialization.json.JsonNullSerializer

object JsonNullSerializerProvider : Function0<Any> {
    override fun invoke(): Any {
        return JsonNullSerializer
    }
}
