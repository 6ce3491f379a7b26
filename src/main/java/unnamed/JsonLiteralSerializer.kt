/*
 * Serializes JsonLiteral values only through JSON formats: decoding accepts nothing but a literal
 * element, and encoding writes the literal as the most specific primitive its content parses to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.verify
import kotlinx.serialization.json.internal.JsonDecodingException

internal object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    /**
     * Declared as a STRING primitive, although serialize may also emit numbers or booleans.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonLiteral {
        // asJsonDecoder fails for decoders of non-JSON formats.
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // Objects, arrays and JsonNull are rejected here with a decoding exception.
        if (element !is JsonLiteral)
            throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        // Fails unless the encoder is a JSON encoder.
        verify(encoder)
        // A quoted literal stays a string even when its content looks numeric, so "42" is written
        // as a string.
        if (value.isString) return encoder.encodeString(value.content)
        value.longOrNull?.let { return encoder.encodeLong(it) }
        // Order matters: 42 is written as a Long, while 18446744073709551615 exceeds Long and goes
        // through the ULong inline encoder, so it is not written as -1.
        value.content.toULongOrNull()?.let { return encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong()) }
        // Then doubles such as 1.5, then true or false; anything else is written as its raw
        // content.
        value.doubleOrNull?.let { return encoder.encodeDouble(it) }
        value.booleanOrNull?.let { return encoder.encodeBoolean(it) }
        return encoder.encodeString(value.content)
    }
}
