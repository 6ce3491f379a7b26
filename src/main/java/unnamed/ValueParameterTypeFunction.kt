/*
 * Maps a value parameter descriptor to its declared type, as a reusable function object shared
 * through the companion's single instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ValueParameterTypeFunction : Function1<ValueParameterDescriptor, KotlinType> {
    companion object {
        val instance: ValueParameterTypeFunction = ValueParameterTypeFunction()
    }

    override fun invoke(parameterDescriptor: ValueParameterDescriptor): KotlinType =
        parameterDescriptor.type
}
