/*
 * Serves as a class descriptor builder block that adds nothing to the builder. The two shared
 * instances differ only in the kind value they hold.
 */
package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SerialDescriptorBlock(private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
    }

    companion object {
        val primary = SerialDescriptorBlock(0)
        val secondary = SerialDescriptorBlock(1)
    }
}
