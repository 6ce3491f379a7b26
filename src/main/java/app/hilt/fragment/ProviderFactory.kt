/*
 * Maps an integer kind to a value built on each invoke call. Kinds 0–6 create fragments, several
 * kinds return class loggers, 12 and 13 return Unit and true, and 20–28 return MeasurementUnit
 * entries. Any kind outside 0–28 yields the UnitFormatter logger.
 */
package app.hilt.fragment

import adapters.CursorListAdapter
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.navigation.CustomToolbar
import details.DetailsFragment
import importing.ImportFragment
import kotlin.jvm.functions.Function0
import okhttp3.OkHttpClient
import org.slf4j.LoggerFactory
import util.MeasurementUnit
import util.UnitFormatter

class ProviderFactory(@JvmField val kind: Int) : Function0<Any?> {
    /**
     * The argument is ignored and kind is fixed at 12, so invoke returns Unit.
     */
    constructor(q: s2.q_2) : this(12)

    override fun invoke(): Any? = when (kind) {
        0 -> SavedFoldersFragment()
        1 -> SavedAreasFragment()
        2 -> SavedMapsFragment()
        3 -> SavedTracksFragment()
        4 -> SavedRoutesFragment()
        5 -> SavedWaypointsFragment()
        6 -> DownloadCenterFragment()
        7 -> LoggerFactory.getLogger(SavedListContainerFragment::class.java)
        8 -> LoggerFactory.getLogger(SavedListSearchFragment::class.java)
        9 -> LoggerFactory.getLogger(DetailsFragment::class.java)
        10 -> LoggerFactory.getLogger(ImportFragment::class.java)
        11 -> LoggerFactory.getLogger(CursorListAdapter::class.java)
        12 -> Unit
        13 -> true
        14 -> t4.b_2(OkHttpClient())
        15 -> jr.d_2(qq.b_2::class, emptyArray<Annotation>())
        16 -> jr.d_2(qq.c_2::class, emptyArray<Annotation>())
        17 -> LoggerFactory.getLogger(SearchFiltersFragment::class.java)
        18 -> LoggerFactory.getLogger(SearchFragment::class.java)
        19 -> LoggerFactory.getLogger(CustomToolbar::class.java)
        // The third argument is the number of units per meter for 20–24, or per square meter for
        // 25–28. For example, 1500 m × 0.000621371 ≈ 0.932 miles.
        20 -> MeasurementUnit(R.plurals.length_meters, R.string.length_meters_unit, 1.0)
        21 -> MeasurementUnit(R.plurals.length_yards, R.string.length_yards_unit, 1.09361)
        22 -> MeasurementUnit(R.plurals.length_feet, R.string.length_feet_unit, 3.28084)
        23 -> MeasurementUnit(R.plurals.length_kilometers, R.string.length_kilometers_unit, 0.001)
        24 -> MeasurementUnit(R.plurals.length_miles, R.string.length_miles_unit, 0.000621371)
        25 -> MeasurementUnit(R.plurals.area_square_meters, R.string.area_square_meters_unit, 1.0)
        26 -> MeasurementUnit(R.plurals.area_acres, R.string.area_acres_unit, 0.000247105)
        27 -> MeasurementUnit(R.plurals.area_hectares, R.string.area_hectares_unit, 0.0001)
        28 -> MeasurementUnit(R.plurals.area_square_feet, R.string.area_square_feet_unit, 10.7639)
        else -> LoggerFactory.getLogger(UnitFormatter::class.java)
    }
}
