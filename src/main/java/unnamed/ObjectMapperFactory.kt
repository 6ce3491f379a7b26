/*
 * Each invoke builds a fresh Jackson ObjectMapper that skips JSON properties with no matching
 * field instead of failing. FIRST and SECOND are shared instances of this factory.
 */
package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

class ObjectMapperFactory(private val v: Int) : () -> ObjectMapper {
    override fun invoke(): ObjectMapper {
        return ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    companion object {
        @JvmField
        val FIRST = ObjectMapperFactory(0)

        @JvmField
        val SECOND = ObjectMapperFactory(1)
    }
}
