/*
 * Wraps either a feature collection or a single feature, which TrackFeatureDataSerializer writes
 * as the bare inner object.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize(using = TrackFeatureDataSerializer::class)
sealed class TrackFeatureData {
    data class FeatureCollection(
        val featureCollectionData: FeatureCollectionData
    ) : TrackFeatureData()

    data class SingleFeature(
        val feature: FeatureData
    ) : TrackFeatureData()
}
