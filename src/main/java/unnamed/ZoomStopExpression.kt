/*
 * Builds part of a Mapbox expression: a literal 6.0 followed by a match from
 * WaypointClusterMatchLambda, with INSTANCE as the shared builder function.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

class ZoomStopExpression : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(6.0)
        builder.match(WaypointClusterMatchLambda.WAYPOINT_CLUSTER_MATCH)
    }

    companion object {
        @JvmField
        val INSTANCE = ZoomStopExpression()
    }
}
