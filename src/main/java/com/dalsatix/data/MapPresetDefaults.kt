/*
 * Builds, inside a Hilt-injected @Singleton, a fixed catalogue of 27 map presets. Each preset has
 * a constant id, a name and description read from string resources, and an ordered series of
 * addLayer calls that pair a layer key with a fractional value. The catalogue is a private list
 * created once during construction. Callers reach it in three ways: getPrebuiltPresetCopy looks
 * one up by id and returns the result of copyWithLayers tagged with sourceId;
 * allPrebuiltMapPresets returns a new list of the shared instances; defaultMapPresets selects four
 * of them. defaultOverlayKeys is a separate fixed list of two layer keys.
 */
package com.dalsatix.data

import android.content.Context
import com.dalsatix.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapPresetDefaults @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Each id is passed to exactly one MapPreset below, and lookups compare against it with
     * case-sensitive equality. An id must keep this exact uppercase text, or getPrebuiltPresetCopy
     * returns null and defaultMapPresets drops the preset. Ids must also stay unique, because find
     * returns only the first preset carrying a given id.
     */
    companion object {
        const val UUID_GAIA_TOPO = "AB55B56F-B596-4526-9BC5-0EC075C102E0"
        const val UUID_GAIA_WINTER = "DC57735B-27A8-44A0-8AA3-D96D3E935639"

        const val UUID_SATELLITE_TOPO = "D2FCBD97-8D6C-41F3-8CCD-5643A22FE289"

        const val UUID_USGS = "20B054F3-5B86-42B0-A084-90FA32FEEBAA"

        const val UUID_TF_MOUNTAIN_BIKE = "D64E1BD7-B450-452E-9297-F8F34FFD103A"

        const val UUID_SNOWMOBILE = "2B206C3C-B90A-4C5E-B4A9-F697B3A8A5A7"

        const val UUID_HUNTING = "96D249A4-645C-490B-B78E-80D01510EBD3"
        const val UUID_SATELLITE_OVERLANDING = "1EA8A14B-0AA5-4DF1-BAEB-98FEF66F9F4D"

        const val UUID_WATER = "46914467-6DD3-49F2-9E9A-A5C3BC6283B2"
        const val UUID_NAT_GEO_THRU_HIKING = "4E2F4F0C-078A-4BDF-8C1F-677845591064"
        const val UUID_FISHING = "65BC610D-B181-47F5-9FDA-5604209B3771"

        const val UUID_OVERLANDING = "5306883D-0314-4751-A3EB-17526F7C41D2"

        const val UUID_WINTER_BACKCOUNTRY = "F5FF3A1F-B36C-47F6-9BC2-FE9D316C2981"
        /**
         * The three slope-angle ids belong to presets that differ only in their first layer:
         * GaiaWinterRasterFeet, SatelliteWithLabels or GaiaTopoRasterFeet. Each then adds
         * caltoposlope at 0.35.
         */
        const val UUID_SLOPE_ANGLE_WINTER = "52FEA647-E6F5-4194-AA99-5265B9549965"
        const val UUID_SLOPE_ANGLE_SATELLITE = "90D0F388-A9B9-4680-8647-05A537A2DC3F"
        const val UUID_SLOPE_ANGLE = "4FEC83AA-A011-4087-8684-D910EEF4CFDD"

        const val UUID_SMOKE_AND_FIRE = "BD50B880-92DF-4531-92F9-E564F59DFEA4"
        const val UUID_AIR_QUALITY = "0F8D52E3-96A9-4FF6-B585-EA1440B3E362"

        const val UUID_AVALANCHE_FORECAST = "D94B3645-437F-4B99-BE5C-2C954059CE16"
        const val UUID_WEATHER_FORECAST = "90EED407-28D1-4A3C-87E6-8667BFF3E2D1"

        const val UUID_CELL_COVERAGE = "28C67A63-8572-4161-A068-4E4D12B916B1"
        const val UUID_SNOW_DEPTH = "5CAC6FE9-73A1-4EA3-9A82-DB43691DA911"
        const val UUID_NATIVE_LAND = "75CAEE0C-F387-473F-99B2-08A2FB09CB5C"

        const val UUID_HISTORIC_TOPO = "9C477213-D312-4F9D-8699-BE362A9A1085"
        const val UUID_FRESH_SAT = "AC2B2B5D-5F44-4820-9327-10DDAE4A3584"
        const val UUID_NAT_GEO_TRAILS_ILLUSTRATED = "3A6DB895-441D-460A-B33C-640614A29159"
        const val UUID_BIKE_TOURING = "A7483E50-D04A-4534-B89A-8E740DA3D6B4"
    }

    /**
     * Prebuilt map presets. Names and descriptions come from string resources.
     */

    private val prebuiltMapPresets: List<MapPreset> = run {
        // Every preset is built the same way: the constructor takes its id and two resource
        // strings, then apply runs addLayer calls in order on the new object. Because apply
        // returns that object, the val holds the finished preset. In all 27 presets the first
        // addLayer call passes 1.0; later calls use values from 0.10 up to 1.0.
        val gaiaTopoPreset = MapPreset(
            UUID_GAIA_TOPO,
            name = context.getString(R.string.mappreset_gaiatopo_name),
            description = context.getString(R.string.mappreset_gaiatopo_desc)
        ).apply {
            // The four presets that head the catalogue list each hold a single layer at 1.0. Every
            // later preset adds at least one more layer after its first.
            addLayer("GaiaTopoRasterFeet", 1.0)
        }

        val gaiaWinterPreset = MapPreset(
            UUID_GAIA_WINTER,
            name = context.getString(R.string.mappreset_gaiawinter_name),
            description = context.getString(R.string.mappreset_gaiawinter_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
        }

        val satelliteTopoPreset =
            MapPreset(
                UUID_SATELLITE_TOPO,
                name = context.getString(R.string.mappreset_satellitetopo_name),
                description = context.getString(R.string.mappreset_satellitetopo_desc)
            ).apply {
                addLayer("SatelliteWithLabelsContoursFeet", 1.0)
            }

        val usgsPreset = MapPreset(
            UUID_USGS,
            name = context.getString(R.string.mappreset_usgs_name),
            description = context.getString(R.string.mappreset_usgs_desc)
        ).apply {
            addLayer("CalTopo", 1.0)
        }

        val trailforksMtbPreset = MapPreset(
            UUID_TF_MOUNTAIN_BIKE,
            name = context.getString(R.string.mappreset_trailforksmtb_name),
            description = context.getString(R.string.mappreset_trailforksmtb_desc)
        ).apply {
            addLayer("GaiaTopoLiteRasterFeet", 1.0)
            addLayer("trailforks", 1.0)
        }

        val snowmobilePreset = MapPreset(
            UUID_SNOWMOBILE,
            name = context.getString(R.string.mappreset_snowmobile_name),
            description = context.getString(R.string.mappreset_snowmobile_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
            // The first two layers and values here match winterBackcountryPreset,
            // GaiaWinterRasterFeet at 1.0 then caltoposlope at 0.25. This preset then adds only
            // snowmobile and snotel, where the winter backcountry one also adds avalanche, resort
            // and snow layers.
            addLayer("caltoposlope", 0.25)
            addLayer("snowmobile", 1.0)
            addLayer("snotel", 1.0)
        }

        val huntingPreset = MapPreset(
            UUID_HUNTING,
            name = context.getString(R.string.mappreset_hunting_name),
            description = context.getString(R.string.mappreset_hunting_desc)
        ).apply {
            addLayer("SatelliteWithLabelsContoursFeet", 1.0)
            addLayer("gaiapubliclandOpenBounds", 0.3)
            addLayer("usparcels", 1.0)
        }

        val satelliteOverlandingPreset = MapPreset(
            UUID_SATELLITE_OVERLANDING,
            name = context.getString(R.string.mappreset_satelliteoverlanding_name),
            description = context.getString(R.string.mappreset_satelliteoverlanding_desc)
        ).apply {
            addLayer("SatelliteWithLabels", 1.0)
            // The value belongs to the preset, not the key: usfs-mvum gets 0.75 here but 0.10 in
            // overlandingPreset. Editing one call leaves the other preset unchanged.
            addLayer("usfs-mvum", 0.75)
            addLayer("usfs-roads", 0.75)
        }

        val waterPreset = MapPreset(
            UUID_WATER,
            name = context.getString(R.string.mappreset_water_name),
            description = context.getString(R.string.mappreset_water_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("NHD", 1.0)
            addLayer("wild-scenic-rivers", 0.75)
            addLayer("usfs-recsites", 0.75)
            addLayer("usgs-stream-gauges", 0.75)
        }

        val natGeoThruHikingPreset = MapPreset(
            UUID_NAT_GEO_THRU_HIKING,
            name = context.getString(R.string.mappreset_natgeothruhiking_name),
            description = context.getString(R.string.mappreset_natgeothruhiking_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("natgeo-jmt", 1.0)
            addLayer("natgeo-at", 1.0)
            addLayer("natgeo-ct", 1.0)
            addLayer("natgeo-pct", 1.0)
        }

        val fishingPreset = MapPreset(
            UUID_FISHING,
            name = context.getString(R.string.mappreset_fishing_name),
            description = context.getString(R.string.mappreset_fishing_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("NHD", 1.0)
            addLayer("natgeo-riv", 1.0)
            addLayer("us-fishing", 1.0)
            // The fishing and water presets share GaiaTopoRasterFeet, NHD, usfs-recsites and
            // usgs-stream-gauges. Here the last two get 0.80, while waterPreset gives them 0.75.
            addLayer("usfs-recsites", 0.80)
            addLayer("usgs-stream-gauges", 0.80)
        }

        val overlandingPreset = MapPreset(
            UUID_OVERLANDING,
            name = context.getString(R.string.mappreset_overlanding_name),
            description = context.getString(R.string.mappreset_overlanding_desc)
        ).apply {
            addLayer("GaiaOverlandRasterFeet", 1.0)
            addLayer("usfs-mvum", 0.10)
            addLayer("usfs-recsites", 0.75)
            addLayer("usgs-stream-gauges", 0.8)
        }

        val winterBackcountryPreset = MapPreset(
            UUID_WINTER_BACKCOUNTRY,
            name = context.getString(R.string.mappreset_winterbackcountry_name),
            description = context.getString(R.string.mappreset_winterbackcountry_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
            addLayer("caltoposlope", 0.25)
            // avalanche-forecast is 0.50 in this preset and 0.35 in avalancheForecastPreset.
            addLayer("avalanche-forecast", 0.50)
            addLayer("snowmobile", 1.0)
            addLayer("snotel", 1.0)
            addLayer("onthesnow-resorts", 1.0)
            addLayer("snow50p24", 0.50)
        }

        val slopeAngleWinterPreset = MapPreset(
            UUID_SLOPE_ANGLE_WINTER,
            name = context.getString(R.string.mappreset_slopeanglewinter_name),
            description = context.getString(R.string.mappreset_slopeanglewinter_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
            addLayer("caltoposlope", 0.35)
        }

        val slopeAngleSatellitePreset = MapPreset(
            UUID_SLOPE_ANGLE_SATELLITE,
            name = context.getString(R.string.mappreset_slopeanglesatellite_name),
            description = context.getString(R.string.mappreset_slopeanglesatellite_desc)
        ).apply {
            addLayer("SatelliteWithLabels", 1.0)
            addLayer("caltoposlope", 0.35)
        }

        val slopeAnglePreset = MapPreset(
            UUID_SLOPE_ANGLE,
            name = context.getString(R.string.mappreset_slopeangle_name),
            description = context.getString(R.string.mappreset_slopeangle_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("caltoposlope", 0.35)
        }


        val smokeAndFirePreset = MapPreset(
            UUID_SMOKE_AND_FIRE,
            name = context.getString(R.string.mappreset_smokeandfire_name),
            description = context.getString(R.string.mappreset_smokeandfire_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("usfs-current", 1.0)
            addLayer("smoke-today", 1.0)
            addLayer("global-fires-detection", 1.0)
        }

        val airQualityPreset = MapPreset(
            UUID_AIR_QUALITY,
            name = context.getString(R.string.mappreset_airquality_name),
            description = context.getString(R.string.mappreset_airquality_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("air-quality-today", 0.5)
        }

        val avalancheForecastPreset = MapPreset(
            UUID_AVALANCHE_FORECAST,
            name = context.getString(R.string.mappreset_avalancheforecast_name),
            description = context.getString(R.string.mappreset_avalancheforecast_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
            addLayer("avalanche-forecast", 0.35)
            addLayer("onthesnow-resorts", 1.0)
            addLayer("snotel", 1.0)
        }

        val weatherForecastPreset = MapPreset(
            UUID_WEATHER_FORECAST,
            name = context.getString(R.string.mappreset_weatherforecast_name),
            description = context.getString(R.string.mappreset_weatherforecast_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("qpf24", 0.3)
            addLayer("snotel", 1.0)
        }

        val cellCoveragePreset = MapPreset(
            UUID_CELL_COVERAGE,
            name = context.getString(R.string.mappreset_cellcoverage_name),
            description = context.getString(R.string.mappreset_cellcoverage_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("cell-coverage-all", 0.3)
        }

        val snowDepthPreset = MapPreset(
            UUID_SNOW_DEPTH,
            name = context.getString(R.string.mappreset_snowdepth_name),
            description = context.getString(R.string.mappreset_snowdepth_desc)
        ).apply {
            addLayer("GaiaWinterRasterFeet", 1.0)
            addLayer("us-snow-depth", 0.3)
        }

        val nativeLandPreset = MapPreset(
            UUID_NATIVE_LAND,
            name = context.getString(R.string.mappreset_nativeland_name),
            description = context.getString(R.string.mappreset_nativeland_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("native-lands", 0.3)
        }

        val freshSatPreset = MapPreset(
            UUID_FRESH_SAT,
            name = context.getString(R.string.mappreset_freshsat_name),
            description = context.getString(R.string.mappreset_freshsat_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("livesat-cloudless", 0.35)
        }

        val historicTopoPreset = MapPreset(
            UUID_HISTORIC_TOPO,
            name = context.getString(R.string.mappreset_historictopo_name),
            description = context.getString(R.string.mappreset_historictopo_desc)
        ).apply {
            addLayer("GaiaTopoLiteRasterFeet", 1.0)
            addLayer("caltopocahistoric", 1.0)
        }

        val natGeoTrailsIllustratedPreset = MapPreset(
            UUID_NAT_GEO_TRAILS_ILLUSTRATED,
            name = context.getString(R.string.mappreset_natgeotrailsillustrated_name),
            description = context.getString(R.string.mappreset_natgeotrailsillustrated_desc)
        ).apply {
            addLayer("GaiaTopoRasterFeet", 1.0)
            addLayer("natgeo", 1.0)
        }
        val bikeTouringPreset =
            MapPreset(
                UUID_BIKE_TOURING,
                name = context.getString(R.string.mappreset_biketouring_name),
                description = context.getString(R.string.mappreset_biketouring_desc)
            ).apply {
                addLayer("OSMCycleMapHD", 1.0)
                // cell-coverage-all and qpf24 both get 0.5 here. cellCoveragePreset and
                // weatherForecastPreset give them 0.3.
                addLayer("cell-coverage-all", 0.5)
                addLayer("qpf24", 0.5)
            }

        // The order of this list is the order allPrebuiltMapPresets returns and the order
        // defaultMapPresets keeps after filtering, so moving an entry changes what callers receive
        // first. A preset built above but left out of this list cannot be found by id or returned
        // by any member. The 27 entries match the 27 id constants one to one.
        listOf(
            gaiaTopoPreset,
            gaiaWinterPreset,
            satelliteTopoPreset,
            usgsPreset,

            // Sport/rec-specific
            trailforksMtbPreset,
            snowmobilePreset,
            huntingPreset,
            satelliteOverlandingPreset,
            waterPreset,
            natGeoThruHikingPreset,
            fishingPreset,
            overlandingPreset,
            winterBackcountryPreset,
            slopeAngleWinterPreset,
            slopeAngleSatellitePreset,
            slopeAnglePreset,

            // Weather-specific
            smokeAndFirePreset,
            airQualityPreset,
            avalancheForecastPreset,
            weatherForecastPreset,

            // Misc
            cellCoveragePreset,
            snowDepthPreset,
            nativeLandPreset,

            freshSatPreset,
            historicTopoPreset,
            natGeoTrailsIllustratedPreset,
            bikeTouringPreset
        )
    }

    /**
     * Return a clone of the prebuilt preset for the specified id.
     * If none exists, return null.
     */
    fun getPrebuiltPresetCopy(prebuiltPresetId: String): MapPreset? {
        // find scans in list order and stops at the first preset whose id equals the argument. If
        // nothing matches, it gives null, which the two safe calls pass straight through to the
        // caller. On a match, the value returned is what copyWithLayers produced, not the stored
        // preset, and apply then sets its sourceId to the requested id. For example, asking for
        // UUID_HUNTING yields an object whose sourceId is that id string.
        return prebuiltMapPresets.find { it.id == prebuiltPresetId }
            ?.copyWithLayers()
            ?.apply { sourceId = prebuiltPresetId }
    }

    /**
     * toList builds a new List on every read, so callers cannot add or remove entries in the
     * catalogue. The MapPreset objects in that list are the same instances held here, though, so a
     * change made to one is visible to every later reader of this property and of
     * defaultMapPresets.
     */
    val allPrebuiltMapPresets: List<MapPreset>
        get() = prebuiltMapPresets.toList()

        /**
         * The filter runs on each read and keeps the order of prebuiltMapPresets, not the order of
         * the id list. It yields Gaia topo, Gaia winter, satellite topo, then overlanding, which
         * is twelfth in the catalogue; reordering the ids below would not change that result. The
         * presets returned are the stored instances, not copies.
         */
        val defaultMapPresets: List<MapPreset> get() =
            prebuiltMapPresets.filter {
                // in uses List.contains, so each preset id is compared with equals against the
                // four constants. An id added here that no preset carries is simply never matched
                // rather than causing an error.
                it.id in listOf(
                    UUID_GAIA_TOPO,
                    UUID_GAIA_WINTER,
                    UUID_SATELLITE_TOPO,
                    UUID_OVERLANDING
            ) }

    /**
     * Each of the two keys is also added as a layer in one preset above: air-quality-today in
     * airQualityPreset at 0.5 and usfs-current in smokeAndFirePreset at 1.0. The list is built
     * once at construction and holds keys only, without values.
     */
    val defaultOverlayKeys: List<String> = listOf(
        "air-quality-today",
        "usfs-current"
    )
}
