/*
 * Adds two arguments to an expression builder, a get of the "line-width" property and then the
 * literal 1.5; DEFAULT is a shared instance.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

class LineWidthExpression2 : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get("line-width")
        p1.literal(1.5)
    }

    companion object {
        val DEFAULT: LineWidthExpression2 = LineWidthExpression2()
    }
}
