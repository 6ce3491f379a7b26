// Stand-in for the Amplitude Experiment evaluation engine (not served here): segments, conditions and distributions as plain data, and the engine's number parsing.
package com.amplitude.experiment.evaluation

data class EvaluationCondition(val selector: List<String>, val op: String, val values: Set<String>)

data class EvaluationDistribution(val variant: String, val range: List<Int>)

data class EvaluationSegment(val conditions: List<List<EvaluationCondition>>? = null, val variant: String? = null)

class EvaluationContext : HashMap<String, Any?>()

class EvaluationEngineImpl {
    data class EvaluationTarget(val context: EvaluationContext, val result: MutableMap<String, Any?>)
    fun parseDouble(value: String): Double? = value.toDoubleOrNull()
}
