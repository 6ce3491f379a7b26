/*
 * Wraps a LazyJavaScope as a no-argument function that, on each call, asks the scope for every
 * descriptor with no kind or name filtering.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class ComputeDescriptorsLambda(private val scope: LazyJavaScope) : () -> Collection<DeclarationDescriptor> {
    override fun invoke(): Collection<DeclarationDescriptor> {
        return scope.computeDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER)
    }
}
