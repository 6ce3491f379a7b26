/*
 * Holds one instruction of a leg as bound by Jackson, with most fields nullable for JSON that
 * omits them. begin_shape_index and end_shape_index point into the leg's decoded shape points, and
 * TrackDirectionLeg.getManeuverForCoord treats the end as exclusive. Equality and hashing are
 * written out so street_names is compared by content rather than by array reference.
 */
package com.dalsatix.directions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackDirectionManeuver(
    val travel_type: String?,
    val travel_mode: String?,
    val verbal_transition_alert_instruction: String?,
    val verbal_pre_transition_instruction: String?,
    val verbal_post_transition_instruction: String?,
    val instruction: String?,
    val end_shape_index: Int,
    val type: Int,
    val time: Double?,
    val verbal_multi_cue: Boolean,
    val street_names: Array<String>?,
    val length: Double?,
    val begin_shape_index: Int,
    val roundabout_exit_count: Int?
) {
    /**
     * Checks every constructor field in declaration order, so two maneuvers match only if all
     * fields match. Nullable fields match when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackDirectionManeuver

        if (travel_type != other.travel_type) return false
        if (travel_mode != other.travel_mode) return false
        if (verbal_transition_alert_instruction != other.verbal_transition_alert_instruction) return false
        if (verbal_pre_transition_instruction != other.verbal_pre_transition_instruction) return false
        if (verbal_post_transition_instruction != other.verbal_post_transition_instruction) return false
        if (instruction != other.instruction) return false
        if (end_shape_index != other.end_shape_index) return false
        if (type != other.type) return false
        if (time != other.time) return false
        if (verbal_multi_cue != other.verbal_multi_cue) return false
        // Two null arrays are equal, and null against non-null is not. Two arrays match when their
        // elements are equal in the same order.
        if (street_names != null) {
            if (other.street_names == null) return false
            if (!street_names.contentEquals(other.street_names)) return false
        } else if (other.street_names != null) return false
        if (length != other.length) return false
        if (begin_shape_index != other.begin_shape_index) return false
        if (roundabout_exit_count != other.roundabout_exit_count) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for street_names and 0 for each null,
     * so equal maneuvers always hash alike.
     */
    override fun hashCode(): Int {
        var result = travel_type?.hashCode() ?: 0
        result = 31 * result + (travel_mode?.hashCode() ?: 0)
        result = 31 * result + (verbal_transition_alert_instruction?.hashCode() ?: 0)
        result = 31 * result + (verbal_pre_transition_instruction?.hashCode() ?: 0)
        result = 31 * result + (verbal_post_transition_instruction?.hashCode() ?: 0)
        result = 31 * result + (instruction?.hashCode() ?: 0)
        result = 31 * result + end_shape_index
        result = 31 * result + type
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + verbal_multi_cue.hashCode()
        result = 31 * result + (street_names?.contentHashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + begin_shape_index
        result = 31 * result + (roundabout_exit_count?.hashCode() ?: 0)
        return result
    }
}
