/*
 * Appends four operands to a Mapbox expression builder in call order: the feature's object-type
 * property, the waypoint-cluster literal, then the bottom and top text anchor values.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

public object WaypointClusterAnchorExpression : Function1<Expression.ExpressionBuilder, Unit> {
  override fun invoke(builder: Expression.ExpressionBuilder) {
      builder.get("object-type")
      builder.literal("waypoint-cluster")
      builder.literal(TextAnchor.BOTTOM.`value`)
      builder.literal(TextAnchor.TOP.`value`)
  }
}
