/*
 * Defines the fixed set of activities a user can pick during onboarding. Each constant is tied to
 * a string resource for its label and carries a mutable pressed flag. Because enum constants are
 * single shared instances, that flag is global state: any adapter or view model that toggles it
 * changes what every other reader sees for the rest of the process.
 */
package com.dalsatix.activities.onboarding.endevors

import com.dalsatix.R
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes an enum constant by its name alone, so the pressed flag is not
 * part of the serialized form. A decoded value is the shared constant, carrying whatever flag it
 * already holds.
 */
@Serializable
enum class Endeavor(val stringResourceId: Int, var pressed: Boolean = false) {
    ATV(R.string.endeavor_atv),
    AVIATION(R.string.endeavor_aviation),
    BACKCOUNTRYSKIING(R.string.endeavor_backcountry_skiing),
    BACKPACKING(R.string.endeavor_backpacking),
    BIKEPACKING(R.string.endeavor_bikepacking),
    CAMPING(R.string.endeavor_camping),
    CANOEING(R.string.endeavor_canoeing),
    CAVING(R.string.endeavor_caving),
    CROSSCOUNTRYSKIING(R.string.endeavor_crosscountry_skiing),
    DIRTBIKING(R.string.endeavor_dirt_biking),
    DOWNHILLSKIING(R.string.endeavor_downhill_skiing),
    FIREFIGHTING(R.string.endeavor_firefighting),
    FISHING(R.string.endeavor_fishing),
    FOURBYFOUR(R.string.endeavor_4x4),
    GEOCACHING(R.string.endeavor_geocaching),
    GRAVELBIKING(R.string.endeavor_gravel_biking),
    HORSEBACKRIDING(R.string.endeavor_horseback_riding),
    HUNTING(R.string.endeavor_hunting),
    KAYAKING(R.string.endeavor_kayaking),
    LAWENFORCEMENT(R.string.endeavor_law_enforcement),
    LOGGING(R.string.endeavor_logging),
    MAPS(R.string.endeavor_maps),
    METALDETECTING(R.string.endeavor_metal_detecting),
    MILITARY(R.string.endeavor_military),
    MOTORCYCLING(R.string.endeavor_motorcycling),
    MOUNTAINBIKING(R.string.endeavor_mountain_biking),
    MOUNTAINEERING(R.string.endeavor_mountaineering),
    OFFROADING(R.string.endeavor_offroading),
    OTHER(R.string.endeavor_other),
    OVERLANDING(R.string.endeavor_overlanding),
    PACKRAFTING(R.string.endeavor_packrafting),
    PHOTOGRAPHY(R.string.endeavor_photography),
    PROOTHER(R.string.endeavor_pro_other),
    ROADBIKING(R.string.endeavor_road_biking),
    ROCKCLIMBING(R.string.endeavor_rock_climbing),
    RUNNING(R.string.endeavor_running),
    SEARCHANDRESCUE(R.string.endeavor_search_and_rescue),
    SNOWBOARDING(R.string.endeavor_snowboarding),
    SNOWMOBILING(R.string.endeavor_snowmobiling),
    SNOWSHOEING(R.string.endeavor_snowshoeing),
    SPLITBOARDING(R.string.endeavor_splitboarding),
    SWIMMING(R.string.endeavor_swimming),
    TRAILRUNNING(R.string.endeavor_trail_running),
    WALKING(R.string.endeavor_walking),
    HIKING(R.string.endeavor_hiking),
}
