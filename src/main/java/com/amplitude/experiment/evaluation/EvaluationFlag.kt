/*
 * Serializable definition of one flag: variants by key, an ordered segment list, and optional
 * dependencies and metadata.
 */
package com.amplitude.experiment.evaluation

import kotlinx.serialization.Serializable

/**
 * Metadata values of any type go through AnySerializer; absent optional fields decode as null.
 */
@Serializable
data class EvaluationFlag(
    val key: String,
    val variants: Map<String, EvaluationVariant>,
    val segments: List<EvaluationSegment>,
    val dependencies: Set<String>? = null,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any?>? = null,
) {
}
