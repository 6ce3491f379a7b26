/*
 * Builds the synthetic members of a Kotlin enum class's static scope through the reflection
 * descriptor factory, with kind choosing which group is built. The kind-0 list always holds two
 * descriptors. The entries list drops a null result, so it may be empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum

// Kind 0 yields the valueOf/values functions, any other kind the entries property.
private class EnumScopeMembers(
    private val scope: StaticScopeForKotlinEnum,
    private val kind: Int,
) : () -> List<Any> {
    override fun invoke(): List<Any> = when (kind) {
        0 -> listOf(
            DescriptorFactory.createEnumValueOfMethod(scope.containingClass),
            DescriptorFactory.createEnumValuesMethod(scope.containingClass),
        )
        else -> listOfNotNull(DescriptorFactory.createEnumEntriesProperty(scope.containingClass))
    }
}
