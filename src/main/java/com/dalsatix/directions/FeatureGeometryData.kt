/*
 * Holds either point or line-string coordinates, with type naming which one is used. Jackson reads
 * and writes it only through GeometrySerializer and GeometryDeserializer. Each factory sets the
 * matching type and leaves the other array null.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonSerialize(using = GeometrySerializer::class)
@JsonDeserialize(using = GeometryDeserializer::class)
class FeatureGeometryData(
    val pointCoordinates: Array<Double>?,
    val lineStringCoordinates: Array<Array<Double>>?,
    val type: String = "Point",
) {
    companion object {
        fun withPointCoordinates(coords: Array<Double>): FeatureGeometryData = FeatureGeometryData(coords, null, "Point")

        fun withLineStringCoordinates(coords: Array<Array<Double>>): FeatureGeometryData = FeatureGeometryData(null, coords, "LineString")
    }
}
