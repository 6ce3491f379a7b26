/*
 * Each object type packs the features it allows into a bit mask, which the properties below read
 * once when the constant is created.
 */
package com.dalsatix.saveObjectFragments

enum class UserSaveableObjectType(
    flags: Int,
) {
    TRACK(0b111110u.toInt()),

    ROUTE(0b111011u.toInt()),

    AREA(0b111011u.toInt()),

    WAYPOINT(0b110000u.toInt()),

    MAPDOWNLOAD(0b110000u.toInt()),
    ;

    /**
     * Bit 1 is maps: ROUTE's 0b111011 has it set, while TRACK's 0b111110 does not.
     */
    val canHaveMaps = flags and 1 != 0

    var canHaveActivity = flags and 2 != 0

    var canHavePrivacy = flags and 4 != 0

    var canHaveColor = flags and 8 != 0

    var canHaveNotes = flags and 16 != 0

    var canHaveParentFolder = flags and 32 != 0
}
