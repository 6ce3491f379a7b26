/*
 * Sends one of two Itly analytics events for an area planning behavior, with the kind fixed at
 * construction choosing which. Kind 0 reports a viewed event built from camera state, map context
 * and mobile properties, and any other kind reports a cancelled area edit. Every value is read
 * from the behavior when run is called, not when the runnable is built.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import ly.iterative.itly.CancelAreaEdit
import ly.iterative.itly.Itly

class AreaPlanningEventRunnable(
    private val behavior: AreaPlanningBehavior,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Time since the behavior started, or 0 when no start time is set; for example a
                // start of 1000 and a clock of 4500 give 3500 ms.
                val elapsedMs =
                    behavior.getBehaviorStartTimeMs()
                        ?.let { System.currentTimeMillis() - (it as Number).toLong() }
                        ?: 0L

                val cameraBearing = behavior.getCameraBearing()
                // A missing bearing, like a missing zoom below, is sent as 0.0.
                val bearingDegrees = cameraBearing?.toDouble() ?: 0.0
                // Narrowed to Int because the viewed event takes its duration as an Int.
                val durationMs = elapsedMs.toInt()
                val mapSources = behavior.getMapContextPropertyGroup().getSelectedMapSources()

                val cameraZoom = behavior.getCameraZoom()
                val zoomLevel = cameraZoom?.toDouble() ?: 0.0
                val carrier = behavior.getGlobalMobilePropertyGroup().getCarrier()
                val isCellular = behavior.getGlobalMobilePropertyGroup().isCellular()

                val eventSource = behavior.getItlyEventSource().forViewedAreaPlanningBehavior()

                val overlays = behavior.getMapContextPropertyGroup().getOverlays()
                val terrainEnabled = behavior.getMapContextPropertyGroup().getTerrainEnabled()

                val cameraPitch = behavior.getCameraPitch()


                // Arguments follow the viewed event's parameter order, and the ninth is passed as
                // null.
                Itly.viewedAreaPlanningBehavior(
                    bearingDegrees,
                    durationMs,
                    mapSources,
                    zoomLevel,
                    carrier,
                    isCellular,
                    eventSource,
                    behavior.getGlobalMobilePropertyGroup().isRecording(),
                    null,
                    behavior.getGlobalMobilePropertyGroup().isOnline(),
                    overlays,
                    terrainEnabled,
                    cameraPitch
                )

                return
            }

            else -> {
                // The first argument is true when the view model is no longer editing an area,
                // while routing mode and event source are fixed values.
                Itly.cancelAreaEdit(
                    !behavior.getViewModel().isEditingArea(),
                    CancelAreaEdit.RoutingMode.POINT_TO_POINT,
                    behavior.getGlobalMobilePropertyGroup().getCarrier(),
                    behavior.getGlobalMobilePropertyGroup().isCellular(),
                    behavior.getDrawingMode().forCancelAreaEdit(),
                    CancelAreaEdit.EventSource.AREA_PLANNING_BEHAVIOR,
                    behavior.getGlobalMobilePropertyGroup().isRecording(),
                    behavior.getGlobalMobilePropertyGroup().isOnline()
                )


                return
            }
        }
    }
}
