/*
 * Wraps a flow collector so that each emitted ServiceInput becomes a DecodingFlow before it is
 * passed to the delegate. The charset is used twice: once to build the inner decoding source and
 * once to configure the converter. Only a UTF-8 charset with a Flow type produces a flow. Every
 * other case sends null to the delegate.
 */
package app.codec.services

import androidx.lifecycle.u0
import app.network.protocol.ResponseBody2
import charsets.CharsetSupport
import codecs.ServiceInput
import com.google.android.gms.internal.play_billing.i_2
import flows.DecodingFlow
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reflect.TypeInfo
import typeutils.TypeInfoUtils

class CharsetAwareConverter(
    val delegate: FlowCollector<Any?>,
    val converter: ResponseBody2,
    val charset: Charset,
    val typeInfo: TypeInfo,
    val payload: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a ServiceInput makes this cast throw ClassCastException before the
        // delegate is called.
        val input = value as ServiceInput
        // Only UTF-8 flow types are decoded, anything else yields null
        val wrappedBody =
            if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
                // The serializer is built from the element type of the Flow, not from the Flow
                // type itself.
                val serializer = i_2.K(input.format.module, TypeInfoUtils.elementTypeInfo(typeInfo))
                DecodingFlow(
                    u0(input, payload, serializer, charset, null, 7),
                    CharsetSupport.withCharset(converter, charset)
                )
            } else {
                null
            }

        delegate.emit(wrappedBody)
    }
}
