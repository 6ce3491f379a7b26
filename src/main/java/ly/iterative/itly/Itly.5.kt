package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Facade for analytics events. Each method builds one typed event and hands it to track(), so all
 * events reach the same shared androidItly.
 */
class Itly : IItly {

    companion object {
        @JvmField
        val androidItly = ly.iterative.itly.android.Itly()

    }

    /**
     * reauthTrigger is nullable but has no default, so every caller must pass it, even if only as
     * null.
     */
    fun tapReauthLogout(reauthTrigger: TapReauthLogout.ReauthTrigger?): Unit {
        val event = TapReauthLogout(reauthTrigger)
        track(event)
    }

    fun tapReauthSnooze(reauthTrigger: TapReauthSnooze.ReauthTrigger?): Unit {
        val event = TapReauthSnooze(reauthTrigger)
        track(event)
    }

    fun tiltMap(rotation: Double, sources: Array<Any>, toPitch: Double, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: TiltMap.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        // Arguments are passed by position, so their order must match the TiltMap constructor.
        // Swapping rotation/toPitch/zoom (all Double) or carrier/mapPackId (both String) would
        // still compile but send wrong values.
        val event = TiltMap(rotation, sources, toPitch, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    fun toggleMapOverlay(isOn: Boolean, type: ToggleMapOverlay.Type, category: String? = null): Unit {
        val event = ToggleMapOverlay(isOn, type, category)
        track(event)
    }

    fun toggleMapPacks(enabled: Boolean): Unit {
        val event = ToggleMapPacks(enabled)
        track(event)
    }

    fun toggleOverlay(newState: Boolean, overlayName: String): Unit {
        val event = ToggleOverlay(newState, overlayName)
        track(event)
    }

    fun toggleSavedItem(newState: Boolean, savedItemType: String): Unit {
        val event = ToggleSavedItem(newState, savedItemType)
        track(event)
    }

    /**
     * This is the single exit point for every event method here. Any filtering or wrapping added
     * here applies to all of them.
     */
    override fun track(event: Event) {
        androidItly.track(event)
    }

    fun turnByTurnBeginRouting(costingMode: String, initialTimeEstimateSeconds: Double, routeLengthMeters: Double, routingType: String): Unit {
        val event = TurnByTurnBeginRouting(costingMode, initialTimeEstimateSeconds, routeLengthMeters, routingType)
        track(event)
    }

    /**
     * No properties. The event type alone records the action.
     */
    fun turnByTurnCreateWaypoint(): Unit {
        val event = TurnByTurnCreateWaypoint()
        track(event)
    }

    /**
     * Unlike turnByTurnBeginRouting, these distances and times are Strings. Callers must format
     * the numbers before passing them.
     */
    fun turnByTurnEndRouting(remainingDistanceMeters: String, routingDistanceMeters: String, routingTimeSeconds: String): Unit {
        val event = TurnByTurnEndRouting(remainingDistanceMeters, routingDistanceMeters, routingTimeSeconds)
        track(event)
    }

    fun turnByTurnShowSteps(): Unit {
        val event = TurnByTurnShowSteps()
        track(event)
    }

    fun updateObjectAttributes(type: UpdateObjectAttributes.Type, category: String? = null, edited: String? = null): Unit {
        val event = UpdateObjectAttributes(type, category, edited)
        track(event)
    }

    fun useRouteEditingTool(routeEditingTool: UseRouteEditingTool.RouteEditingTool, routingMode: UseRouteEditingTool.RoutingMode, trigger: UseRouteEditingTool.Trigger, drawingMode: UseRouteEditingTool.DrawingMode? = null, isNewRoute: Boolean? = null): Unit {
        val event = UseRouteEditingTool(routeEditingTool, routingMode, trigger, drawingMode, isNewRoute)
        track(event)
    }

    fun viewContactSupportForm(eventSource: ViewContactSupportForm.EventSource? = null): Unit {
        val event = ViewContactSupportForm(eventSource)
        track(event)
    }

    fun viewLayer(layerName: String, viewLayerSource: ViewLayer.ViewLayerSource): Unit {
        val event = ViewLayer(layerName, viewLayerSource)
        track(event)
    }

    fun viewReauth(reauthTrigger: ViewReauth.ReauthTrigger?): Unit {
        val event = ViewReauth(reauthTrigger)
        track(event)
    }

    fun viewTrialMessage(trialIdentifier: ViewTrialMessage.TrialIdentifier?): Unit {
        val event = ViewTrialMessage(trialIdentifier)
        track(event)
    }

    /**
     * sessionDurationMs is an Int, so it holds at most 2,147,483,647 ms, about 24.8 days. A longer
     * duration needs a wider type here and in the event class.
     */
    fun viewedAreaPlanningBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedAreaPlanningBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedAreaPlanningBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    fun viewedDownloadMapBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedDownloadMapBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedDownloadMapBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    /**
     * Unlike the other viewed*Behavior methods, this one also requires objectId and objectType. It
     * accepts the optional scaleDurationMs and scrubDurationMs, which only this method and
     * viewedRoutePlanningBehavior carry.
     */
    fun viewedElevationChartBehavior(objectId: String, objectType: ViewedElevationChartBehavior.ObjectType, rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedElevationChartBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, scaleDurationMs: Int? = null, scrubDurationMs: Int? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedElevationChartBehavior(objectId, objectType, rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, scaleDurationMs, scrubDurationMs, terrain, tilt)
        track(event)
    }

    fun viewedRoutePlanningBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedRoutePlanningBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, scaleDurationMs: Int? = null, scrubDurationMs: Int? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedRoutePlanningBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, scaleDurationMs, scrubDurationMs, terrain, tilt)
        track(event)
    }

    fun viewedTrackCroppingBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedTrackCroppingBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedTrackCroppingBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    fun viewedWaypointMarkingBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedWaypointMarkingBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedWaypointMarkingBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }
}
