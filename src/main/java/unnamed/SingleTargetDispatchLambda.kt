/*
 * Each instance pairs a target object with an integer code. invoke casts the target to the type
 * that code expects and returns a value built from it, or returns Unit after a side effect. The
 * helpers group the codes by kind of result: perform runs actions, text builds log messages and
 * settings keys, coroutineScope builds scopes on an IO dispatcher, and geometrySource picks a map
 * provider's source. Each helper checks the code again, so its else branch decides what the
 * unlisted codes do, and a target of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.savedStateHandlesVM
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.core.Version
import com.amplitude.experiment.evaluation.EvaluationDistribution
import com.amplitude.experiment.evaluation.EvaluationFlag
import com.amplitude.experiment.evaluation.EvaluationSegment
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog
import com.stfalcon.imageviewer.viewer.view.`TransitionImageAnimator$doOpenTransition$$inlined$postApply$1`
import com.dalsatix.activities.AreaStatsFragment
import com.dalsatix.activities.QuerySearchLoader
import com.dalsatix.activities.RouteStatsFragment
import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.community.CommunityTabFragment
import com.dalsatix.data.MapPresetSyncable
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.gps.CompassProvider
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.AreaDataProvider
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda

/** Runs one of several merged lambda bodies, chosen by [code], against [target]. */
class SingleTargetDispatchLambda(val target: Any?, val code: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Codes 0 through 28 are matched; any other code falls through to geometrySource, whose else
     * branch casts the target to OfflineRoutingZoneDataProvider.
     */
    override fun invoke(): Any? {
        when (code) {
            0 -> return `ActivityResultCallerLauncher$resultContract$2$1`(target as ActivityResultCallerLauncher)
            1 -> {
                perform(); return Unit
            }
            2 -> return (target as ViewModelStoreOwner).savedStateHandlesVM
            3 -> {
                val controller = target as NavController
                // Reuses the controller's inflater when it has one; otherwise it creates a new
                // NavInflater from the controller's context and x.
                return controller.inflater ?: NavInflater(controller.context, controller.x)
            }
            4 -> return (target as SharedSQLiteStatement).createNewStatement()
            5 -> {
                val helper = target as FrameworkSQLiteOpenHelper
                val db: FrameworkDbWrapper
                // The path is joined onto the no-backup files directory only when b is non-null
                // and d is true; otherwise b is passed unchanged, so a null b stays null.
                if (helper.b != null && helper.d) {
                    db = FrameworkDbWrapper(
                        helper.a,
                        File(
                            SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.a),
                            helper.b
                        ).absolutePath,
                        DatabaseRef(),
                        helper.c,
                        helper.e
                    )
                } else {
                    db = FrameworkDbWrapper(
                        helper.a,
                        helper.b,
                        DatabaseRef(),
                        helper.c,
                        helper.e
                    )
                }
                // Write-ahead logging is set from g on whichever wrapper was built, before that
                // wrapper is returned.
                SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(db, helper.g)
                return db
            }
            6 -> {
                val version = target as Version
                // Packs the version into one number with 32 bits per part: major shifted left 64,
                // minor shifted left 32, patch in the low bits; for example, 1.2.3 gives (1 shl
                // 64) + (2 shl 32) + 3.
                return BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(
                        BigInteger.valueOf(
                            version.patch.toLong()
                        )
                    )
            }
            // Every one of these codes gets its string from text(), which checks the code again.
            7, 8, 9, 10, 13, 15 -> return text()
            // These are side-effect codes; perform picks the action by the same code and invoke
            // returns Unit.
            11, 12, 17, 21 -> {
                perform(); return Unit
            }
            // Codes 14, 18 and 19 build a new scope on every call; the scope is not cached.
            14 -> return coroutineScope
            16 -> return text()
            18 -> return coroutineScope
            19 -> return coroutineScope
            20 -> return (target as AbstractBaseSavedList).createSavedListAdapter()
            22 -> return (target as MapPresetSyncable).mapsProviderUtils.mapPresetDao
            23 -> {
                perform(); return Unit
            }
            // Returns, boxed, whether the device reports a compass sensor feature.
            24 -> return java.lang.Boolean.valueOf(
                (target as CompassProvider).app.packageManager.hasSystemFeature("android.hardware.sensor.compass")
            )
            25, 26, 27, 28 -> return geometrySource
        }
        // Reached only for codes outside 0 to 28.
        return geometrySource
    }

    fun perform() {
        // Only codes 1, 11, 12, 17 and 21 have their own branch. Every other code, including 23,
        // treats the target as a nullable Syncable and calls connectRelationships unless the
        // target is null.
        when (code) {
            1 -> (target as CoroutineLiveData<*>).b = null
            11 -> (target as ImageViewerDialog).a.dismiss()
            12 -> {
                val t = target as `TransitionImageAnimator$doOpenTransition$$inlined$postApply$1`
                // isAnimating is cleared and c is called only when t.b.b is false; otherwise
                // nothing happens.
                if (!t.b.b) {
                    t.b.isAnimating = false
                    t.c()
                }
            }
            17 -> {
                val activity = (target as ReauthFragment).getActivity()
                // A fragment that is not attached has no activity to finish, so the call is
                // skipped.
                if (activity == null) return
                activity.finish()
            }
            21 -> {
                (target as CommunityTabFragment).dismissOverlay(); return
            }
            else -> ((target as Syncable?) ?: return).connectRelationships()
        }
    }

    fun text(): String {
        return when (code) {
            // For a segment whose variant is "on", code 7 yields "Segment bucket is null,
            // returning default variant on.".
            7 -> "Segment bucket is null, returning default variant " + (target as EvaluationSegment).variant + "."
            8 -> StringHelpers.appendTwoStrings(
                StringBuilder("Selected bucketing value "),
                target as String,
                " from target."
            )
            9 -> "Bucketing hit allocation and distribution, returning variant " + (target as EvaluationDistribution).variant + "."
            10 -> "Flag " + (target as EvaluationFlag).key + " evaluation returned a null result."
            // Codes 13, 15 and 16 return settings keys rather than messages; code 16 and any other
            // unlisted code fall to the TripComputer branch.
            13 -> (target as AreaStatsFragment).settingsKeys.KEY_AREA_STATS
            15 -> (target as RouteStatsFragment).settingsKeys.KEY_ROUTE_STATS
            else -> (target as TripComputer).settingsKeys.KEY_TRIP_COMPUTER_STATS
        }
    }

    /**
     * Unlisted codes, including every code outside 0 to 28 that comes from invoke, use the source
     * of OfflineRoutingZoneDataProvider.
     */
    val geometrySource: CustomGeometrySource?
        get() {
            return when (code) {
                25 -> (target as ActiveTrackDataProvider).source
                26 -> (target as AreaDataProvider).geometrySource
                27 -> (target as KnownRouteDataProvider).geometrySource
                28 -> (target as MapDownloadDataProvider).geometrySource
                else -> (target as OfflineRoutingZoneDataProvider).source
            }
        }

    val coroutineScope: CoroutineScope
        get() {
            return when (code) {
                // Code 14 builds a scope from the loader's IO dispatcher alone, so the scope is
                // not tied to any lifecycle.
                14 -> CoroutineScope((target as QuerySearchLoader).ioDispatcher)
                18 -> {
                    val fragment = target as MapInfoFragment
                    // Codes 18 and 19 combine the fragment's lifecycle scope context with its IO
                    // dispatcher, so the work runs on that dispatcher but is cancelled along with
                    // the lifecycle.
                    CoroutineScope(fragment.lifecycleScope.coroutineContext.plus(fragment.ioDispatcher))
                }
                else -> {
                    val fragment = target as MapMenuFragment
                    CoroutineScope(fragment.lifecycleScope.coroutineContext.plus(fragment.ioDispatcher))
                }
            }
        }
}
