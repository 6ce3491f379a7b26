/*
 * Lets one callable stand in for several lazy computations on a Java scope, using the mode fixed
 * at construction. invoke answers mode 1 itself and passes every other mode to computeNames.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

// Modes: 0 = class names, 1 = member index, 2 = function names, otherwise property names.
internal class LazyScopeNames(
    private val scope: LazyJavaScope,
    private val computeMode: Int,
) : () -> Any? {
    /**
     * Mode 1 never gets here because invoke handles it first. Any mode other than 0 or 2, for
     * example 7, yields property names.
     */
    private fun computeNames(): Set<*> {
        when (computeMode) {
            0 -> {
                return scope.computeClassNames(DescriptorKindFilter.CLASSIFIERS, null)
            }
            else -> {
                return if (computeMode != 2) scope.computePropertyNames(DescriptorKindFilter.VARIABLES, null) else scope.computeFunctionNames(DescriptorKindFilter.FUNCTIONS, null)
            }
        }
    }

    override fun invoke(): Any? {
        return when (computeMode) {
            1 -> scope.computeMemberIndex()
            else -> computeNames()
        }
    }
}
