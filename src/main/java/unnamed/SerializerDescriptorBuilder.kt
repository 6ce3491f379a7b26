/*
 * Function object that adds two elements to a class serial descriptor, taking each element's
 * descriptor from one of the two given serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SerializerDescriptorBuilder(val first: KSerializer<*>, val second: KSerializer<*>, private val initializer : Int) :
    (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Code 0 names the elements key and value, as for a map entry; any other code names them
        // first and second, as for a pair.
        when (initializer) { 0 -> {
             with(builder) {
                element("key", first.descriptor)
                element("value", second.descriptor)
            }
        }
            else -> {
                with(builder) {
                    element("first", first.descriptor)
                    element("second", second.descriptor)
                }
            }
        }
    }
}
