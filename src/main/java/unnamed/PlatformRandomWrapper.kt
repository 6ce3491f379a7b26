/*
 * Adapts a java.util.Random to Kotlin's Random API by exposing it as impl, and can be serialized.
 */
package unnamed

import java.io.Serializable
import java.util.Random
import kotlin.random.AbstractPlatformRandom

class PlatformRandomWrapper(
    override val impl: Random
) : AbstractPlatformRandom(), Serializable {
    companion object {
        private const val serialVersionUID: Long = 0
    }
}
