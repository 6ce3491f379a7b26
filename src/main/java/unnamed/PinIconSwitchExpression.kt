/*
 * Adds to the builder the "icon-is-pin" lookup, then two offset lists whose second values shrink
 * as the map density grows.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Switch case on "icon-is-pin" with two pairs scaled by the map density.
 */
class PinIconSwitchExpression(
    private val mapScaledDensity: Float
): Function1<Expression.ExpressionBuilder, Unit> {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("icon-is-pin")
        // With density 2.0 this list is [0.0, -0.6] and the next one is [0.0, -1.1].
        builder.literal(
            listOf(
                0.0f,
                -1.2f / mapScaledDensity
            )
        )
        builder.literal(
            listOf(
                0.0f,
                -2.2f / mapScaledDensity
            )
        )
    }
}
