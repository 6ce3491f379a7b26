/*
 * Fills a Mapbox expression builder with arguments, choosing which fragment by branch and scaling
 * by pinScale. The builder records arguments in call order, so reordering calls changes the
 * expression. Branch 1 nests a branch-0 builder inside switchCase, making branch 0 a helper of
 * branch 1, while the remaining branch sets two sizes.
 */
package app.cache

import com.mapbox.maps.extension.style.expressions.generated.Expression

class PinExpressionBuilder(
    private val pinScale: Float,
    private val branch: Int,
) : (Expression.ExpressionBuilder) -> Unit {
    
    override fun invoke(`$this$literalExpression`: Expression.ExpressionBuilder) {
        when (branch) {
            0 -> {
                // The condition is followed by the offset used when it holds and then the
                // fallback; pinScale 2 gives [0, -0.6] and [0, -1.1].
                `$this$literalExpression`.get("icon-is-pin")
                `$this$literalExpression`.literal(
                    listOf(
                        0.0f,
                        -1.2f / pinScale
                    )
                )
                `$this$literalExpression`.literal(
                    listOf(
                        0.0f,
                        -2.2f / pinScale
                    )
                )
            }

            1 -> {
                `$this$literalExpression`.get("object-type")
                `$this$literalExpression`.literal("waypoint-cluster")
                // Passes the same pinScale so the nested offsets shrink consistently with this
                // builder.
                `$this$literalExpression`.switchCase(PinExpressionBuilder(pinScale, 0))
                `$this$literalExpression`.literal(
                    listOf(
                        0.0f, 0.5f
                    )
                )
            }

            else -> {
                `$this$literalExpression`.get("object-type")
                `$this$literalExpression`.literal("waypoint-cluster")
                // Both sizes grow with pinScale: 1.5 gives 21.0 and then 18.0.
                `$this$literalExpression`.literal((14.0 * pinScale).toDouble())
                `$this$literalExpression`.literal((12.0 * pinScale).toDouble())
            }
        }
    }
}
