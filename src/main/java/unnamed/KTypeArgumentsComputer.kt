/*
 * Builds, on demand, the KTypeProjection list for a reflected type's arguments. Star projections
 * become STAR. Every other argument is wrapped in a new KTypeImpl, which gets a Java type supplier
 * only when an arguments provider was given.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

internal class KTypeArgumentsComputer(
    private val type: KTypeImpl,
    private val argumentsProvider: Function0<*>?
) : Function0<List<KTypeProjection>> {
    override operator fun invoke(): List<KTypeProjection> {
        val arguments = type.type.arguments
        // With no arguments it returns early, so the lazy below is never created.
        if (arguments.isEmpty()) {
            return emptyList()
        }

        // One lazy is shared by all arguments. PUBLICATION mode lets racing threads compute it and
        // keeps the first result.
        val computeJavaType = lazy(LazyThreadSafetyMode.PUBLICATION, KTypeArgumentsProvider(type, 0))

        return arguments.mapIndexed { index, typeProjection ->
            if (typeProjection.isStarProjection) {
                KTypeProjection.STAR
            } else {
                // This local shadows the field, which is why the factory below reaches the outer
                // type through this.type.
                val type = KTypeImpl(
                    typeProjection.type,
                    if (argumentsProvider == null) {
                        null
                    } else {
                        KTypeArgumentFactory(this.type, index, computeJavaType)
                    }
                )
                // Variance maps one to one. For example, arguments <out String, *> give
                // [covariant(String), STAR].
                when (typeProjection.projectionKind) {
                    Variance.IN_VARIANCE -> KTypeProjection.contravariant(type)
                    Variance.OUT_VARIANCE -> KTypeProjection.covariant(type)
                    Variance.INVARIANT -> KTypeProjection.invariant(type)
                }
            }
        }
    }
}
