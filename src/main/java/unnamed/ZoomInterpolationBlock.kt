package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Builds a linear interpolation over map zoom with two stops, taken from shared lambda instances
 * in this order.
 */
class ZoomInterpolationBlock : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        builder.stop(LiteralCoalesceLambda.instance)
        builder.stop(EndStopLambda.instance)
    }

    companion object {
        @JvmField
        val instance = ZoomInterpolationBlock()
    }
}
