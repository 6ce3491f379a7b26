/*
 * Answers one of two queries about a package view against its module's package fragment provider,
 * with the query chosen by a mode fixed at construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl

class PackageFragmentsLambda(private val descriptor: LazyPackageViewDescriptorImpl, private val mode: Int) : () -> Any? {
    // mode 0 checks whether the package is empty, otherwise lists its fragments
    override fun invoke(): Any? = when (mode) {
        // Both branches look up the same fully qualified name. Any mode other than 0, including
        // negative values, takes the fragment-list branch.
        0 -> PackageFragmentProviderKt.isEmpty(descriptor.module.packageFragmentProvider, descriptor.fqName)
        else -> PackageFragmentProviderKt.packageFragments(descriptor.module.packageFragmentProvider, descriptor.fqName)
    }
}
