package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class WaypointClusterStyle : Function1<Expression.ExpressionBuilder, Unit> {
    companion object {
        val instance = WaypointClusterStyle()
    }

    override fun invoke(builder: Expression.ExpressionBuilder) {
        // Match on the object type: waypoint clusters get 1.0, everything else 1.25
        builder.get("object-type")
        // Argument order matters: the compared value, then the result on a match, then the
        // default.
        builder.literal("waypoint-cluster")
        builder.literal(1.0)
        builder.literal(1.25)
    }
}
