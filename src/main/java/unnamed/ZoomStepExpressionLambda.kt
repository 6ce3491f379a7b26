package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Step expression on zoom with a default literal of [1.0, 1.0], followed by two stops
class ZoomStepExpressionLambda : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.zoom()
        // Output value for zooms below the first stop.
        builder.literal(doubleArrayOf(1.0, 1.0).toList())
        builder.stop(MapExpressionLiteralsLambda.LITERALS_LAMBDA)
        builder.stop(UpperZoomStopLambda.INSTANCE)
    }

    companion object {
        /**
         * One shared instance is enough because the builder lambda keeps no state between calls.
         */
        val instance = ZoomStepExpressionLambda()
    }
}
