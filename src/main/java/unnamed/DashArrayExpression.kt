/*
 * Each time it is invoked, adds two literals to the given expression builder, 12.0 and then 8.0,
 * in that order.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object DashArrayExpression : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(expressionBuilder: Expression.ExpressionBuilder) {
        expressionBuilder.literal(12.0)
        expressionBuilder.literal(8.0)
    }
}
