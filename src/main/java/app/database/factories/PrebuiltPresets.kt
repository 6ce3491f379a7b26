/*
 * Builds a fixed catalogue of 25 map presets and offers two lookups over it. Each preset has a
 * constant id, a localized name and description, and a stack of layers. The catalogue is created
 * once, when the object is constructed, and kept in presets. getFeaturedPresets returns four of
 * those stored instances as they are. getPresetById returns a copy marked with the id it was found
 * under. Nothing in this class changes presets after construction, so both lookups read the same
 * list.
 */
package app.database.factories

import android.content.Context

import com.dalsatix.android.gaiagps.pro.R

/**
 * context is a plain constructor parameter, not a property, so it is used only while the catalogue
 * is built and is not kept afterwards.
 */
class PrebuiltPresets(context: Context) {
    /**
     * Filled eagerly by the initializer. Names and descriptions are resolved against the Context's
     * configuration at that moment, so a later locale change is not reflected until a new instance
     * is made. buildPresets reads no other property, so it running before excludedLayerIds is
     * assigned does no harm.
     */
    val presets: List<MapPreset> = buildPresets(context)
    /**
     * Layer keys kept apart from the presets; this class never reads the list itself.
     * "air-quality-today" is also the overlay of the air-quality preset below.
     */
    val excludedLayerIds: List<String> = listOf("air-quality-today", "usfires-current")
    
    /**
     * Every block reads a name and a description resource, creates a MapPreset with a hardcoded
     * id, and calls addLayer inside apply. This means each preset has all its layers before it is
     * stored in a local. In every call here the first addLayer argument is a Double from 0.1 to
     * 1.0 and the third is null. getPresetById returns only the first matching id, so a duplicated
     * id would hide every later preset that uses it.
     */
    private fun buildPresets(context: Context): List<MapPreset> {
        val viewBasic = context.getString(R.string.mappreset_gaiatopo_name)
        val viewBasicDesc = context.getString(R.string.mappreset_gaiatopo_desc)
        // Single-layer preset with the base raster at 1.0. Its id is also the first entry in the
        // featured set.
        val gaiatopo = MapPreset("AB55B56F-B596-4526-9BC5-0EC075C102E0", viewBasic, viewBasicDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
        }
        
        val viewWinter = context.getString(R.string.mappreset_gaiawinter_name)
        val viewWinterDesc = context.getString(R.string.mappreset_gaiawinter_desc)
        val gaiawinter = MapPreset("DC57735B-27A8-44A0-8AA3-D96D3E935639", viewWinter, viewWinterDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
        }
        
        val viewSat = context.getString(R.string.mappreset_satellitetopo_name)
        val viewSatDesc = context.getString(R.string.mappreset_satellitetopo_desc)
        // The third featured preset. Its one layer is shared with the hunting preset, which adds
        // two overlays on top.
        val satelliteTopo = MapPreset("D2FCBD97-8D6C-41F3-8CCD-5643A22FE289", viewSat, viewSatDesc).apply {
            addLayer(1.0, "SatelliteWithLabelsContoursFeet", null)
        }
       
        val viewUsgs = context.getString(R.string.mappreset_usgs_name)
        val viewUsgsDesc = context.getString(R.string.mappreset_usgs_desc)
        val usgs = MapPreset("20B054F3-5B86-42B0-A084-90FA32FEEBAA", viewUsgs, viewUsgsDesc).apply {
            addLayer(1.0, "CalTopo", null)
        }
       
        val viewTrailforksMtb = context.getString(R.string.mappreset_trailforksmtb_name)
        val viewTrailforksMtbDesc = context.getString(R.string.mappreset_trailforksmtb_desc)
        // Both layers are at 1.0, so neither is faded; addLayer receives the lite base first and
        // the overlay second.
        val trailforksMtb = MapPreset("D64E1BD7-B450-452E-9297-F8F34FFD103A", viewTrailforksMtb, viewTrailforksMtbDesc).apply {
            addLayer(1.0, "GaiaTopoLiteRasterFeet", null)
            addLayer(1.0, "trailforks", null)
        }
        
        val viewSnowmobile = context.getString(R.string.mappreset_snowmobile_name)
        val viewSnowmobileDesc = context.getString(R.string.mappreset_snowmobile_desc)
        // Winter base at 1.0, slope shading at 0.25, then two overlays at 1.0. winterbackcountry
        // below repeats these four keys with the same opacities. It inserts avalanche-forecast at
        // 0.5 between the slope and snowmobile layers and appends two more layers.
        val snowmobile = MapPreset("2B206C3C-B90A-4C5E-B4A9-F697B3A8A5A7", viewSnowmobile, viewSnowmobileDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
            addLayer(0.25, "caltoposlope", null)
            addLayer(1.0, "snowmobile", null)
            addLayer(1.0, "snotel", null)
        }
        
        val viewHunting = context.getString(R.string.mappreset_hunting_name)
        val viewHuntingDesc = context.getString(R.string.mappreset_hunting_desc)
        val hunting = MapPreset("96D249A4-645C-490B-B78E-80D01510EBD3", viewHunting, viewHuntingDesc).apply {
            addLayer(1.0, "SatelliteWithLabelsContoursFeet", null)
            addLayer(0.3, "gaiapubliclandOpenBounds", null)
            addLayer(1.0, "usparcels", null)
        }
        
        val viewSatelliteOverlanding = context.getString(R.string.mappreset_satelliteoverlanding_name)
        val viewSatelliteOverlandingDesc = context.getString(R.string.mappreset_satelliteoverlanding_desc)
        // Both usfs overlays are at 0.75 here. The overlanding preset uses usfs-mvum at only 0.1.
        val satelliteOverlanding = MapPreset("1EA8A14B-0AA5-4DF1-BAEB-98FEF66F9F4D", viewSatelliteOverlanding, viewSatelliteOverlandingDesc).apply {
            addLayer(1.0, "SatelliteWithLabels", null)
            addLayer(0.75, "usfs-mvum", null)
            addLayer(0.75, "usfs-roads", null)
        }
        
        val viewWater = context.getString(R.string.mappreset_water_name)
        val viewWaterDesc = context.getString(R.string.mappreset_water_desc)
        // Water and fishing share their first two layers at 1.0. Fishing adds us-fishing at 1.0
        // and raises recsites and stream gauges from 0.75 to 0.8.
        val water = MapPreset("46914467-6DD3-49F2-9E9A-A5C3BC6283B2", viewWater, viewWaterDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(1.0, "NHD", null)
            addLayer(0.75, "wild-scenic-rivers", null)
            addLayer(0.75, "usfs-recsites", null)
            addLayer(0.75, "usgs-stream-gauges", null)
        }
        
        val viewFishing = context.getString(R.string.mappreset_fishing_name)
        val viewFishingDesc = context.getString(R.string.mappreset_fishing_desc)
        val fishing = MapPreset("65BC610D-B181-47F5-9FDA-5604209B3771", viewFishing, viewFishingDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(1.0, "NHD", null)
            addLayer(1.0, "us-fishing", null)
            addLayer(0.8, "usfs-recsites", null)
            addLayer(0.8, "usgs-stream-gauges", null)
        }
        
        val viewOverlanding = context.getString(R.string.mappreset_overlanding_name)
        val viewOverlandingDesc = context.getString(R.string.mappreset_overlanding_desc)
        // The fourth featured preset. It sits at index 10 of the returned list, so
        // getFeaturedPresets returns it last.
        val overlanding = MapPreset("5306883D-0314-4751-A3EB-17526F7C41D2", viewOverlanding, viewOverlandingDesc).apply {
            addLayer(1.0, "GaiaOverlandRasterFeet", null)
            addLayer(0.1, "usfs-mvum", null)
            addLayer(0.75, "usfs-recsites", null)
            addLayer(0.8, "usgs-stream-gauges", null)
        }
        
        val viewWinterbackcountry = context.getString(R.string.mappreset_winterbackcountry_name)
        val viewWinterbackcountryDesc = context.getString(R.string.mappreset_winterbackcountry_desc)
        val winterbackcountry = MapPreset("F5FF3A1F-B36C-47F6-9BC2-FE9D316C2981", viewWinterbackcountry, viewWinterbackcountryDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
            addLayer(0.25, "caltoposlope", null)
            addLayer(0.5, "avalanche-forecast", null)
            addLayer(1.0, "snowmobile", null)
            addLayer(1.0, "snotel", null)
            addLayer(1.0, "onthesnow-resorts", null)
            addLayer(0.5, "snow50p24", null)
        }
        
        val viewSlopeangleWinter = context.getString(R.string.mappreset_slopeanglewinter_name)
        val viewSlopeangleWinterDesc = context.getString(R.string.mappreset_slopeanglewinter_desc)
        // The three slope presets use caltoposlope at 0.35 over a winter, satellite or topo base
        // respectively. The snowmobile and winterbackcountry presets use it at 0.25.
        val slopeAngleWinter = MapPreset("52FEA647-E6F5-4194-AA99-5265B9549965", viewSlopeangleWinter, viewSlopeangleWinterDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
            addLayer(0.35, "caltoposlope", null)
        }
        
        val viewSlopeangleSatellite = context.getString(R.string.mappreset_slopeanglesatellite_name)
        val viewSlopeangleSatelliteDesc = context.getString(R.string.mappreset_slopeanglesatellite_desc)
        val slopeAngleSatellite = MapPreset("90D0F388-A9B9-4680-8647-05A537A2DC3F", viewSlopeangleSatellite, viewSlopeangleSatelliteDesc).apply {
            addLayer(1.0, "SatelliteWithLabels", null)
            addLayer(0.35, "caltoposlope", null)
        }
        
        val viewSlopeangle = context.getString(R.string.mappreset_slopeangle_name)
        val viewSlopeangleDesc = context.getString(R.string.mappreset_slopeangle_desc)
        val slopeAngle = MapPreset("4FEC83AA-A011-4087-8684-D910EEF4CFDD", viewSlopeangle, viewSlopeangleDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.35, "caltoposlope", null)
        }
        
        val viewSmokeandfire = context.getString(R.string.mappreset_smokeandfire_name)
        val viewSmokeandfireDesc = context.getString(R.string.mappreset_smokeandfire_desc)
        val smokeandfire = MapPreset("BD50B880-92DF-4531-92F9-E564F59DFEA4", viewSmokeandfire, viewSmokeandfireDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(1.0, "usfs-current", null)
            addLayer(1.0, "smoke-today", null)
            addLayer(1.0, "global-fires-detection", null)
        }
        
        val viewAirquality = context.getString(R.string.mappreset_airquality_name)
        val viewAirqualityDesc = context.getString(R.string.mappreset_airquality_desc)
        // Its overlay key is one of the two entries in excludedLayerIds.
        val airquality = MapPreset("0F8D52E3-96A9-4FF6-B585-EA1440B3E362", viewAirquality, viewAirqualityDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.5, "air-quality-today", null)
        }
        
        val viewAvalancheforecast = context.getString(R.string.mappreset_avalancheforecast_name)
        val viewAvalancheforecastDesc = context.getString(R.string.mappreset_avalancheforecast_desc)
        // Uses avalanche-forecast at 0.35, while winterbackcountry shows the same key at 0.5.
        val avalancheforecast = MapPreset("D94B3645-437F-4B99-BE5C-2C954059CE16", viewAvalancheforecast, viewAvalancheforecastDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
            addLayer(0.35, "avalanche-forecast", null)
            addLayer(1.0, "onthesnow-resorts", null)
            addLayer(1.0, "snotel", null)
        }
        
        val viewWeatherforecast = context.getString(R.string.mappreset_weatherforecast_name)
        val viewWeatherforecastDesc = context.getString(R.string.mappreset_weatherforecast_desc)
        val weatherforecast = MapPreset("90EED407-28D1-4A3C-87E6-8667BFF3E2D1", viewWeatherforecast, viewWeatherforecastDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.3, "qpf24", null)
            addLayer(1.0, "snotel", null)
        }
        
        val viewCellcoverage = context.getString(R.string.mappreset_cellcoverage_name)
        val viewCellcoverageDesc = context.getString(R.string.mappreset_cellcoverage_desc)
        // cell-coverage-all is at 0.3 here and at 0.5 in the biketouring preset.
        val cellcoverage = MapPreset("28C67A63-8572-4161-A068-4E4D12B916B1", viewCellcoverage, viewCellcoverageDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.3, "cell-coverage-all", null)
        }
        
        val viewSnowdepth = context.getString(R.string.mappreset_snowdepth_name)
        val viewSnowdepthDesc = context.getString(R.string.mappreset_snowdepth_desc)
        val snowdepth = MapPreset("5CAC6FE9-73A1-4EA3-9A82-DB43691DA911", viewSnowdepth, viewSnowdepthDesc).apply {
            addLayer(1.0, "GaiaWinterRasterFeet", null)
            addLayer(0.3, "us-snow-depth", null)
        }
        
        val viewNativeland = context.getString(R.string.mappreset_nativeland_name)
        val viewNativelandDesc = context.getString(R.string.mappreset_nativeland_desc)
        val nativeland = MapPreset("75CAEE0C-F387-473F-99B2-08A2FB09CB5C", viewNativeland, viewNativelandDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.3, "native-lands", null)
        }
        
        val viewFreshsat= context.getString(R.string.mappreset_freshsat_name)
        val viewFreshsatDesc = context.getString(R.string.mappreset_freshsat_desc)
        // The topo base is at full strength and the overlay at 0.35.
        val freshsat = MapPreset("AC2B2B5D-5F44-4820-9327-10DDAE4A3584", viewFreshsat, viewFreshsatDesc).apply {
            addLayer(1.0, "GaiaTopoRasterFeet", null)
            addLayer(0.35, "livesat-cloudless", null)
        }
        
        val viewHistorictopo = context.getString(R.string.mappreset_historictopo_name)
        val viewHistorictopoDesc = context.getString(R.string.mappreset_historictopo_desc)
        val historicTopo = MapPreset("9C477213-D312-4F9D-8699-BE362A9A1085", viewHistorictopo, viewHistorictopoDesc).apply {
            addLayer(1.0, "GaiaTopoLiteRasterFeet", null)
            addLayer(1.0, "caltopocahistoric", null)
        }
        
        val viewBiketouring = context.getString(R.string.mappreset_biketouring_name)
        val viewBiketouringDesc = context.getString(R.string.mappreset_biketouring_desc)
        // Both overlays are at 0.5 over the base, unlike the 0.3 used for the same keys in the
        // cell coverage and weather forecast presets.
        val biketouring = MapPreset("A7483E50-D04A-4534-B89A-8E740DA3D6B4", viewBiketouring, viewBiketouringDesc).apply {
            addLayer(1.0, "OSMCycleMapHD", null)
            addLayer(0.5, "cell-coverage-all", null)
            addLayer(0.5, "qpf24", null)
        }
        
        // This sequence is the order of presets, and getFeaturedPresets keeps it. The four
        // featured presets come out from indexes 0, 1, 2 and 10.
        return listOf(
            gaiatopo,
            gaiawinter,
            satelliteTopo,
            usgs,
            trailforksMtb,
            snowmobile,
            hunting,
            satelliteOverlanding,
            water,
            fishing,
            overlanding,
            winterbackcountry,
            slopeAngleWinter,
            slopeAngleSatellite,
            slopeAngle,
            smokeandfire,
            airquality,
            avalancheforecast,
            weatherforecast,
            cellcoverage,
            snowdepth,
            nativeland,
            freshsat,
            historicTopo,
            biketouring,
        )
    }
    
    /**
     * Walks presets and keeps those whose id is in a fixed set of four. The result therefore
     * follows catalogue order, not the order of the ids written below. An id with no matching
     * preset is skipped and the list is shorter. The elements are the instances stored in presets,
     * not copies. Changing one changes what getPresetById later copies for that id.
     */
    fun getFeaturedPresets(): ArrayList<MapPreset> {
        val list = ArrayList<MapPreset>()
        presets.forEach {
            // The four-element id list is rebuilt for every preset, so one call builds it 25
            // times.
            if (listOf(
                    "AB55B56F-B596-4526-9BC5-0EC075C102E0", // Gaia Topo
                    "DC57735B-27A8-44A0-8AA3-D96D3E935639",
                    "D2FCBD97-8D6C-41F3-8CCD-5643A22FE289",
                    "5306883D-0314-4751-A3EB-17526F7C41D2",
                ).contains(it.id)
            ) {
                // A fresh ArrayList is built on each call, so adding to or removing from it leaves
                // presets untouched.
                list.add(it)
            }
        }
        return list
    }
    
    // Returns a copy of the matching preset, tagged with the prebuilt id it came from.
    fun getPresetById(prebuiltPresetId: String): MapPreset? {
        // find returns the first preset with that id. The return inside let exits the whole
        // function, so the final null is reached only when no preset matches.
        presets.find { it.id == prebuiltPresetId }?.let {
            val preset = it.copy()
            // Setting sourceId on the copy leaves the instance stored in presets with its own
            // sourceId.
            preset.sourceId = prebuiltPresetId
            return preset
        }
        return null
    }
}
