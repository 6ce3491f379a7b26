package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Stop at 9.0 whose output is a coalesce expression.
object LiteralCoalesceLambda : (Expression.ExpressionBuilder) -> Unit {
        override fun invoke(builder: Expression.ExpressionBuilder) {
            // Order matters here: the 9.0 literal must precede its coalesce output.
            builder.literal(9.0)
            builder.coalesce(CoalesceArgumentsLambda)
        }
    }
