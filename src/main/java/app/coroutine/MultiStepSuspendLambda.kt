/*
 * Runs one of fourteen small coroutine bodies, chosen by index 0 to 12 or any other value, each of
 * which casts its two captured values to concrete types and does one UI or data step. The steps
 * are: dropping a pending insert, storing a user's privacy settings, opening the track save
 * screen, running a block interruptibly, refreshing the map and closing a waypoint sheet, filling
 * or rebuilding an elevation chart, interpolating elevation points, failing an authorization flow,
 * cancelling a map download, outlining a track's bounds, adding a map source row and updating
 * waypoint icons. Cases share no state beyond the captured objects. An index paired with captured
 * values of other types fails with ClassCastException. Most cases return Unit; case 3 returns the
 * block's result and case 7 returns the new points.
 */
package app.coroutine

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.d1_2
import app.auth.browser.AppAuthController
import app.data.Track
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import app.download2.WaypointEditViewModel
import app.elevation2.ElevationChartPoint
import app.elevation2.ElevationSeriesBuilder
import app.waypoint.util.IconUtils
import app.sections.MapIcons
import app.sync3.CloudSyncController
import app.tracks.TrackSaveController
import app.user3.UserFetcher
import app.util3.DateFormats
import app.util3.ElevationSample
import app.waypoint.util.GeoUtils
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.Point
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.auth.LoggingInFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.repositories.UserModel
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import com.dalsatix.widget.charts.ElevationChart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible
import net.openid.appauth.AuthorizationException

/** Coroutine body shared by several call sites; [index] selects which one runs. */
internal class MultiStepSuspendLambda(private val index:Int, private val captured0:Any?, private val captured1:Any?) : suspend (CoroutineScope) -> Any? {

	override suspend fun invoke(scope: CoroutineScope): Any? {
		return when (index) {
			0 -> {
				val handler = captured0 as InteractionHandler
				val it = captured1 as MatchResult
				// groupValues[1] is the regex's first capture group, and indexing it throws if the
				// pattern defines no group.
				val id = it.groupValues[1]
				handler.insertStore.pendingInserts.remove(id)
				Unit
			}
			1 -> {
				val userFetcher = captured0 as UserFetcher
				val it = captured1 as UserModel
				val s = userFetcher.settingsStore
				val userModel = it
				val privacySettingsModel = userModel.privacySettingsModel
				if (privacySettingsModel != null) {
					val public = privacySettingsModel.public
					if (public != null) {
						// The stored flag is the inverse: public true becomes a private-profile
						// value of false.
						val bool = !public
						s.putBoolean(s.keys.privateProfileKey.value as String, bool)
					}
				}
				val userModel2 = it
				val privacySettingsModel2 = userModel2.privacySettingsModel
				if (privacySettingsModel2 != null) {
					val postsVisibleTo = privacySettingsModel2.postsVisibleTo
					if (postsVisibleTo != null) {
						s.putString(s.keys.postsVisibleToKey.value as String, postsVisibleTo.jsonString)
					}
				}
				val userModel3 = it
				val privacyPolicyAcknowledgedAt = userModel3.privacyPolicyAcknowledgedAt
				if (privacyPolicyAcknowledgedAt != null) {
					// An unparseable timestamp falls back to now if the string is non-empty,
					// otherwise to null.
					val currentTimeMillis = try {
						DateFormats.parseTimestamp(privacyPolicyAcknowledgedAt)
					} catch (e: IllegalArgumentException) {
						userFetcher.logger().error("Failed to parse privacy_policy_acknowledged_at value ".plus(privacyPolicyAcknowledgedAt), e)
						if (privacyPolicyAcknowledgedAt.length > 0) {
							System.currentTimeMillis()
						} else {
							null
						}
					}
					val s1 = s.keys.privacyPolicyAcknowledgedAtKey.value as String
					// A null result is stored as 0L; note the value comes before the key in this
					// call.
					s.putLong(currentTimeMillis ?: 0L, s1)
				}
				// Logged whether or not any field was present.
				userFetcher.logger().info("User configuration saved")
				Unit
			}
			2 -> {
				val track = captured0 as Track
				val bundle = Bundle()
				bundle.putString("user saveable item type", "TRACK")
				bundle.putLong("user saveable item id", track.id)
				bundle.putBoolean("clear source info", true)
				val trackSaveController = captured1 as TrackSaveController
				// The bundle identifies the track by id, typed as TRACK, and asks for source info
				// to be cleared.
				trackSaveController.navigationHost().navigator.navigate(bundle, R.id.action_global_save_object, false)
				Unit
			}
			3 -> {
				val block = captured1 as d1_2
				val context = scope.coroutineContext
				// runInterruptible runs the block on this scope's context and interrupts its
				// thread if the coroutine is cancelled.
				runInterruptible(context) { block.invoke() }
			}
			4 -> {
				val editWaypointFragment = captured0 as EditWaypointFragment
				val mainActivity = d4_2.u(editWaypointFragment)
				// The map is refreshed only when both the activity and its map fragment exist; the
				// sheet closes either way.
				if (mainActivity != null && (mainActivity.mapFragment != null)) {
					val mapFragment = mainActivity.mapFragment
					if (mapFragment != null) {
						mapFragment.refresh()
					}
				}
				val bottomSheetDrawerFragment = captured1 as BottomSheetDrawerFragment
				bottomSheetDrawerFragment.close(true)
				Unit
			}
			5 -> {
				val points = captured0 as List<ElevationChartPoint>
				val chart = captured1 as ElevationChart
				// Bounds only widen: with min 100 and a point at 80, min becomes 80 and max stays.
				for (point in points) {
					val f = point.elevation.toFloat()
					val v = chart.minElevation
					chart.minElevation = Math.min(v, f)
					val w = chart.maxElevation
					chart.maxElevation = Math.max(w, f)
					chart.mainDataSet?.addEntry(ElevationChart.toEntry(chart, point))
					chart.overlayDataSet?.addEntry(ElevationChart.toEntry(chart, point))
				}
				chart.refresh()
				Unit
			}
			6 -> {
				val chart = captured0 as ElevationChart
				val builder = captured1 as ElevationSeriesBuilder
				// Rebuilds the whole series after a reset instead of appending.
				chart.reset()
				// Base and appended points feed the main set and the min/max bounds.
				for (point in builder.basePoints + builder.appendedPoints) {
					val f = point.elevation.toFloat()
					val v = chart.minElevation
					chart.minElevation = Math.min(v, f)
					val w = chart.maxElevation
					chart.maxElevation = Math.max(w, f)
					chart.mainDataSet?.addEntry(ElevationChart.toEntry(chart, point))
				}
				// Extra points go only to the overlay and never change min or max; toList iterates
				// a copy.
				for (point in builder.extraPoints.toList()) {
					chart.overlayDataSet?.addEntry(ElevationChart.toEntry(chart, point))
				}
				chart.refresh()
				Unit
			}
			7 -> {
				val builder = captured0 as ElevationSeriesBuilder
				val nextVertex = captured1 as Point
				val elevationDegree = builder.lastPoint
				// Sample spacing is 1% of the hop, at least 5 m: 2000 m gives 20 m, 300 m gives 5.
				// With no last point the range is null.
				val defaultRange = if (elevationDegree == null) null else Math.max(5.0, GeoUtils.distance(elevationDegree, nextVertex, "meters") / 100.0)
				val samples = ElevationSeriesBuilder.interpolate(builder, nextVertex, defaultRange) as Iterable<*>
				// Presizes to the sample count when known, else 10.
				val set = ArrayList<ElevationChartPoint>(if (samples is Collection<*>) samples.size else 10)
				for (v in samples) {
					val point = (v as ElevationSample).geometry as Point
					set.add(ElevationChartPoint(point.latitude(), point.longitude(), v.elevation, v.distance, null))
				}
				// Stored on the builder so a later rebuild in case 6 includes them; the same list
				// is returned.
				builder.appendedPoints.addAll(set)
				set
			}
			8 -> {
				val appAuthController = captured0 as AppAuthController
				appAuthController.log().error("Unable to parse intent returned from authorization request")
				// The controller records the failure in its auth state and is disposed before the
				// fragment is told of the error.
				val invalidIntentState = AuthorizationException(0, 1001, null, "Invalid intent received", null, null)
				appAuthController.authState.update(null, invalidIntentState)
				appAuthController.dispose()
				val loggingInFragment = captured1 as LoggingInFragment
				loggingInFragment.onAuthorizationError(invalidIntentState)
				Unit
			}
			9 -> {
				val cloudSyncController = captured0 as CloudSyncController
				val it = captured1 as MapDownload
				val mapDownloadManager = cloudSyncController.downloadManager
				val m = it.uri()
				// Looked up by the download's URI; nothing happens if no active download matches.
				val download = mapDownloadManager.downloadsByUri.get(m)
				if (download != null) {
					mapDownloadManager.cancel(download)
				}
				Unit
			}
			10 -> {
				val track = captured0 as Track
				val viewModel = captured1 as MapDownloadViewModel
				val boundingBox = track.bounds(true)
				if (boundingBox != null) {
					val bb = boundingBox
					val ne = bb.northeast
					val sw = bb.southwest
					// The other two corners are built from the northeast and southwest corners.
					val nw = Point.fromLngLat(sw.longitude(), ne.latitude())
					val se = Point.fromLngLat(ne.longitude(), sw.latitude())
					// Closed outline: NW, NE, SE, SW and back to NW
					val s = arrayListOf(nw, ne, se, sw, nw)
					viewModel.boundsOutline.postValue(s)
					// The outline and estimate change only when the track has bounds, but
					// updateState runs in every case.
					viewModel.estimate = viewModel.estimator.calculate(track, viewModel.minZoom, viewModel.maxZoom, bb)
				}
				viewModel.updateState()
				Unit
			}
			11 -> {
				val viewModel = captured0 as MapDownloadViewModel
				// Each call appends a new row flagged true with both numeric fields at zero.
				viewModel.mapSourceRows.add(MapSourceRowInfo(captured1 as MapSource, true, 0L, 0L))
				Unit
			}
			12 -> {
				val context = captured0 as Context
				val it = captured1 as WaypointEditViewModel
				// The toast is shown before the created event fires.
				d4_2.S(R.string.toast_waypoint_created, context, false)
				it.waypointCreatedEvent.call()
				Unit
			}
			else -> {
				val waypointEditViewModel = captured1 as WaypointEditViewModel
				val mapIconBuilder = waypointEditViewModel.mapIcons
				val waypointIcon = captured0 as WaypointIcon
				val iconKey = waypointIcon.key()
				// An unknown key falls back to the default icon's bitmap, which is still posted
				// even if that lookup also returns null.
				var bitmap = IconUtils.bitmapForKey(iconKey)
				if (bitmap == null) {
					bitmap = IconUtils.bitmapForKey(IconUtils.defaultIcon().key())
				}
				waypointEditViewModel.iconBitmap.postValue(bitmap)
				// Same fallback for the marker bitmap, but the posted pair keeps the requested
				// key, not the default one.
				var remoteBitmap = MapIcons.markerBitmap(mapIconBuilder, iconKey, true)
				if (remoteBitmap == null) {
					remoteBitmap = MapIcons.markerBitmap(mapIconBuilder, IconUtils.defaultIcon().key(), true)
				}
				waypointEditViewModel.markerIcon.postValue(Pair(iconKey, remoteBitmap))
				// The chosen icon is set after both bitmaps are posted.
				waypointEditViewModel.waypointIcon = waypointIcon
				Unit
			}
		}
	}
}
