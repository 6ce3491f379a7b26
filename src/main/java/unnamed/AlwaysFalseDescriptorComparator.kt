/*
 * Always answers false for any pair of declaration descriptors, including nulls; the Lambda arity
 * is 2.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object AlwaysFalseDescriptorComparator : Lambda<Boolean>(2), Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean> {
    override fun invoke(first: DeclarationDescriptor?, second: DeclarationDescriptor?): Boolean = false
}
