/*
 * Adds match arguments on a feature's object-type to a Mapbox expression. Waypoint clusters get
 * the value of a density-aware switch-case, and all other features get 0, 0.5.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

class WaypointClusterOffsetMatchLambda(private val mapScaledDensity: Float): (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("object-type")
        builder.literal("waypoint-cluster")
        builder.switchCase(
            PinIconSwitchExpression(mapScaledDensity)
        )
        builder.literal(listOf(0.0f, 0.5f))
    }
}
