package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.SinceKotlin
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Returns an [InputStream] which decodes the source [InputStream] with the given [base64].
 * @param [base64] base64 used by the result input stream
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun InputStream.decodingWith(base64: Base64): InputStream = Base64InputStream(this, base64)

/**
 * Returns an [OutputStream] which encodes the resulting [OutputStream] with the given [base64].
 * @param [base64] base64 used by the result output stream
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun OutputStream.encodingWith(base64: Base64): OutputStream = EncodeOutputStream(this, base64)
