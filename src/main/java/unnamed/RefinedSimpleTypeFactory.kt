/*
 * Builds a simple type from fixed attributes, constructor, arguments and nullability after
 * refining the constructor with the refiner it is given.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class RefinedSimpleTypeFactory(
    val typeAttributes: TypeAttributes,
    val typeConstructor: TypeConstructor,
    val arguments: List<TypeProjection>,
    val isNullable: Boolean
) : Lambda<SimpleType?>(1),
    Function1<KotlinTypeRefiner, SimpleType?> {
    override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
        val refinementResult = KotlinTypeFactory.refineConstructor(
            typeConstructor,
            refiner,
            arguments
        )
        // With no refinement result there is nothing to build, so null is returned.
        return if (refinementResult == null) {
            null
        } else {
            val refinedType = refinementResult.refinedType
            // A refined type that is already available is returned as is. Otherwise a new simple
            // type is built around the refined constructor, with the same attributes, arguments
            // and nullability; the !! requires that constructor to be non-null in this case.
            refinedType ?: KotlinTypeFactory.simpleType(
                typeAttributes,
                refinementResult.refinedTypeConstructor!!,
                arguments,
                isNullable,
                refiner
            )
        }
    }
}
