/*
 * Expression builder block that appends a get of the line-width property, then the literal 1.0.
 * DEFAULT shares one instance.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

class LineWidthExpression : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("line-width")
        builder.literal(1.0)
    }

    companion object {
        @JvmField
        val DEFAULT: LineWidthExpression = LineWidthExpression()
    }
}
