/*
 * Builds the member scope of a lazy package view: an empty scope when the package has nothing,
 * otherwise a chain of each fragment's member scope plus one subpackages scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SubpackagesScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class PackageViewScopeProvider(
    private val descriptor: LazyPackageViewDescriptorImpl
) : () -> MemberScope {
    override fun invoke(): MemberScope {
        if (descriptor.isEmpty()) return MemberScope.Empty
        val scopes = descriptor.fragments.map { it.memberScope } + SubpackagesScope(descriptor.module, descriptor.fqName)
        // The first argument only labels the chain with package and module names.
        return ChainedMemberScope.create("package view scope for ${descriptor.fqName} in ${descriptor.module.name}", scopes)
    }
}
