/*
 * Adds the literal 9.0 and then the literal array [1.0, 1.0] as expression arguments.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

private val MAP_EXPRESSION_LITERALS_LAMBDA: Expression.ExpressionBuilder.() -> Unit = {
    literal(9.0)
    literal(listOf(1.0, 1.0))
}
