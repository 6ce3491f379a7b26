/*
 * Adapts a lazy Java class member scope into a name-to-methods function: kind 0 searches methods
 * by name, any other kind searches supertypes, both without builtin magic.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

class MethodSearchFunction(private val scope: LazyJavaClassMemberScope, private val kind: Int) : Function1<Name, Collection<SimpleFunctionDescriptor>> {

    override fun invoke(name: Name): Collection<SimpleFunctionDescriptor> = when (kind) {
        0 -> scope.searchMethodsByNameWithoutBuiltinMagic(name)
        else -> scope.searchMethodsInSupertypesWithoutBuiltinMagic(name)
    }
}
