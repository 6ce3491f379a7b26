/*
 * Describes one activity or activity category and derives from its id and category what the UI
 * needs: an icon, a localized name resource and a routing mode. The lookup tables key on dotted
 * ids such as "hiking.run" and on category names such as "hiking". The icon and name resource are
 * resolved once at construction, while the routing mode is re-evaluated on each read. Only the
 * four constructor values take part in the data class's equals, hashCode and copy. The derived
 * values depend only on id and category, so equal instances also agree on them.
 */
package com.dalsatix.activities.activitiesmenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalsatix.R
import com.dalsatix.mapviews.behaviors.RoutingMode

/**
 * UI Data Class for an Activity Type.  This acts as a bridge between the raw activity types in the data source and
 * the UI elements we want to use to display this data.
 */
data class ActivityType(
    val id: String,
    val displayName: String,
    val oldIds: Set<String>,
    val category: String?
) {
    /**
     * True exactly when category is null, meaning the entry has no parent category and stands for
     * a category itself.
     */
    val isCategory = category == null

    /**
     * Resolved in stages: an exact id match first, then the category, then a generic fallback. For
     * example, "biking.gravel" has no entry of its own, so with category "biking" it gets the bike
     * icon. An unlisted id with an unlisted or null category gets ic_other_24px. Several ids may
     * share one drawable, as "offroad.dirtbike" and "offroad.motorcycling" do.
     */
    @DrawableRes
    val iconResId: Int = when (id) {
        "biking" -> R.drawable.ic_bike_24px
        "biking.bikepack" -> R.drawable.ic_bikepacking_24px
        "boating" -> R.drawable.ic_boating_24px
        "fishing" -> R.drawable.ic_fishing_24px
        "hiking" -> R.drawable.ic_hike_24px
        "hiking.backpack" -> R.drawable.ic_backpacking_24px
        "hiking.run" -> R.drawable.ic_run_24px
        "hiking.trailrun" -> R.drawable.ic_trailrun_24px
        "hunting" -> R.drawable.ic_hunting_24px
        "offroad" -> R.drawable.ic_offroad_24px
        "offroad.adventureriding" -> R.drawable.ic_adventureriding_24px
        "offroad.dirtbike" -> R.drawable.ic_motorcycling_24px
        "offroad.motorcycling" -> R.drawable.ic_motorcycling_24px
        "offroad.overland" -> R.drawable.ic_overland_24px
        "other.aviation" -> R.drawable.ic_flying_24px
        "other.camping" -> R.drawable.ic_camping_24px
        "other.horse" -> R.drawable.ic_horseback_24px
        "professional" -> R.drawable.ic_professional_24px
        "snow" -> R.drawable.ic_skiing_24px
        else -> when (category) {
            "biking" -> R.drawable.ic_bike_24px
            "boating" -> R.drawable.ic_boating_24px
            "fishing" -> R.drawable.ic_fishing_24px
            "hiking" -> R.drawable.ic_hike_24px
            "hunting" -> R.drawable.ic_hunting_24px
            "offroad" -> R.drawable.ic_offroad_24px
            "professional" -> R.drawable.ic_professional_24px
            "snow" -> R.drawable.ic_skiing_24px
            else -> R.drawable.ic_other_24px
        }
    }

    /**
     * Unlike the icon, this table matches on the id alone with no category stage. Any id not
     * listed, even within a known category, falls back to the "other" name. So "hiking.run"
     * resolves to the running string, but an unlisted "biking.fat" resolves to
     * activity_type_other. The adapter turns this resource into text with getString when binding.
     */
    @StringRes
    val displayNameResId: Int = when (id) {
        "biking.bikepack" -> R.string.activity_type_bikepacking
        "biking.gravel" -> R.string.activity_type_gravel_biking
        "biking.road" -> R.string.activity_type_road_biking
        "hiking.backpack" -> R.string.activity_type_backpacking
        "hiking.run" -> R.string.activity_type_running
        "boating" -> R.string.activity_type_boating
        "boating.whitewater" -> R.string.activity_type_white_water
        "boating.flat" -> R.string.activity_type_flat_water
        "boating.ocean" -> R.string.activity_type_open_ocean_or_bays
        "biking" -> R.string.activity_type_biking
        "biking.mountain" -> R.string.activity_type_mountain_biking
        "other.camping" -> R.string.activity_type_camping
        "fishing" -> R.string.activity_type_fishing
        "fishing.bow" -> R.string.activity_type_bowfishing
        "fishing.fly" -> R.string.activity_type_fly_fishing
        "fishing.fresh" -> R.string.activity_type_freshwater
        "fishing.ice" -> R.string.activity_type_ice_fishing
        "fishing.rodReel" -> R.string.activity_type_rod_and_reel
        "fishing.salt" -> R.string.activity_type_saltwater
        "hiking" -> R.string.activity_type_hiking
        "hunting.big" -> R.string.activity_type_big_game
        "hiking.mountaineer" -> R.string.activity_type_mountaineering
        "offroad" -> R.string.activity_type_offroading
        "offroad.atv" -> R.string.activity_type_atv
        "offroad.dirtbike" -> R.string.activity_type_dirt_biking
        "hunting" -> R.string.activity_type_hunting
        "hunting.shed" -> R.string.activity_type_shed
        "hunting.small" -> R.string.activity_type_small_game
        "hunting.turkey" -> R.string.activity_type_turkey
        "offroad.adventureriding" -> R.string.activity_type_adventure_riding
        "offroad.motorcycling" -> R.string.activity_type_motorcycling
        "other" -> R.string.activity_type_other
        "other.aviation" -> R.string.activity_type_aviation
        "other.canyoneering" -> R.string.activity_type_canyoneering
        "hunting.waterfowl" -> R.string.activity_type_waterfowl
        "other.climbing" -> R.string.activity_type_rock_climbing
        "other.caving" -> R.string.activity_type_caving
        "other.geocaching" -> R.string.activity_type_geocaching
        "hunting.upland" -> R.string.activity_type_upland
        "hiking.walk" -> R.string.activity_type_walking
        "professional" -> R.string.activity_type_professional
        "professional.fire" -> R.string.activity_type_firefighting
        "professional.law" -> R.string.activity_type_law_enforcement
        "professional.logging" -> R.string.activity_type_logging
        "professional.map" -> R.string.activity_type_mapping
        "professional.military" -> R.string.activity_type_military
        "professional.research" -> R.string.activity_type_research_and_field_work
        "professional.sar" -> R.string.activity_type_sar
        "other.horse" -> R.string.activity_type_horseback_riding
        "offroad.4x4" -> R.string.activity_type_4x4
        "snow.huttohut" -> R.string.activity_type_hut_to_hut
        "offroad.overland" -> R.string.activity_type_overlanding
        "other.metaldetecting" -> R.string.activity_type_metal_detecting
        "snow.backcountry" -> R.string.activity_type_backcountry_skiing_and_snowboarding
        "snow.xcski" -> R.string.activity_type_crosscountry_skiing
        "snow" -> R.string.activity_type_snow_sports
        "snow.downhill" -> R.string.activity_type_downhill_skiing_and_snowboarding
        "snow.mobile" -> R.string.activity_type_snowmobiling
        "snow.skate" -> R.string.activity_type_skate_skiing
        "snow.snowshoe" -> R.string.activity_type_snowshoeing
        "other.swim" -> R.string.activity_type_swimming
        "hiking.trailrun" -> R.string.activity_type_trail_running
        "other.photography" -> R.string.activity_type_photography
        else -> R.string.activity_type_other
    }

    /**
     * Computed from category on every read rather than stored. Entries whose category is "biking"
     * route as BICYCLE and those under "offroad" route as CAR. Everything else routes as
     * PEDESTRIAN, including category entries themselves, whose category is null. So "biking.road"
     * with category "biking" gives BICYCLE, but an entry with id "biking" and a null category
     * gives PEDESTRIAN.
     */
    val routingMode: RoutingMode
        get() {
            return when (category) {
                "biking" -> RoutingMode.BICYCLE
                "offroad" -> RoutingMode.CAR
                else -> RoutingMode.PEDESTRIAN
            }
        }
}
