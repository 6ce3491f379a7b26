/*
 * Fetches the value parameter at a fixed index from a callable descriptor, reading the list again
 * on each invoke; an out-of-range index throws.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ParameterDescriptor

class ValueParameterGetter(
    private val descriptor: CallableMemberDescriptor,
    private val index: Int,
) : () -> ParameterDescriptor {
    override fun invoke() = descriptor.valueParameters[index]
}
