/*
 * Builds a log message about a segment and a target only when it is invoked, so callers can defer
 * the string work.
 */
package unnamed

import com.amplitude.experiment.evaluation.EvaluationEngineImpl
import com.amplitude.experiment.evaluation.EvaluationSegment

public class EvaluationLogMessage(
  private val segment: EvaluationSegment,
  private val target: EvaluationEngineImpl.EvaluationTarget,
  private val index: Int,
) : Function0<String> {
  /**
   * Index 0 gives the bucketing wording; any other index, negatives included, gives the evaluating
   * wording, which alone ends in a period.
   */
  override fun invoke(): String = when (index) {
      0 -> {
          ("Bucketing segment ${segment} with target ${target}" )
      }
      else -> {
          ("Evaluating segment ${segment} with target ${target}." )
      }
  }
}
