/*
 * Builds a log message on demand about a segment condition. Kind 0 gives the "did not match" text,
 * and any other kind gives the "matched" text.
 */
package unnamed

import com.amplitude.experiment.evaluation.EvaluationCondition

class ConditionMessageLambda(
    private val condition: EvaluationCondition,
    private val kind: Int
) : () -> String {

    override fun invoke(): String = message()

    private fun message(): String = when (kind) {
        0 -> "Segment condition $condition did not match target."
        else -> "Segment condition $condition matched target."
    }
}
