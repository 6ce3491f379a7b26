package com.dalsatix.routing

import androidx.annotation.DrawableRes
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionManeuver

/**
 * Valhalla's maneuver type codes (the "type" of a maneuver in the route JSON, the turnInstruction of
 * an on-the-road Instruction). useForDrawSplit marks the maneuvers at which a drawn route segment
 * may be split into sections.
 */
enum class ValhallaManeuver(val type: Int, val useForDrawSplit: Boolean) {
    NONE(0, false),
    START(1, false),
    START_RIGHT(2, false),
    START_LEFT(3, false),
    DESTINATION(4, false),
    DESTINATION_RIGHT(5, false),
    DESTINATION_LEFT(6, false),
    BECOMES(7, false),
    CONTINUE(8, false),
    SLIGHT_RIGHT(9, true),
    RIGHT(10, true),
    SHARP_RIGHT(11, true),
    UTURN_RIGHT(12, true),
    UTURN_LEFT(13, true),
    SHARP_LEFT(14, true),
    LEFT(15, true),
    SLIGHT_LEFT(16, true),
    RAMP_STRAIGHT(17, false),
    RAMP_RIGHT(18, true),
    RAMP_LEFT(19, true),
    EXIT_RIGHT(20, true),
    EXIT_LEFT(21, true),
    STAY_STRAIGHT(22, false),
    STAY_RIGHT(23, true),
    STAY_LEFT(24, true),
    MERGE(25, true),
    ROUNDABOUT_ENTER(26, true),
    ROUNDABOUT_EXIT(27, true),
    FERRY_ENTER(28, false),
    FERRY_EXIT(29, false),
    TRANSIT(30, false),
    TRANSIT_TRANSFER(31, false),
    TRANSIT_REMAIN_ON(32, false),
    TRANSIT_CONNECTION_START(33, false),
    TRANSIT_CONNECTION_TRANSFER(34, false),
    TRANSIT_CONNECTION_DESTINATION(35, false),
    POST_TRANSIT_CONNECTION_DESTINATION(36, false),
    MERGE_RIGHT(37, true),
    MERGE_LEFT(38, true);

    /** The maneuver's icon; every type shows the one maneuver art the app ships. */
    @get:DrawableRes
    val icon: Int
        get() = R.drawable.maneuver_00

    companion object {
        /** The maneuver with the given Valhalla type code, or null for an unknown code. */
        @JvmStatic
        fun fromType(type: Int): ValhallaManeuver? = values().firstOrNull { it.type == type }

        /** Icon of the maneuver's type; a null maneuver or an unknown type gives the NONE icon. */
        @JvmStatic
        @DrawableRes
        fun iconForTrackDirectionManeuver(maneuver: TrackDirectionManeuver?): Int =
            (maneuver?.let { fromType(it.type) } ?: NONE).icon
    }
}
