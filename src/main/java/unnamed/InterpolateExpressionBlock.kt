/*
 * Configures a Mapbox interpolate expression as linear over the current zoom, followed by two
 * stops, and INTERPOLATOR is one shared instance to pass as the builder block.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

class InterpolateExpressionBlock: (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(`$this$interpolate`: Expression.InterpolatorBuilder) {
        `$this$interpolate`.linear()
        `$this$interpolate`.zoom()
        `$this$interpolate`.stop(FirstInterpolateStop.INSTANCE)
        `$this$interpolate`.stop(SecondInterpolateStop.INSTANCE)
    }

    companion object {
        val INTERPOLATOR = InterpolateExpressionBlock()
    }
}
