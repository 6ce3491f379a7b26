/*
 * Fills an expression builder with four operands in a fixed order: the object-type property, the
 * literal waypoint-cluster, then 2.0 and 0.8. The enclosing expression decides how they combine,
 * so reordering them changes the result.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

object WaypointClusterExpression : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("object-type")
        builder.literal("waypoint-cluster")
        builder.literal(2.0)
        builder.literal(0.8)
    }
}
