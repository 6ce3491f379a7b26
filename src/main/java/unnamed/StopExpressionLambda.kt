/*
 * Appends two literals, a number and then a color string, to a Mapbox expression builder.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StopExpressionLambda : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(expressionBuilder: Expression.ExpressionBuilder) {
        expressionBuilder.literal(0.8)
        expressionBuilder.literal("hsl(197, 83%, 47%)")
    }
}
