package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Each event method builds one event object from its arguments and passes it to track in a single
 * call. Nothing is checked, defaulted or transformed on the way, so a null optional argument
 * reaches the event as null. Arguments reach the event constructor by position, so each method's
 * parameter list must stay in the same order as its constructor's.
 */
class Itly : IItly {
    companion object {
        @JvmField
        val androidItly = ly.iterative.itly.android.Itly()
    }

    /**
     * "Log In"
     */
    fun logIn(authentication: LogIn.Authentication, context: LogIn.Context?, path: String?, reauthTrigger: LogIn.ReauthTrigger?) {

        // authentication is the only required value; context, path and reauthTrigger may each be
        // null independently.
        track(LogIn(authentication, context, path, reauthTrigger))
    }

    /**
     * "Log Out"
     */
    fun logOut() {

        // Events without properties use an empty constructor, so each call still creates a new
        // event object.
        track(LogOut())
    }

    /**
     * "Lookup Elevation"
     */
    fun lookupElevation() {

        track(LookupElevation())
    }

    /**
     * "Make Map Layer Visible"
     */
    fun makeMapLayerVisible(layerName: String, category: String?) {

        track(MakeMapLayerVisible(layerName, category))
    }

    /**
     * "Mark Waypoint"
     */
    fun markWaypoint(category: String?, location: MarkWaypoint.Location?, poiType: String?) {

        track(MarkWaypoint(category, location, poiType))
    }

    /**
     * "Move Waypoint"
     */
    fun moveWaypoint() {

        track(MoveWaypoint())
    }

    /**
     * "Open Disambiguation Drawer"
     */
    fun openDisambiguationDrawer(disambiguationCount: Double, disambiguationObjectTypes: Array<String>, carrier: String?, cellular: Boolean?, eventSource: OpenDisambiguationDrawer.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        // Required properties come first and the optional ones follow in alphabetical order.
        // cellular, inTrackRecordingMode and online are all Boolean?, so swapping two of them
        // still compiles and only shows up as wrong data. disambiguationCount is a Double, so a
        // count of 3 is passed as 3.0.
        track(OpenDisambiguationDrawer(disambiguationCount, disambiguationObjectTypes, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Open Emoji Picker"
     */
    fun openEmojiPicker() {

        track(OpenEmojiPicker())
    }

    /**
     * "Open Map Catalog"
     */
    fun openMapCatalog(category: String?) {

        track(OpenMapCatalog(category))
    }

    /**
     * "Open Map Packs Drawer"
     */
    fun openMapPacksDrawer() {

        track(OpenMapPacksDrawer())
    }

    /**
     * "Open Object Drawer"
     */
    fun openObjectDrawer(objectType: OpenObjectDrawer.ObjectType, carrier: String?, cellular: Boolean?, eventSource: OpenObjectDrawer.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        track(OpenObjectDrawer(objectType, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Open Settings"
     */
    fun openSettings() {

        track(OpenSettings())
    }

    /**
     * "Open Stat Bar"
     */
    fun openStatBar(category: String?) {

        track(OpenStatBar(category))
    }

    /**
     * "Open Waypoint Marker Customization Menu"
     */
    fun openWaypointMarkerCustomizationMenu() {

        track(OpenWaypointMarkerCustomizationMenu())
    }

    /**
     * "Open Weather Details"
     */
    fun openWeatherDetails(distanceToTap: Double, mapViewEventType: OpenWeatherDetails.MapViewEventType, carrier: String?, cellular: Boolean?, eventSource: OpenWeatherDetails.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        // distanceToTap and mapViewEventType are required; the five context fields after them are
        // optional.
        track(OpenWeatherDetails(distanceToTap, mapViewEventType, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Press 3D Button"
     */
    fun press3DButton(rotation: Double, sources: Array<Any>, zoom: Double, category: String?, mapPackId: String?, overlays: Array<String>?, terrain: Boolean?, tilt: Double?) {

        // sources is typed Array<Any>, so the compiler accepts elements of any type. overlays must
        // hold strings, and the array itself may be null.
        track(Press3DButton(rotation, sources, zoom, category, mapPackId, overlays, terrain, tilt))
    }

    /**
     * "Press Locate Button"
     */
    fun pressLocateButton(category: String?) {

        track(PressLocateButton(category))
    }

    /**
     * "Purchase Completed"
     */
    fun purchaseCompleted() {

        track(PurchaseCompleted())
    }

    /**
     * "Purchase Subscription"
     */
    fun purchaseSubscription(category: String, currencyCode: String, price: Double, productId: String, revenue: Double, isTrial: Boolean?) {

        // price and revenue are separate Doubles. Nothing here relates them to each other or
        // applies currencyCode to either; all values are passed as given.
        track(PurchaseSubscription(category, currencyCode, price, productId, revenue, isTrial))
    }

    /**
     * "Remove Map From Menu"
     */
    fun removeMapFromMenu(layerName: String, category: String?) {

        track(RemoveMapFromMenu(layerName, category))
    }

    /**
     * "Remove Map Source"
     */
    fun removeMapSource(category: RemoveMapSource.Category, layerName: String) {

        track(RemoveMapSource(category, layerName))
    }

    /**
     * Reset Itly
     */
    override fun reset() {

        // reset and shutdown forward to the shared companion instance, so calling either on any
        // Itly object affects every other Itly object too.
        androidItly.reset()
    }

    /**
     * "Save Area"
     */
    fun saveArea(isNewRoute: Boolean, routingMode: SaveArea.RoutingMode, carrier: String?, category: String?, cellular: Boolean?, drawingMode: SaveArea.DrawingMode?, eventSource: SaveArea.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        // carrier and category are both String?, and several Boolean or Boolean? values sit in
        // this list, so a positional mix-up compiles silently. Keep this call in step with the
        // SaveArea constructor.
        track(SaveArea(isNewRoute, routingMode, carrier, category, cellular, drawingMode, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Save Cropped Track"
     */
    fun saveCroppedTrack(actualCropPoint: Double?, driveOffDetected: Boolean?, suggestedCropPoint: Int?) {

        // actualCropPoint is a Double while suggestedCropPoint is an Int, so the two crop points
        // arrive with different types. All three values may be null.
        track(SaveCroppedTrack(actualCropPoint, driveOffDetected, suggestedCropPoint))
    }

    /**
     * "Save Known Route"
     */
    fun saveKnownRoute(knownRouteId: Double, category: String?, knownRouteName: String?) {

        // knownRouteId is a Double, so an id of 42 arrives as 42.0.
        track(SaveKnownRoute(knownRouteId, category, knownRouteName))
    }

    /**
     * "Save Map Pack"
     */
    fun saveMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any?) {

        // mapPresetComposition is typed Any?, so its shape is not checked at compile time and null
        // is accepted.
        track(SaveMapPack(mapPresetId, mapPresetName, mapPresetComposition))
    }

    /**
     * "Save Object"
     */
    fun saveObject(objectType: SaveObject.ObjectType) {

        track(SaveObject(objectType))
    }

    /**
     * "Save Profile"
     */
    fun saveProfile(profileActivities: Array<String>?, profileBio: String?, profileDisplayName: String?, profileHasPhoto: Boolean?, profileLocation: String?) {

        track(SaveProfile(profileActivities, profileBio, profileDisplayName, profileHasPhoto, profileLocation))
    }

    /**
     * "Save Route"
     */
    fun saveRoute(isNewRoute: Boolean, routingMode: SaveRoute.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: SaveRoute.DrawingMode?, eventSource: SaveRoute.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        track(SaveRoute(isNewRoute, routingMode, carrier, cellular, drawingMode, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Save Track"
     */
    fun saveTrack(distance: Double) {

        track(SaveTrack(distance))
    }

    /**
     * "Search For Nat Geo Map"
     */
    fun searchForNatGeoMap() {

        track(SearchForNatGeoMap())
    }

    /**
     * "Search Map Menu"
     */
    fun searchMapMenu(term: String) {

        track(SearchMapMenu(term))
    }

    /**
     * "Select Edit Object"
     */
    fun selectEditObject(type: SelectEditObject.Type, category: String?) {

        track(SelectEditObject(type, category))
    }

    /**
     * "Select Get Driving Directions"
     */
    fun selectGetDrivingDirections(objectType: SelectGetDrivingDirections.ObjectType, category: String?) {

        track(SelectGetDrivingDirections(objectType, category))
    }

    /**
     * "Select Nat Geo Map From Search"
     */
    fun selectNatGeoMapFromSearch() {

        track(SelectNatGeoMapFromSearch())
    }

    /**
     * "Set Drawing Mode"
     */
    fun setDrawingMode(isNewRoute: Boolean, routingMode: SetDrawingMode.RoutingMode, drawingMode: SetDrawingMode.DrawingMode?) {

        track(SetDrawingMode(isNewRoute, routingMode, drawingMode))
    }

    /**
     * "Set Routing Mode"
     */
    fun setRoutingMode(isNewRoute: Boolean, routingMode: SetRoutingMode.RoutingMode, drawingMode: SetRoutingMode.DrawingMode?) {

        track(SetRoutingMode(isNewRoute, routingMode, drawingMode))
    }

    /**
     * "Set Saved Object Visibility"
     */
    fun setSavedObjectVisibility(isVisible: Boolean, category: String?) {

        track(SetSavedObjectVisibility(isVisible, category))
    }

    /**
     * "Set Track Activity"
     */
    fun setTrackActivity(activity: Array<String>, location: String?, trackState: String?) {

        // activity is a required array but may be empty; no length check happens here.
        track(SetTrackActivity(activity, location, trackState))
    }

    /**
     * "Settings Toggle Globe Maps"
     */
    fun settingsToggleGlobeMaps(enabled: Boolean, carrier: String?, cellular: Boolean?, eventSource: SettingsToggleGlobeMaps.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        track(SettingsToggleGlobeMaps(enabled, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Settings Toggle Terrain Maps"
     */
    fun settingsToggleTerrainMaps(enabled: Boolean, carrier: String?, cellular: Boolean?, eventSource: SettingsToggleTerrainMaps.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) {

        track(SettingsToggleTerrainMaps(enabled, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Share Object"
     */
    fun shareObject(objectType: String, category: String?) {

        track(ShareObject(objectType, category))
    }

    /**
     * "Show In-App Notification"
     */
    fun showInAppNotification(notificationText: String, provider: String) {

        track(ShowInAppNotification(notificationText, provider))
    }

    /**
     * "Show Route Tutorial Change Mode Step"
     */
    fun showRouteTutorialChangeModeStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialChangeModeStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialChangeModeStep.Tutorial?) {

        // The Show Route Tutorial and Show Tracks Tutorial methods share one shape of six optional
        // arguments, so each can be called with nulls only. Each method takes its own nested
        // EventSource and Tutorial types, so these values cannot be passed from one method to
        // another.
        track(ShowRouteTutorialChangeModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Create Route Step"
     */
    fun showRouteTutorialCreateRouteStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialCreateRouteStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialCreateRouteStep.Tutorial?) {

        track(ShowRouteTutorialCreateRouteStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Dismiss Dialog"
     */
    fun showRouteTutorialDismissDialog(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialDismissDialog.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialDismissDialog.Tutorial?) {

        track(ShowRouteTutorialDismissDialog(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Save Route Step"
     */
    fun showRouteTutorialSaveRouteStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialSaveRouteStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialSaveRouteStep.Tutorial?) {

        track(ShowRouteTutorialSaveRouteStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Map Start Step"
     */
    fun showRouteTutorialTapMapStartStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialTapMapStartStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialTapMapStartStep.Tutorial?) {

        track(ShowRouteTutorialTapMapStartStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Mode Step"
     */
    fun showRouteTutorialTapModeStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialTapModeStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialTapModeStep.Tutorial?) {

        track(ShowRouteTutorialTapModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Route End Step"
     */
    fun showRouteTutorialTapRouteEndStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialTapRouteEndStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialTapRouteEndStep.Tutorial?) {

        track(ShowRouteTutorialTapRouteEndStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Saved Tab Step"
     */
    fun showRouteTutorialTapSavedTabStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialTapSavedTabStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialTapSavedTabStep.Tutorial?) {

        track(ShowRouteTutorialTapSavedTabStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Snap Mode Step"
     */
    fun showRouteTutorialTapSnapModeStep(carrier: String?, cellular: Boolean?, eventSource: ShowRouteTutorialTapSnapModeStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowRouteTutorialTapSnapModeStep.Tutorial?) {

        track(ShowRouteTutorialTapSnapModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Dismiss Dialog"
     */
    fun showTracksTutorialDismissDialog(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialDismissDialog.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialDismissDialog.Tutorial?) {

        track(ShowTracksTutorialDismissDialog(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Finish Step"
     */
    fun showTracksTutorialFinishStep(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialFinishStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialFinishStep.Tutorial?) {

        track(ShowTracksTutorialFinishStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Location Marker Step"
     */
    fun showTracksTutorialLocationMarkerStep(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialLocationMarkerStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialLocationMarkerStep.Tutorial?) {

        track(ShowTracksTutorialLocationMarkerStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Record Step"
     */
    fun showTracksTutorialRecordStep(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialRecordStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialRecordStep.Tutorial?) {

        track(ShowTracksTutorialRecordStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Select Activity Step"
     */
    fun showTracksTutorialSelectActivityStep(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialSelectActivityStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialSelectActivityStep.Tutorial?) {

        track(ShowTracksTutorialSelectActivityStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Stat Bar Step"
     */
    fun showTracksTutorialStatBarStep(carrier: String?, cellular: Boolean?, eventSource: ShowTracksTutorialStatBarStep.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ShowTracksTutorialStatBarStep.Tutorial?) {

        track(ShowTracksTutorialStatBarStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * Shutdown Itly
     */
    override fun shutdown() {

        // Itly holds no state of its own, so shutting down the shared androidItly is the whole
        // effect, and it applies to every Itly instance.
        androidItly.shutdown()
    }

    /**
     * "Sign Up Local Newsletter"
     */
    fun signUpLorriRex(newsletterLatitude: Double, newsletterLongitude: Double, newsletters: Array<String>, newsletterSource: SignUpLorriRex.NewsletterSource) {

        // Latitude and longitude are plain Doubles passed in the order given. No range check, such
        // as -90 to 90 for latitude, happens here, and swapping the two still compiles.
        track(SignUpLorriRex(newsletterLatitude, newsletterLongitude, newsletters, newsletterSource))
    }

    /**
     * "Skip Local Newsletter"
     */
    fun skipLorriRex(newsletterSource: SkipLorriRex.NewsletterSource) {

        track(SkipLorriRex(newsletterSource))
    }

    /**
     * "Start Download Map Flow"
     */
    fun startDownloadMapFlow(objectType: StartDownloadMapFlow.ObjectType, fromView: StartDownloadMapFlow.FromView?) {

        track(StartDownloadMapFlow(objectType, fromView))
    }

    /**
     * "Start Recording A Track"
     */
    fun startRecordingATrack() {

        track(StartRecordingATrack())
    }

    /**
     * "Start Session"
     */
    fun startSession() {

        track(StartSession())
    }

    /**
     * "Start Sync"
     */
    fun startSync(location: StartSync.Location) {

        track(StartSync(location))
    }

    /**
     * "Start Sync Step"
     */
    fun startSyncStep(stepName: String) {

        track(StartSyncStep(stepName))
    }

    /**
     * "Start Trial"
     */
    fun startTrial(trialIdentifier: StartTrial.TrialIdentifier?) {

        track(StartTrial(trialIdentifier))
    }

    /**
     * "Submit Contact Support Form"
     */
    fun submitContactSupportForm(eventSource: SubmitContactSupportForm.EventSource?) {

        track(SubmitContactSupportForm(eventSource))
    }

    /**
     * "Submit Preferred Activities"
     */
    fun submitPreferredActivities(activities: Array<String>, label: SubmitPreferredActivities.Label) {

        track(SubmitPreferredActivities(activities, label))
    }

    /**
     * "Tab Community"
     */
    fun tabCommunity(category: String?, platform: String?) {

        track(TabCommunity(category, platform))
    }

    /**
     * "Tab Discover"
     */
    fun tabDiscover(category: String?, enabledExperimentBuckets: Any?, platform: String?) {

        // enabledExperimentBuckets is Any?, so any value or null is accepted without a
        // compile-time type check. The same holds for tabMap, tabSaved, tabSettings and tabTrip;
        // tabCommunity takes no such parameter.
        track(TabDiscover(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Map"
     */
    fun tabMap(category: String?, enabledExperimentBuckets: Any?, platform: String?) {

        track(TabMap(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Saved"
     */
    fun tabSaved(category: String?, enabledExperimentBuckets: Any?, platform: String?) {

        track(TabSaved(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Settings"
     */
    fun tabSettings(category: String?, enabledExperimentBuckets: Any?, platform: String?) {

        track(TabSettings(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Trip"
     */
    fun tabTrip(category: String?, enabledExperimentBuckets: Any?, platform: String?) {

        track(TabTrip(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Take Photo"
     */
    fun takePhoto() {

        track(TakePhoto())
    }

    /**
     * "Tap Device Connection Hub"
     */
    fun tapDeviceConnectionHub() {

        track(TapDeviceConnectionHub())
    }

    /**
     * "Tap Map Controls"
     */
    fun tapMapControls() {

        track(TapMapControls())
    }

    /**
     * "Tap Map Layers Button"
     */
    fun tapMapLayersButton() {

        track(TapMapLayersButton())
    }

    /**
     * "Tap Reauth Cancel"
     */
    fun tapReauthCancel(reauthTrigger: TapReauthCancel.ReauthTrigger?) {

        track(TapReauthCancel(reauthTrigger))
    }

    /**
     * "Tap Reauth Contact Support"
     */
    fun tapReauthContactSupport(reauthTrigger: TapReauthContactSupport.ReauthTrigger?) {

        track(TapReauthContactSupport(reauthTrigger))
    }

    /**
     * "Tap Reauth Login"
     */
    fun tapReauthLogin(reauthTrigger: TapReauthLogin.ReauthTrigger?) {

        track(TapReauthLogin(reauthTrigger))
    }
}
