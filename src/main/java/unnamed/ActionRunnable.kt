/*
 * Carries out one deferred action chosen by kind, reading payload and context as that kind's two
 * arguments and casting them to the types it expects; a pair that does not fit the kind throws
 * ClassCastException. Most kinds log an analytics event, refresh a fragment or adapter, or switch
 * the main map's behavior. Kinds 2 and 18 gather data, then hand their results to
 * FourValueDispatchRunnable through runOnMainThread. Any kind outside 0 to 22 configures an
 * elevation chart.
 */
package unnamed

import android.app.ProgressDialog
import android.location.Location
import android.os.Bundle
import androidx.preference.SwitchPreference
import com.github.mikephil.charting.charts.LineChart
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.dalsatix.MapApplication
import com.dalsatix.R
import app.ui2.DrawerSize
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter
import com.dalsatix.data.MapPreset
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.ElevationSource
import com.dalsatix.locations.Track
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.maps.MapDownload
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.notifications.GaiaCloudFolderShareNotification
import com.dalsatix.notifications.GaiaFirebaseMessagingService
import com.dalsatix.notifications.NotificationsResponseHandler
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.StatViewListAdapter
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.union
import com.dalsatix.widget.charts.ElevationChart
import ly.iterative.itly.ConfirmMapDownloadOptions
import ly.iterative.itly.DeleteObject

/**
 * Runs one of several deferred UI and analytics actions, selected by [kind].
 */
class ActionRunnable(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val context: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 reports the chosen activity's id as a one-element array, together with the
            // location and state held by the menu's view model.
            0 -> run() {
                val type = payload as com.dalsatix.activities.activitiesmenu.ActivityType
                val fragment = context as com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
                ly.iterative.itly.Itly.setTrackActivity(
                    arrayOf(type.id),
                    fragment.viewModel.setTrackActivityLocation,
                    fragment.viewModel.setTrackActivityState
                )
            }
            1 -> run() {
                // Kind 1 reports an attribute update for the object type, with the context string
                // as the attribute and the source fixed to the main map.
                val type = payload as ly.iterative.itly.UpdateObjectAttributes.Type
                val s2 = context as String
                ly.iterative.itly.Itly.updateObjectAttributes(
                    type,
                    "main map",
                    s2
                )
            }
            2 -> run() {
                val details = payload as com.dalsatix.activities.details.FolderDetails
                val style = context as com.mapbox.maps.Style
                // The tracks and waypoints come from the folder behind the details, so this cast
                // requires the details' mapItem to be a Folder.
                val tracks = (details.mapItem as com.dalsatix.locations.Folder).getTracks()
                val waypoints = (details.mapItem as com.dalsatix.locations.Folder).getWaypoints()
                // Capacities are preset from the source sizes; the polygon list usually stays
                // shorter, since only polygon tracks add to it.
                val polygonOptions = java.util.ArrayList<Any?>(tracks.size)
                val lineOptions = java.util.ArrayList<Any?>(tracks.size)
                val pointOptions = java.util.ArrayList<Any?>(waypoints.size)
                val trackIterator = tracks.iterator()
                while (trackIterator.hasNext()) {
                    val t = trackIterator.next()
                    // Null entries are skipped, so each list can end up shorter than its source.
                    if (t == null) continue
                    t.getNumberOfPoints()
                    // A polygon track adds both a polygon and a polyline option: for three tracks
                    // of which one is a polygon, the lists end with one polygon and three lines.
                    if (t.isPolygon) {
                        polygonOptions.add(t.createPolygonAnnotationOptions())
                    }
                    lineOptions.add(t.createPolylineAnnotationOptions())
                }
                val waypointIterator = waypoints.iterator()
                while (waypointIterator.hasNext()) {
                    val w = waypointIterator.next()
                    if (w == null) continue
                    val iconString = w.icon.toKey()
                    // Image ids are keyed by the icon, so waypoints sharing an icon share one
                    // style image and only the first of them needs a bitmap drawn.
                    val iconId =
                        "waypoint-point-annotation-image-" + iconString
                    // A bitmap is drawn only when the style lacks the image; if none can be made,
                    // the option is still added with this id.
                    if (style.getStyleImage(iconId) == null) {
                        val bmp = details.mapStyleUtils.createPointAnnotationBitmap(
                            iconString,
                            false,
                            details.app().getThemedContext()
                        )
                        if (bmp != null) {
                            style.addImage(iconId, bmp)
                        }
                    }
                    // The bottom anchor places the icon's bottom edge on the waypoint's
                    // coordinate.
                    pointOptions.add(
                        w.toPointAnnotationOptions(iconId).withIconAnchor(
                            IconAnchor.BOTTOM
                        )
                    )
                }
                // Hands the three lists to FourValueDispatchRunnable with kind 8 on the UI thread.
                details.app().runOnMainThread(
                    FourValueDispatchRunnable(
                        8,
                        details,
                        polygonOptions,
                        lineOptions,
                        pointOptions
                    )
                )
            }
            3 -> run() {
                val fragment = payload as com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
                val binding = context as com.dalsatix.databinding.MapPresetMainMenuBinding
                // Kind 3 highlights the view model's current preset in the list; nothing happens
                // when no preset is selected or the adapter is not a MapPresetTileAdapter.
                val mapPreset = fragment.viewModel.selectedPresetLiveData.value as MapPreset?
                if (mapPreset != null) (binding.mapPresetsList.adapter as? MapPresetTileAdapter)?.setSelectedMapPreset(
                    mapPreset
                )
            }
            4 -> run() {
                val fragment = payload as com.dalsatix.activities.sharing.UserAccessOptionsFragment
                val users = context as com.fasterxml.jackson.databind.JsonNode
                // Kind 4 replaces the fragment's arguments with ones built from the users JSON,
                // then invalidates the list view so its rows are redrawn.
                fragment.arguments = com.dalsatix.activities.sharing.UserAccessOptionsFragment.argumentsFromJsonNode(
                    users
                )
                fragment.plainListView.invalidateViews()
            }
            5 -> run() {
                val track = payload as Track
                val s2 = context as String
                // Kind 5 reports the deleted object as a route if the track is a route, else an
                // area if it is a polygon, else a track, so a track that is both counts as a
                // route.
                ly.iterative.itly.Itly.deleteObject(
                    if (track.isRoute) DeleteObject.Type.ROUTE
                    else if (track.isPolygon) DeleteObject.Type.AREA
                    else DeleteObject.Type.TRACK,
                    s2
                )
            }
            6 -> run() {
                val callback = payload as ElevationCallback
                val elevation = context as List<Point>
                // Kind 6 passes fetched elevation points to the callback, always tagged as coming
                // from the online source.
                callback.response(elevation, ElevationSource.ONLINE)
            }
            7 -> run() {
                val controller = payload as MapInteractionController
                val model = context as ElementModel
                // Kind 7 maps the element's object type to the analytics enum by constant name, so
                // valueOf throws IllegalArgumentException when no constant matches; carrier,
                // cellular, recording and online flags come from the controller's shared property
                // group.
                ly.iterative.itly.Itly.openObjectDrawer(
                    ly.iterative.itly.OpenObjectDrawer.ObjectType.valueOf(model.objectType.name),
                    controller.globalMobilePropertyGroup.carrier,
                    controller.globalMobilePropertyGroup.isCellular,
                    ly.iterative.itly.OpenObjectDrawer.EventSource.MAP_TAP,
                    controller.globalMobilePropertyGroup.isRecording,
                    controller.globalMobilePropertyGroup.isOnline
                )
            }
            8 -> run() {
                val behavior = payload as MainMapBehavior
                val details = context as AbstractBaseDetails<*>
                // Kind 8 shows the details as a cancelable dialog without its map under the tag
                // "details"; allowing state loss lets the commit run even after the activity saved
                // its state, and any exception is logged and passed to the crash library instead
                // of being thrown.
                try {
                    details.setShowMap(false)
                    details.setCancelable(true)
                    details.showAllowingStateLoss(
                        behavior.app.mainActivity.supportFragmentManager
                            .beginTransaction(),
                        "details"
                    )
                } catch (e: Exception) {
                    com.dalsatix.mapviews.behaviors.MainMapBehavior.logger.error("", e)
                    LogUtil.crashLibrary(e)
                }
            }
            9 -> run() {
                val behavior = payload as MainMapBehavior
                val bounds = context as CoordinateBounds
                val bottomDrawerFragment =
                    behavior.app.mainActivity.visibleBottomDrawer
                // Kind 9 first stores the visible bottom drawer's offsets, or a zero size when no
                // drawer is visible, and only then reads the overlay insets.
                behavior.paddingBottomDrawer =
                    bottomDrawerFragment?.getVisibleOffsets() ?: DrawerSize(0, 0)
                // The camera is fitted to the bounds inside the union of the overlay insets and a
                // 20-unit inset on every side, with bearing and pitch both 0.
                val edgeInsets =
                    behavior.getOverlayEdgeInsets() union UIUtils.getEdgeInsets(20.0)
                val toPosition =
                    behavior.mapView.mapboxMap.cameraForCoordinateBounds(bounds, edgeInsets, 0.0, 0.0)
                behavior.animateCamera(toPosition, 10L, false, null)
            }
            10 -> run() {
                val behavior = payload as MainMapBehavior
                val trackDirectionData = context as TrackDirectionData
                // Kind 10 starts turn-by-turn routing from the direction data supplied; the
                // current behavior is prepared for the switch before the new behavior is installed
                // and begins routing, and an exception at any of these steps is logged.
                val editingBehavior = TurnByTurnRoutingBehavior(
                    behavior.app.mainActivity.mapView,
                    trackDirectionData
                )
                try {
                    behavior.prepareBehaviorSwitch()
                    behavior.app.mainActivity.mapFragment.setMapBehavior(
                        editingBehavior
                    )
                    editingBehavior.beginRouting()
                } catch (e: Exception) {
                    com.dalsatix.mapviews.behaviors.MainMapBehavior.logger.error(
                        "Unable to start route editing",
                        e
                    )
                }
            }
            11 -> run() {
                val behavior = payload as MainMapBehavior
                val track = context as Track
                // Kind 11 derives the direction data from the stored track and does nothing when
                // there is none; otherwise the data is marked as a mobile route with costing taken
                // from the track's routing mode, and the same switch as kind 10 follows.
                val data = behavior.locationsProviderUtils.getDirectionsForTrack(track)
                if (data != null) {
                    data.routingType = "mobile-route"
                    data.costingMode =
                        RoutingMode.toValhallaCosting(track.getRoutingMode())
                    val editingBehavior =
                        TurnByTurnRoutingBehavior(behavior.app.mainActivity.mapView, data)
                    try {
                        behavior.prepareBehaviorSwitch()
                        behavior.app.mainActivity.mapFragment.setMapBehavior(
                            editingBehavior
                        )
                        editingBehavior.beginRouting()
                    } catch (e: Exception) {
                        MainMapBehavior.logger
                            .error("Unable to start route editing", e)
                    }
                }
            }
            12 -> run() {
                val notification = payload as NotificationsResponseHandler
                val openAction = context as String
                // Kind 12 records the notification's open action by handing ItlyAnalyticsRunnable
                // kind 3 to the provider's analytics controller.
                notification.provider.analyticsController
                    .track(ItlyAnalyticsRunnable(openAction, 3))
            }
            13 -> run() {
                val messagingService = payload as GaiaFirebaseMessagingService
                val notification = context as GaiaCloudFolderShareNotification
                // Kind 13 adds the received folder-share notification to the messaging service's
                // cloud notification provider.
                messagingService.gaiaCloudNotificationProvider.addNotification(notification)
            }
            14 -> run() {
                val tileUrls = payload as List<String>
                val fragment = context as MapDownloadOptionsFragment
                // Kind 14 reports the tile URLs as an array, together with the view model's
                // changed-resolution and changed-sources values.
                val extras = tileUrls.toTypedArray()
                val changedRes = fragment.viewModel.changedRes
                val changedSources = fragment.viewModel.changedSources
                // Each saveable item type maps to the analytics object type of the same meaning;
                // any other type throws.
                val objectType = when (fragment.viewModel.itemType) {
                    UserSaveableObjectType.TRACK -> ConfirmMapDownloadOptions.ObjectType.TRACK
                    UserSaveableObjectType.ROUTE -> ConfirmMapDownloadOptions.ObjectType.ROUTE
                    UserSaveableObjectType.AREA -> ConfirmMapDownloadOptions.ObjectType.AREA
                    UserSaveableObjectType.WAYPOINT -> ConfirmMapDownloadOptions.ObjectType.WAYPOINT
                    UserSaveableObjectType.MAPDOWNLOAD -> ConfirmMapDownloadOptions.ObjectType.MAP_DOWNLOAD
                    else -> throw NoWhenBranchMatchedException()
                }
                ly.iterative.itly.Itly.confirmMapDownloadOptions(
                    extras,
                    changedRes,
                    changedSources,
                    objectType
                )
            }
            15 -> run() {
                val downloads = payload as List<MapDownload>
                val download = context as MapDownload
                // Kind 15 counts a download as additional when it is not first in the list, and
                // only then reports the first download's source title; a download that is absent
                // from the list gets index -1 and counts as the first.
                val isAdditional = downloads.indexOf(download) > 0
                val title = if (isAdditional) downloads[0].mapSource?.title else null
                // When the map source is missing, base map becomes false, minimum zoom 2.0, and
                // the title and cache key fixed placeholder strings.
                ly.iterative.itly.Itly.downloadMap(
                    download.mapSource?.baseMap ?: false,
                    isAdditional,
                    downloads.size.toDouble(),
                    download.maxZoom.toDouble(),
                    download.mapSource?.minZoom?.toDouble() ?: 2.0,
                    download.name,
                    "",
                    download.mapSource?.title ?: "Layer not found",
                    download.mapSource?.cacheKey ?: "cache key not found",
                    title
                )
            }
            16 -> run() {
                val location = payload as Location
                val waypoint = context as com.dalsatix.locations.Waypoint
                // Kind 16 reports a move only when the location is more than 1 metre from the
                // waypoint's stored location.
                if (location.distanceTo(waypoint.location) > 1.0f) {
                    ly.iterative.itly.Itly.moveWaypoint()
                }
            }
            17 -> run() {
                val waypoint = payload as com.dalsatix.locations.Waypoint
                val model = context as EditWaypointViewModel
                // Kind 17 reports the marker only when the icon differs from the original the view
                // model kept; a missing color or type is sent as an empty string.
                if (waypoint.icon != model.originalIcon) {
                    ly.iterative.itly.Itly.changeWaypointMarkerAttribute(
                        waypoint.icon.markerColor ?: "",
                        waypoint.icon.markerType ?: "",
                        waypoint.icon.markerDecoration
                    )
                }
            }
            18 -> run() {
                val fragment = payload as PreferenceHelpFragment
                val progressDialog = context as ProgressDialog
                // Kind 18 lists the logs subdirectory; more than one file selects a multi-file
                // send, while one file, none or a missing directory selects a single send.
                val logFiles =
                    fragment.fileUtil.getSubDirInAppDir("logs")?.listFiles()
                val intentAction = if (logFiles != null && logFiles.size > 1) {
                    android.content.Intent.ACTION_SEND_MULTIPLE
                } else {
                    android.content.Intent.ACTION_SEND
                }
                val finalIntentAction = intentAction
                // Passes the action, dialog and file list to FourValueDispatchRunnable with kind 14 on
                // the UI thread.
                fragment.app.runOnMainThread(
                    FourValueDispatchRunnable(
                        finalIntentAction,
                        fragment,
                        progressDialog,
                        logFiles,
                        14
                    )
                )
            }
            19 -> run() {
                // Kind 19 swaps the usual roles: context is the switch and payload the Boolean. A
                // non-Boolean payload does nothing; otherwise the toggle is reported and the
                // switch, if present, is hidden while map packs are turned off.
                val switchPreference = context as SwitchPreference?
                val turnOff = payload as? Boolean
                if (turnOff != null) {
                    ly.iterative.itly.Itly.toggleMapPacks(turnOff)
                    switchPreference?.isVisible = !turnOff
                }
            }
            20 -> run() {
                val track = payload as Track
                val app = context as MapApplication
                // Kind 20 opens the save screen for the track as a new item with its source info
                // cleared, navigating from the map with these arguments.
                val args = Bundle()
                args.putString("user saveable item type", UserSaveableObjectType.TRACK.name)
                args.putLong("user saveable item id", track.id)
                args.putBoolean("user saveable is new", true)
                args.putBoolean("clear source info", true)
                app.mainActivity.navigateFromMap(R.id.action_global_save_object, args, false)
            }
            // Kind 21 clears the stat adapter, then adds the given stat views back in list order.
            21 -> {
                val adapter: StatViewListAdapter = payload as StatViewListAdapter
                val stats = context as List<StatView>
                adapter.clear()
                val statIterator = stats.iterator()
                while (statIterator.hasNext()) {
                    val sv = statIterator.next()
                    adapter.add(sv)
                }
                return
            }
            22 -> run() {
                val loader =
                    payload as SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>>
                val snapshot = context as List<RecyclerViewItem>
                // Kind 22 gives the adapter a mutable copy of the snapshot and a copy of its
                // pending new sections, so later changes to either source list do not reach it.
                loader.currentItemList = snapshot.toMutableList()
                loader.sections = loader.newSections.toList()
            }
            else -> run() {
                // Every other kind expects a line chart and its elevation chart and applies the
                // elevation chart's renderer configuration to the line chart.
                val lineChart = payload as LineChart
                val elevationChart = context as ElevationChart
                ElevationChart.configureChartRenderer(lineChart, elevationChart)
            }
        }
    }
}
