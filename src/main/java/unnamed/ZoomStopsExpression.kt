/*
 * A stateless builder step that appends two literals, input before output, so the shared INSTANCE
 * can serve every caller.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Stop with the input 9 and the output 2.
 */
class ZoomStopsExpression : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(9.0)
        builder.literal(2.0)
    }

    companion object {
        @JvmField
        val INSTANCE = ZoomStopsExpression()
    }
}
