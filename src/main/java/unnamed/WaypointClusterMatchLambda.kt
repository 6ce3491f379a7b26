/*
 * Adds to a Mapbox expression builder a read of the object-type property, then the literal
 * waypoint-cluster and the numbers 1.0 and 0.75, in that order.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class WaypointClusterMatchLambda : (Expression.ExpressionBuilder) -> Unit {

    companion object {
        /**
         * Holds no state, so one instance serves every caller.
         */
        val WAYPOINT_CLUSTER_MATCH = WaypointClusterMatchLambda()
    }

    override fun invoke(expressionBuilder: Expression.ExpressionBuilder) {
        expressionBuilder.get("object-type")
        expressionBuilder.literal("waypoint-cluster")
        expressionBuilder.literal(1.0)
        expressionBuilder.literal(0.75)
    }
}
