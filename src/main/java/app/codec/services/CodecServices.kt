/*
 * Holds one list of codec service implementations, built once when the class loads. Any failure
 * while building it is rethrown as ServiceConfigurationError, keeping the original cause.
 */
package app.codec.services

import codecs.ServiceImpl
import java.util.ServiceConfigurationError

abstract class CodecServices {
    companion object {
        // The available service implementations, created once
        @JvmField
        val providers: List<ServiceImpl> = try {
            arrayOf(ServiceImpl()).asList().iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }.asSequence().toList()
    }
}
