/*
 * Describes one activity type and resolves its Android drawable and string resource ids from the
 * id, with the icon also falling back on the category. Both resource ids, and the category flag,
 * are computed once in the initializer by exact, case-sensitive string matching, so they are
 * stored values rather than getters. They sit outside the primary constructor, so equals,
 * hashCode, toString and copy ignore them, but copy re-runs the initializer and recomputes them
 * from the new id and category. displayName and oldIds are carried but not read in this file.
 */
package activity

import com.dalsatix.android.gaiagps.pro.R

/**
 * Each icon lookup tries the full id first, then the category, then a generic icon. Example: id
 * "hiking.walk" with category "hiking" has no id match, so its icon is ic_hike_24px. Id
 * "offroad.atv" with category "offroad" gets ic_offroad_24px. Id "x.y" with a null category gets
 * ic_other_24px. Two ids share one icon: "offroad.dirtbike" and "offroad.motorcycling" both map to
 * ic_motorcycling_24px. The trailing comma after category is allowed by Kotlin in parameter lists.
 */
data class ActivityType(val id: String, val displayName: String, val oldIds: Set<String>, val category: String?,) {
    // Falls back to the category's icon for ids without a dedicated one
    val iconRes: Int = when (id) {
        "other.aviation" -> R.drawable.ic_flying_24px
        "biking" -> R.drawable.ic_bike_24px
        "biking.bikepack" -> R.drawable.ic_bikepacking_24px
        "boating" -> R.drawable.ic_boating_24px
        "professional" -> R.drawable.ic_professional_24px
        "other.camping" -> R.drawable.ic_camping_24px
        "offroad" -> R.drawable.ic_offroad_24px
        "offroad.motorcycling" -> R.drawable.ic_motorcycling_24px
        "offroad.adventureriding" -> R.drawable.ic_adventureriding_24px
        "offroad.dirtbike" -> R.drawable.ic_motorcycling_24px
        "offroad.overland" -> R.drawable.ic_overland_24px
        "hiking" -> R.drawable.ic_hike_24px
        "hiking.run" -> R.drawable.ic_run_24px
        "hiking.trailrun" -> R.drawable.ic_trailrun_24px
        "hunting" -> R.drawable.ic_hunting_24px
        "fishing" -> R.drawable.ic_fishing_24px
        "snow" -> R.drawable.ic_skiing_24px
        "other.horse" -> R.drawable.ic_horseback_24px
        "hiking.backpack" -> R.drawable.ic_backpacking_24px
        else -> when (category) {
            "biking" -> R.drawable.ic_bike_24px
            "hiking" -> R.drawable.ic_hike_24px
            "offroad" -> R.drawable.ic_offroad_24px
            "hunting" -> R.drawable.ic_hunting_24px
            "professional" -> R.drawable.ic_professional_24px
            "snow" -> R.drawable.ic_skiing_24px
            "boating" -> R.drawable.ic_boating_24px
            "fishing" -> R.drawable.ic_fishing_24px
            else -> R.drawable.ic_other_24px
        }
    }

    /**
     * Resolved from the id alone; the category is never consulted. So any id missing from this
     * list, such as "biking.fat" with category "biking", gets activity_type_other rather than the
     * biking name. The icon for that id would still be the bike icon, because the icon falls back
     * to its category. Matching is exact, so "fishing.rodreel" in lower case would not match
     * "fishing.rodReel" and would also fall back to activity_type_other. Top-level ids like
     * "hiking" have their own entries, separate from their sub-types such as "hiking.walk".
     */
    val nameRes: Int = when (id) {
        "professional" -> R.string.activity_type_professional
        "professional.military" -> R.string.activity_type_military
        "professional.sar" -> R.string.activity_type_sar
        "professional.fire" -> R.string.activity_type_firefighting
        "professional.law" -> R.string.activity_type_law_enforcement
        "professional.map" -> R.string.activity_type_mapping
        "professional.research" -> R.string.activity_type_research_and_field_work
        "professional.logging" -> R.string.activity_type_logging
        "fishing" -> R.string.activity_type_fishing
        "fishing.rodReel" -> R.string.activity_type_rod_and_reel
        "fishing.bow" -> R.string.activity_type_bowfishing
        "fishing.fly" -> R.string.activity_type_fly_fishing
        "fishing.ice" -> R.string.activity_type_ice_fishing
        "fishing.salt" -> R.string.activity_type_saltwater
        "fishing.fresh" -> R.string.activity_type_freshwater
        "hunting" -> R.string.activity_type_hunting
        "hunting.big" -> R.string.activity_type_big_game
        "hunting.small" -> R.string.activity_type_small_game
        "hunting.upland" -> R.string.activity_type_upland
        "hunting.waterfowl" -> R.string.activity_type_waterfowl
        "hunting.turkey" -> R.string.activity_type_turkey
        "hunting.shed" -> R.string.activity_type_shed
        "biking" -> R.string.activity_type_biking
        "biking.mountain" -> R.string.activity_type_mountain_biking
        "biking.road" -> R.string.activity_type_road_biking
        "biking.gravel" -> R.string.activity_type_gravel_biking
        "biking.bikepack" -> R.string.activity_type_bikepacking
        "hiking" -> R.string.activity_type_hiking
        "hiking.walk" -> R.string.activity_type_walking
        "hiking.run" -> R.string.activity_type_running
        "hiking.trailrun" -> R.string.activity_type_trail_running
        "hiking.backpack" -> R.string.activity_type_backpacking
        "hiking.mountaineer" -> R.string.activity_type_mountaineering
        "other.aviation" -> R.string.activity_type_aviation
        "other.camping" -> R.string.activity_type_camping
        "other.photography" -> R.string.activity_type_photography
        "other.caving" -> R.string.activity_type_caving
        "other.canyoneering" -> R.string.activity_type_canyoneering
        "other.climbing" -> R.string.activity_type_rock_climbing
        "other.geocaching" -> R.string.activity_type_geocaching
        "other.metaldetecting" -> R.string.activity_type_metal_detecting
        "other.swim" -> R.string.activity_type_swimming
        "offroad" -> R.string.activity_type_offroading
        "offroad.atv" -> R.string.activity_type_atv
        "offroad.4x4" -> R.string.activity_type_4x4
        "offroad.overland" -> R.string.activity_type_overlanding
        "offroad.motorcycling" -> R.string.activity_type_motorcycling
        "offroad.dirtbike" -> R.string.activity_type_dirt_biking
        "offroad.adventureriding" -> R.string.activity_type_adventure_riding
        "other.horse" -> R.string.activity_type_horseback_riding
        "snow" -> R.string.activity_type_snow_sports
        "snow.xcski" -> R.string.activity_type_crosscountry_skiing
        "snow.skate" -> R.string.activity_type_skate_skiing
        "snow.snowshoe" -> R.string.activity_type_snowshoeing
        "snow.backcountry" -> R.string.activity_type_backcountry_skiing_and_snowboarding
        "snow.downhill" -> R.string.activity_type_downhill_skiing_and_snowboarding
        "snow.huttohut" -> R.string.activity_type_hut_to_hut
        "snow.mobile" -> R.string.activity_type_snowmobiling
        "boating" -> R.string.activity_type_boating
        "boating.flat" -> R.string.activity_type_flat_water
        "boating.whitewater" -> R.string.activity_type_white_water
        "boating.ocean" -> R.string.activity_type_open_ocean_or_bays
        else -> R.string.activity_type_other
    }

    /**
     * True only when category is null. An empty string counts as a category here, so it gives
     * false, and its icon then falls to ic_other_24px.
     */
    val hasNoCategory: Boolean = category == null
}
