/*
 * Sends one route-planning analytics event through Itly, picked by action and read from the
 * behavior at the moment run is called. Most events share one context: whether no track is being
 * edited (editingTrack is null), plus the routing and drawing modes converted by a per-event
 * for...() method. Save, cancel and delete also carry the carrier, cellular, recording and online
 * flags from globalMobilePropertyGroup. Action 0 reports a view of the behavior with camera and
 * map state. Actions 1, 6, 8, 9 and 10 report button uses of an editing tool.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import ly.iterative.itly.CancelRouteEdit
import ly.iterative.itly.DeleteRoutePoint
import ly.iterative.itly.Itly
import ly.iterative.itly.SaveRoute
import ly.iterative.itly.UseRouteEditingTool

/**
 * Action codes: 0 view, 1 redo, 2 drawing mode, 3 save, 4 routing mode, 5 cancel edit, 6 undo, 7
 * delete point, 8 back to start, 9 out and back, 10 reverse. Any other value sends the same
 * routing-mode event as 4.
 */
class RoutePlanningAnalyticsRunnable(
    private val behavior: RoutePlanningBehavior,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // With no recorded start time the duration is 0. Otherwise it is the wall-clock
                // time since that start; a start 1,000 ms before now gives 1000.
                val elapsedMs = behavior.behaviorStartTimeMs?.let { System.currentTimeMillis() - it } ?: 0L
                // A missing bearing or zoom is sent as 0.0, while tilt and the elevation-chart
                // durations stay null when absent. The duration keeps only the low 32 bits before
                // the Int conversion, so 1500 ms is sent as 1500.
                Itly.viewedRoutePlanningBehavior(
                    bearing = behavior.cameraBearing ?: 0.0,
                    durationMs = (elapsedMs and 0xFFFFFFFFL).toInt(),
                    mapSources = behavior.mapContextPropertyGroup.selectedMapSources,
                    zoom = behavior.cameraZoom ?: 0.0,
                    carrier = behavior.globalMobilePropertyGroup.carrier,
                    cellularStatus = behavior.globalMobilePropertyGroup.isCellular,
                    eventSource = behavior.eventSource.forViewedRoutePlanningBehavior(),
                    isRecording = behavior.globalMobilePropertyGroup.isRecording,
                    isOnline = behavior.globalMobilePropertyGroup.isOnline,
                    overlays = behavior.mapContextPropertyGroup.overlays,
                    scaleDurationMs = behavior.elevationChart?.scaleDurationMs?.toInt(),
                    scrubDurationMs = behavior.elevationChart?.scrubDurationMs?.toInt(),
                    terrain = behavior.mapContextPropertyGroup.terrainEnabled,
                    tilt = behavior.cameraPitch
                )
            }
            1 -> {
                // Itly is referenced as an object, so every case reports through the same shared
                // instance.
                val itly = Itly
                val mode = behavior.routingMode.forUseRouteEditingTool()
                val drawMode = behavior.drawingMode.forUseRouteEditingTool()
                // Like every tool event here, redo is marked as triggered by a button. The
                // no-track flag goes last in this call but first in the other event calls.
                itly.useRouteEditingTool(
                    UseRouteEditingTool.RouteEditingTool.REDO,
                    mode,
                    UseRouteEditingTool.Trigger.BUTTON,
                    drawMode,
                    behavior.editingTrack == null
                )
            }
            2 -> {
                val itly2 = Itly
                val mode2 = behavior.routingMode.forSetDrawingMode()
                val drawMode2 = behavior.drawingMode.forSetDrawingMode()
                // The drawing-mode event carries only the no-track flag and the two converted
                // modes, with no device context.
                itly2.setDrawingMode(behavior.editingTrack == null, mode2, drawMode2)
            }
            3 -> {
                val itly3 = Itly
                val boolean = behavior.editingTrack == null
                val mode3 = behavior.routingMode.forSaveRoute()
                val carrier = behavior.globalMobilePropertyGroup.carrier
                // Save, cancel and delete all pass the same eight values in the same order. They
                // differ only in their per-event mode converters and their fixed EventSource.
                itly3.saveRoute(
                    boolean,
                    mode3,
                    carrier,
                    behavior.globalMobilePropertyGroup.isCellular,
                    behavior.drawingMode.forSaveRoute(),
                    SaveRoute.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    behavior.globalMobilePropertyGroup.isRecording,
                    behavior.globalMobilePropertyGroup.isOnline
                )
            }
            4 -> {
                val itly4 = Itly
                val boolean = behavior.editingTrack == null
                val mode4 = behavior.routingMode.forSetRoutingMode()
                val drawMode3 = behavior.drawingMode.forSetRoutingMode()
                itly4.setRoutingMode(boolean, mode4, drawMode3)
            }
            5 -> {
                val itly5 = Itly
                val boolean = behavior.editingTrack == null
                val mode5 = behavior.routingMode.forCancelRouteEdit()
                val carrier2 = behavior.globalMobilePropertyGroup.carrier
                itly5.cancelRouteEdit(
                    boolean,
                    mode5,
                    carrier2,
                    behavior.globalMobilePropertyGroup.isCellular,
                    behavior.drawingMode.forCancelRouteEdit(),
                    CancelRouteEdit.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    behavior.globalMobilePropertyGroup.isRecording,
                    behavior.globalMobilePropertyGroup.isOnline
                )
            }
            6 -> {
                val itly6 = Itly
                val mode6 = behavior.routingMode.forUseRouteEditingTool()
                val drawMode4 = behavior.drawingMode.forUseRouteEditingTool()
                itly6.useRouteEditingTool(
                    UseRouteEditingTool.RouteEditingTool.UNDO,
                    mode6,
                    UseRouteEditingTool.Trigger.BUTTON,
                    drawMode4,
                    behavior.editingTrack == null
                )
            }
            7 -> {
                val itly7 = Itly
                val boolean2 = behavior.editingTrack == null
                val mode7 = behavior.routingMode.forDeleteRoutePoint()
                val carrier3 = behavior.globalMobilePropertyGroup.carrier
                itly7.deleteRoutePoint(
                    boolean2,
                    mode7,
                    carrier3,
                    behavior.globalMobilePropertyGroup.isCellular,
                    behavior.drawingMode.forDeleteRoutePoint(),
                    DeleteRoutePoint.EventSource.ROUTE_PLANNING_BEHAVIOR,
                    behavior.globalMobilePropertyGroup.isRecording,
                    behavior.globalMobilePropertyGroup.isOnline
                )
            }
            8 -> {
                val itly8 = Itly
                val boolean3 = behavior.editingTrack == null
                val tool = UseRouteEditingTool.RouteEditingTool.BACK_TO_START
                val mode8 = behavior.routingMode.forUseRouteEditingTool()
                val drawMode5 = behavior.drawingMode.forUseRouteEditingTool()
                // Back to start, out and back, and reverse differ from redo and undo only in the
                // tool constant.
                itly8.useRouteEditingTool(tool, mode8, UseRouteEditingTool.Trigger.BUTTON, drawMode5, boolean3)
            }
            9 -> {
                val itly9 = Itly
                val boolean4 = behavior.editingTrack == null
                val tool = UseRouteEditingTool.RouteEditingTool.OUT_AND_BACK
                val mode9 = behavior.routingMode.forUseRouteEditingTool()
                val drawMode6 = behavior.drawingMode.forUseRouteEditingTool()
                itly9.useRouteEditingTool(tool, mode9, UseRouteEditingTool.Trigger.BUTTON, drawMode6, boolean4)
            }
            10 -> {
                val itly10 = Itly
                val boolean5 = behavior.editingTrack == null
                val tool = UseRouteEditingTool.RouteEditingTool.REVERSE
                val mode10 = behavior.routingMode.forUseRouteEditingTool()
                val drawMode7 = behavior.drawingMode.forUseRouteEditingTool()
                itly10.useRouteEditingTool(tool, mode10, UseRouteEditingTool.Trigger.BUTTON, drawMode7, boolean5)
            }
            else -> {
                Itly.setRoutingMode(
                    behavior.editingTrack == null,
                    behavior.routingMode.forSetRoutingMode(),
                    behavior.drawingMode.forSetRoutingMode()
                )
            }
        }
    }
}
