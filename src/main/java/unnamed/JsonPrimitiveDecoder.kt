/*
 * Decodes a lone JSON primitive by presenting it as the only element, stored under one fixed tag.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class JsonPrimitiveDecoder(json: Json, @JvmField val primitiveValue: JsonPrimitive) :
    w1(json) {
    init {
        // The tag is pushed during construction, so the first element lookup already resolves to
        // the primitive.
        pushTag("primitive")
    }

    override fun currentElement(tag: String): JsonElement {
        // Any tag other than the one pushed in init fails here.
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return primitiveValue
    }

    /**
     * Always reports index 0, because the input holds exactly one element.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0
    override fun e(): JsonElement = primitiveValue
}
