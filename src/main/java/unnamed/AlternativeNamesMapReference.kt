package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.buildAlternativeNamesMap

class AlternativeNamesMapReference(
    val receiver: Any?,
    val kind: Int
) : Function0<Map<String, Int>> {
    /**
     * Kind is never read; receiver must be a SerialDescriptor.
     */
    override fun invoke(): Map<String, Int> {
        return (receiver as SerialDescriptor).buildAlternativeNamesMap()
    }
}
