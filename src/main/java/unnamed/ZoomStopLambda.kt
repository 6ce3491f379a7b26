/*
 * Appends the literals 12.0 then 3.0 to a Mapbox expression builder, in that order.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

object ZoomStopLambda : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(12.0)
        builder.literal(3.0)
    }
}
