/*
 * Wraps one Amplitude client behind a typed API for recording analytics events, with one method
 * per event that builds the matching event object from named arguments and passes it to track.
 * load must run first. It takes either an API key or a ready client instance from LoadOptions,
 * then creates or adopts the client, gives its configuration a default plan when it has none, and
 * adds a plugin. Until a client exists, track, identify and flush print a warning to standard
 * error and do nothing; once it exists, the disabled flag read from LoadOptions silences them
 * instead. The shared state is the client reference and that flag, both held per Ampli instance.
 */
package com.amplitude.ampli

import android.annotation.SuppressLint
import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.EventOptions
import com.amplitude.core.events.Plan

/**
 * The class is open, and so are load, identify, flush and track. Every event method below routes
 * through track, so a subclass that overrides track alone intercepts all of them without touching
 * the individual event methods.
 */
open class Ampli {
  /**
   * The annotation targets the backing field and suppresses the StaticFieldLeak lint for the
   * stored client, which the shared top-level ampli keeps for as long as the process lives. The
   * field is null until load succeeds and is assigned at most once, because a later load returns
   * before reaching the assignment.
   */
  @field:SuppressLint("StaticFieldLeak")
  private var _client: Amplitude? = null

  /**
   * Read-only view of the client for callers that need the Amplitude API directly. It is null
   * before load and after a load that found neither an instance nor an API key. Calls made through
   * it skip the disabled check that track, identify and flush apply.
   */
  val client: Amplitude? get() = _client

  /**
   * Set from LoadOptions.disabled on every load call, even one that returns early, so a repeat
   * load can turn tracking off or back on for an existing client. When true,
   * isInitializedAndEnabled returns false and track, identify and flush do nothing.
   */
  private var disabled: Boolean = false

  /**
   * Takes no properties: the event is constructed with no arguments and passed to track with no
   * EventOptions.
   */
  fun addEmailAddress() {
    track(AddEmailAddress())
  }

  /**
   * Only itemType is required; category, location and recent default to null and are forwarded as
   * null when omitted. Arguments are passed by name, so the constructor's parameter order need not
   * match this signature.
   */
  fun addItemToFolder(
    itemType: String,
    category: String? = null,
    location: AddItemToFolder.Location? = null,
    recent: Boolean? = null,
  ) {
    track(AddItemToFolder(itemType = itemType, category = category, location = location, recent = recent))
  }

  /**
   * Both arguments are required, and category must be one of the AddMapSource.Category values, so
   * no free-form string can reach that property. removeMapSource takes the same pair with its own
   * enum.
   */
  fun addMapSource(category: AddMapSource.Category, layerName: String) {
    track(AddMapSource(category = category, layerName = layerName))
  }

  /**
   * layerName is required. method is limited to AddMapToMenu.Method, while category and searchTerm
   * are plain strings that this method passes on without inspecting them.
   */
  fun addMapToMenu(
    layerName: String,
    category: String? = null,
    method: AddMapToMenu.Method? = null,
    searchTerm: String? = null,
  ) {
    track(AddMapToMenu(layerName = layerName, category = category, method = method, searchTerm = searchTerm))
  }

  fun addMeasureControlPoint() {
    track(AddMeasureControlPoint())
  }

  fun addPassword() {
    track(AddPassword())
  }

  /**
   * modeName is the only property and is required. The value is passed on exactly as given;
   * nothing here checks it for being empty.
   */
  fun adventureModesResetToDefault(modeName: String) {
    track(AdventureModesResetToDefault(modeName = modeName))
  }

  /**
   * All three strings are required, and this event has no optional property.
   * adventureModesToggleOverlayWidget takes the same three names.
   */
  fun adventureModesSelectBasemap(displayName: String, mapSourceTileKey: String, modeName: String) {
    track(AdventureModesSelectBasemap(displayName = displayName, mapSourceTileKey = mapSourceTileKey, modeName = modeName))
  }

  fun adventureModesSwitchMapMode(modeName: String) {
    track(AdventureModesSwitchMapMode(modeName = modeName))
  }

  /**
   * isOn is a required Boolean, so a caller cannot leave the state unknown. Of the five
   * parameters, only layerGroupName may be omitted, and it then defaults to null.
   */
  fun adventureModesToggleOverlay(
    displayName: String,
    isOn: Boolean,
    mapSourceTileKey: String,
    modeName: String,
    layerGroupName: String? = null,
  ) {
    track(AdventureModesToggleOverlay(displayName = displayName, isOn = isOn, mapSourceTileKey = mapSourceTileKey, modeName = modeName, layerGroupName = layerGroupName))
  }

  fun adventureModesToggleOverlayWidget(displayName: String, mapSourceTileKey: String, modeName: String) {
    track(AdventureModesToggleOverlayWidget(displayName = displayName, mapSourceTileKey = mapSourceTileKey, modeName = modeName))
  }

  /**
   * All three values are required and non-null: isOn, modeName and settingName.
   */
  fun adventureModesToggleSetting(isOn: Boolean, modeName: String, settingName: String) {
    track(AdventureModesToggleSetting(isOn = isOn, modeName = modeName, settingName = settingName))
  }

  fun agreeToDisclaimer() {
    track(AgreeToDisclaimer())
  }

  /**
   * This method and the androidAuto methods that follow take no arguments. Each call builds a
   * fresh event with no properties and sends it only if track's gate passes.
   */
  fun androidAutoBackgroundApp() {
    track(AndroidAutoBackgroundApp())
  }

  fun androidAutoFinishApp() {
    track(AndroidAutoFinishApp())
  }

  fun androidAutoLocate() {
    track(AndroidAutoLocate())
  }

  fun androidAutoResumeApp() {
    track(AndroidAutoResumeApp())
  }

  fun androidAutoStartApp() {
    track(AndroidAutoStartApp())
  }

  fun androidAutoZoom() {
    track(AndroidAutoZoom())
  }

  /**
   * Every property is optional. enabledExperimentBuckets is typed Any?, so whatever object the
   * caller passes is handed to the event unchanged; this method neither inspects nor converts it.
   */
  fun appOpenedUrl(
    enabledExperimentBuckets: Any? = null,
    host: String? = null,
    platform: String? = null,
    referrerTitle: String? = null,
    url: String? = null,
  ) {
    track(
        AppOpenedUrl(
          enabledExperimentBuckets = enabledExperimentBuckets,
          host = host,
          platform = platform,
          referrerTitle = referrerTitle,
          url = url,
        )
    )
  }

  /**
   * error is a nullable Double rather than a message string, and type is limited to
   * AppOpenedWebpage.Type. All five properties default to null.
   */
  fun appOpenedWebpage(
    enabledExperimentBuckets: Any? = null,
    error: Double? = null,
    platform: String? = null,
    type: AppOpenedWebpage.Type? = null,
    url: String? = null,
  ) {
    track(
        AppOpenedWebpage(
          enabledExperimentBuckets = enabledExperimentBuckets,
          error = error,
          platform = platform,
          type = type,
          url = url,
        )
    )
  }

  /**
   * No properties. Like every event method, the call is dropped when the client is missing or
   * tracking is disabled.
   */
  fun applyKnownRouteSearchFilters() {
    track(ApplyKnownRouteSearchFilters())
  }

  /**
   * mapPresetId and mapPresetName are required. mapPresetComposition is Any? and passed through
   * untouched. The same three-argument shape recurs in deleteMapPack, duplicateMapPack,
   * editMapPack and saveMapPack, each with its own event class.
   */
  fun applyMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {
    track(ApplyMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))
  }

  fun buildMapPack() {
    track(BuildMapPack())
  }

  /**
   * isNewRoute and routingMode are required; carrier, cellular, drawingMode, eventSource,
   * inTrackRecordingMode and online are optional. The other route and area editing methods below
   * reuse this parameter set, but each enum is nested in its own event class. As a result, a
   * CancelAreaEdit.RoutingMode value does not type-check where CancelRouteEdit.RoutingMode is
   * expected.
   */
  fun cancelAreaEdit(
    isNewRoute: Boolean,
    routingMode: CancelAreaEdit.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: CancelAreaEdit.DrawingMode? = null,
    eventSource: CancelAreaEdit.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(CancelAreaEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Takes only the five shared context properties, all optional. A bare cancelMeasurement()
   * therefore builds the event with every property null.
   */
  fun cancelMeasurement(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: CancelMeasurement.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(CancelMeasurement(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Same parameters as cancelAreaEdit, with enums typed to CancelRouteEdit instead.
   */
  fun cancelRouteEdit(
    isNewRoute: Boolean,
    routingMode: CancelRouteEdit.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: CancelRouteEdit.DrawingMode? = null,
    eventSource: CancelRouteEdit.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(CancelRouteEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun cancelTrackCrop() {
    track(CancelTrackCrop())
  }

  /**
   * units is an optional free-form string; calling with no argument passes null for it.
   */
  fun changeMeasureUnits(units: String? = null) {
    track(ChangeMeasureUnits(units = units))
  }

  /**
   * markerColor and markerType are required strings, and markerDecoration may be left out. None of
   * the three is checked against a list here.
   */
  fun changeWaypointMarkerAttribute(markerColor: String, markerType: String, markerDecoration: String? = null) {
    track(ChangeWaypointMarkerAttribute(markerColor = markerColor, markerType = markerType, markerDecoration = markerDecoration))
  }

  /**
   * Both values are required Strings, price included. Any number must be formatted by the caller
   * before this method is called.
   */
  fun checkoutPageClickedPay(plan: String, price: String) {
    track(CheckoutPageClickedPay(plan = plan, price = price))
  }

  /**
   * Adds an optional tutorial, typed to ClassifyNewUserExperience.Tutorial, to the five shared
   * context properties. The showRouteTutorial and showTracksTutorial methods below use the same
   * six-parameter shape, each with its own nested types.
   */
  fun classifyNewUserExperience(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ClassifyNewUserExperience.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ClassifyNewUserExperience.Tutorial? = null,
  ) {
    track(ClassifyNewUserExperience(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  /**
   * The context parameter is a ClickGetPremium.Context value, not the imported Android Context,
   * and it is the only required argument. trialTimeLeft is an optional Int passed on as given.
   */
  fun clickGetPremium(
    context: ClickGetPremium.Context,
    trialIdentifier: ClickGetPremium.TrialIdentifier? = null,
    trialTimeLeft: Int? = null,
  ) {
    track(ClickGetPremium(context = context, trialIdentifier = trialIdentifier, trialTimeLeft = trialTimeLeft))
  }

  /**
   * action and cardViewed are required enum values; isTrial is optional. clickPaywallCarousel adds
   * an optional paywallTrigger to the same shape.
   */
  fun clickOnboardingCarousel(action: ClickOnboardingCarousel.Action, cardViewed: ClickOnboardingCarousel.CardViewed, isTrial: Boolean? = null) {
    track(ClickOnboardingCarousel(action = action, cardViewed = cardViewed, isTrial = isTrial))
  }

  /**
   * Both arguments are required enums nested in ClickOutsideUpsellModal.
   */
  fun clickOutsideUpsellModal(action: ClickOutsideUpsellModal.Action, modalViewed: ClickOutsideUpsellModal.ModalViewed) {
    track(ClickOutsideUpsellModal(action = action, modalViewed = modalViewed))
  }

  fun clickPaywallCarousel(
    action: ClickPaywallCarousel.Action,
    cardViewed: ClickPaywallCarousel.CardViewed,
    isTrial: Boolean? = null,
    paywallTrigger: ClickPaywallCarousel.PaywallTrigger? = null,
  ) {
    track(ClickPaywallCarousel(action = action, cardViewed = cardViewed, isTrial = isTrial, paywallTrigger = paywallTrigger))
  }

  /**
   * url and weatherProvider are both required strings. Nothing here parses or validates the url.
   */
  fun clickWeatherExternalLink(url: String, weatherProvider: String) {
    track(ClickWeatherExternalLink(url = url, weatherProvider = weatherProvider))
  }

  /**
   * Only the five optional context properties. openDisambiguationDrawer, its counterpart,
   * additionally requires a count and the list of object types.
   */
  fun closeDisambiguationDrawer(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: CloseDisambiguationDrawer.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(CloseDisambiguationDrawer(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun closeMeasureTool() {
    track(CloseMeasureTool())
  }

  /**
   * category is optional and passed as null when omitted; openStatBar has the same single
   * parameter.
   */
  fun closeStatBar(category: String? = null) {
    track(CloseStatBar(category = category))
  }

  /**
   * addedExtras is a non-null array, so a caller with no extras passes an empty array rather than
   * null. The two Boolean flags and objectType are also required.
   */
  fun confirmMapDownloadOptions(
    addedExtras: Array<String>,
    changedResolution: Boolean,
    changedSources: Boolean,
    objectType: ConfirmMapDownloadOptions.ObjectType,
  ) {
    track(ConfirmMapDownloadOptions(addedExtras = addedExtras, changedResolution = changedResolution, changedSources = changedSources, objectType = objectType))
  }

  /**
   * subscriptionPlan is a required string; isTrial may be omitted. convertViaPaywall extends this
   * with paywallSource and paywallTrigger.
   */
  fun convertViaOnboarding(subscriptionPlan: String, isTrial: Boolean? = null) {
    track(ConvertViaOnboarding(subscriptionPlan = subscriptionPlan, isTrial = isTrial))
  }

  fun convertViaPaywall(
    subscriptionPlan: String,
    isTrial: Boolean? = null,
    paywallSource: String? = null,
    paywallTrigger: ConvertViaPaywall.PaywallTrigger? = null,
  ) {
    track(ConvertViaPaywall(subscriptionPlan = subscriptionPlan, isTrial = isTrial, paywallSource = paywallSource, paywallTrigger = paywallTrigger))
  }

  /**
   * layerName and name are both required; mapLayerNameAndName takes the same pair for a different
   * event class.
   */
  fun copyOfMapLayerNameAndName(layerName: String, name: String) {
    track(CopyOfMapLayerNameAndName(layerName = layerName, name = name))
  }

  /**
   * authentication is the only required argument. context here is CreateAccount.Context, an event
   * enum, not an Android Context. logIn uses the identical shape with LogIn's nested types.
   */
  fun createAccount(
    authentication: CreateAccount.Authentication,
    context: CreateAccount.Context? = null,
    path: String? = null,
    reauthTrigger: CreateAccount.ReauthTrigger? = null,
  ) {
    track(CreateAccount(authentication = authentication, context = context, path = path, reauthTrigger = reauthTrigger))
  }

  /**
   * All seven properties are optional, including location, which is limited to
   * CreateArea.Location. createRoute mirrors this signature with CreateRoute's types.
   */
  fun createArea(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: CreateArea.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    location: CreateArea.Location? = null,
    online: Boolean? = null,
  ) {
    track(CreateArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))
  }

  /**
   * location is a plain optional string here, unlike createArea and createRoute, where it is an
   * enum.
   */
  fun createFolder(location: String? = null) {
    track(CreateFolder(location = location))
  }

  fun createRoute(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: CreateRoute.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    location: CreateRoute.Location? = null,
    online: Boolean? = null,
  ) {
    track(CreateRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))
  }

  /**
   * No properties. The method only records the event; it does not touch the client's user state.
   */
  fun deleteAccount() {
    track(DeleteAccount())
  }

  /**
   * Route-editing parameter set: isNewRoute and routingMode are required, the rest optional.
   */
  fun deleteAreaPoint(
    isNewRoute: Boolean,
    routingMode: DeleteAreaPoint.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DeleteAreaPoint.DrawingMode? = null,
    eventSource: DeleteAreaPoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(DeleteAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Same three-argument map-pack shape as applyMapPack, built into a DeleteMapPack event.
   */
  fun deleteMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {
    track(DeleteMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))
  }

  /**
   * Five optional context properties only; insertMeasurementPoint uses the same set.
   */
  fun deleteMeasurementPoint(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: DeleteMeasurementPoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(DeleteMeasurementPoint(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * type is a required DeleteObject.Type, while location is an optional free-form string.
   */
  fun deleteObject(type: DeleteObject.Type, location: String? = null) {
    track(DeleteObject(type = type, location = location))
  }

  fun deleteRoutePoint(
    isNewRoute: Boolean,
    routingMode: DeleteRoutePoint.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DeleteRoutePoint.DrawingMode? = null,
    eventSource: DeleteRoutePoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(DeleteRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Nine properties are required and only baseMap is optional. layerCount, maxZoom and minZoom are
   * Doubles, so a caller holding an Int zoom level converts it first, for example 14 to 14.0. In
   * contrast, endDownload takes maxZoomLevel as an Int.
   */
  fun downloadMap(
    isBaseMap: Boolean,
    isLayer: Boolean,
    layerCount: Double,
    maxZoom: Double,
    minZoom: Double,
    name: String,
    shortName: String,
    sourceName: String,
    tileCacheKey: String,
    baseMap: String? = null,
  ) {
    track(
        DownloadMap(
          isBaseMap = isBaseMap,
          isLayer = isLayer,
          layerCount = layerCount,
          maxZoom = maxZoom,
          minZoom = minZoom,
          name = name,
          shortName = shortName,
          sourceName = sourceName,
          tileCacheKey = tileCacheKey,
          baseMap = baseMap,
        )
    )
  }

  /**
   * Route-editing parameter set typed to DrawAreaSegment; drawRouteSegment below is the same with
   * DrawRouteSegment types.
   */
  fun drawAreaSegment(
    isNewRoute: Boolean,
    routingMode: DrawAreaSegment.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DrawAreaSegment.DrawingMode? = null,
    eventSource: DrawAreaSegment.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(DrawAreaSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun drawRouteSegment(
    isNewRoute: Boolean,
    routingMode: DrawRouteSegment.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: DrawRouteSegment.DrawingMode? = null,
    eventSource: DrawRouteSegment.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(DrawRouteSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun duplicateMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {
    track(DuplicateMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))
  }

  /**
   * Six optional properties, without the location that createArea has. editRoute mirrors this.
   */
  fun editArea(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: EditArea.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(EditArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun editMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {
    track(EditMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))
  }

  /**
   * objectType is required and typed to EditOrAddDownloadOptions.ObjectType.
   */
  fun editOrAddDownloadOptions(objectType: EditOrAddDownloadOptions.ObjectType) {
    track(EditOrAddDownloadOptions(objectType = objectType))
  }

  fun editProfile() {
    track(EditProfile())
  }

  fun editRoute(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: EditRoute.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(EditRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun editWaypointIcon() {
    track(EditWaypointIcon())
  }

  fun encounterOnboardingUpsell() {
    track(EncounterOnboardingUpsell())
  }

  /**
   * Every property is optional. paywallTrigger is an enum, while paywallSource and deepLinkUrl are
   * plain strings.
   */
  fun encounterPaywall(
    deepLinkUrl: String? = null,
    layerName: String? = null,
    paywallSource: String? = null,
    paywallTrigger: EncounterPaywall.PaywallTrigger? = null,
  ) {
    track(EncounterPaywall(deepLinkUrl = deepLinkUrl, layerName = layerName, paywallSource = paywallSource, paywallTrigger = paywallTrigger))
  }

  /**
   * All six properties are required. tileCount and totalMb are Long, so values above Int's maximum
   * of 2,147,483,647 fit, while maxZoomLevel and steps stay Int.
   */
  fun endDownload(
    createNewFolder: Boolean,
    map: String,
    maxZoomLevel: Int,
    steps: Int,
    tileCount: Long,
    totalMb: Long,
  ) {
    track(EndDownload(createNewFolder = createNewFolder, map = map, maxZoomLevel = maxZoomLevel, steps = steps, tileCount = tileCount, totalMb = totalMb))
  }

  /**
   * objectType is required and pairs by name with startDownloadMapFlow, which also accepts an
   * optional fromView.
   */
  fun endDownloadMapFlow(objectType: EndDownloadMapFlow.ObjectType) {
    track(EndDownloadMapFlow(objectType = objectType))
  }

  /**
   * result is a required EndSync.Result. startSync is its counterpart and requires a
   * StartSync.Location.
   */
  fun endSync(result: EndSync.Result) {
    track(EndSync(result = result))
  }

  /**
   * stepName is a free-form required string. Nothing here links it to a matching startSyncStep
   * call.
   */
  fun endSyncStep(stepName: String) {
    track(EndSyncStep(stepName = stepName))
  }

  /**
   * Both the experiment name and its variant are limited to enums, so only values declared in
   * EnrollInExperiment can be recorded.
   */
  fun enrollInExperiment(experimentName: EnrollInExperiment.ExperimentName, experimentVariant: EnrollInExperiment.ExperimentVariant) {
    track(EnrollInExperiment(experimentName = experimentName, experimentVariant = experimentVariant))
  }

  /**
   * format is an enum, objectType is a free-form string, and category is optional.
   */
  fun exportObject(format: ExportObject.Format, objectType: String, category: String? = null) {
    track(ExportObject(format = format, objectType = objectType, category = category))
  }

  /**
   * latitude and longitude are optional Doubles passed independently, so one can be set while the
   * other is null; this method does not pair or check them.
   */
  fun fetchWeather(
    isWeatherAvailable: Boolean,
    weatherRequestType: FetchWeather.WeatherRequestType,
    latitude: Double? = null,
    longitude: Double? = null,
  ) {
    track(
        FetchWeather(
          isWeatherAvailable = isWeatherAvailable,
          weatherRequestType = weatherRequestType,
          latitude = latitude,
          longitude = longitude,
        )
    )
  }

  /**
   * Asks the client to flush pending events, but only when a client exists and tracking is
   * enabled. Before load it prints the same not-initialized warning as any other call.
   */
  open fun flush() {
    if (isInitializedAndEnabled()) {
      _client?.flush()
    }
  }

  /**
   * query is required and passed on unchanged.
   */
  fun googleAssistantSearch(query: String) {
    track(GoogleAssistantSearch(query = query))
  }

  /**
   * Resolves one user ID and passes the Identify's eventProperties to the client's identify call.
   * The ID is the first non-null of userId, event.userId and options.userId. When options is
   * given, that same object receives the resolved ID, so the caller's EventOptions is changed.
   * Example: identify(null, an event with userId "u1", options with userId "u2") leaves
   * options.userId as "u1", while identify("a") creates fresh EventOptions with userId "a".
   */
  open fun identify(
    userId: String?,
    event: Identify? = null,
    options: EventOptions? = null,
  ) {
    if (isInitializedAndEnabled()) {
      // The elvis operator yields the caller's options object itself when it is non-null; a new
      // EventOptions is created only when options is null.
      val combinedOptions: EventOptions = options ?: EventOptions()
      var combinedUserId: String? = userId
      // Later sources are read only when every earlier one is null, which gives the order:
      // explicit argument, then the Identify event, then options.
      if (combinedUserId == null) {
        combinedUserId = event?.userId
        if (combinedUserId == null) {
          combinedUserId = options?.userId
        }
      }
      // When nothing resolved, combinedOptions.userId is left untouched. In that case it is
      // already null, because options.userId was the last source checked.
      if (combinedUserId != null) {
        combinedOptions.userId = combinedUserId
      }
      // A null event passes null as the properties argument. The resolved user ID travels in the
      // options, not in the properties.
      _client?.identify(event?.eventProperties, combinedOptions)
    }
  }

  /**
   * Every property is optional. areas, filesImported, items, tracks and waypoints are Doubles, and
   * error is a Boolean separate from errorMessage, so the two can be set independently.
   */
  fun importData(
    areas: Double? = null,
    error: Boolean? = null,
    errorMessage: String? = null,
    extension: String? = null,
    filesImported: Double? = null,
    items: Double? = null,
    tracks: Double? = null,
    type: String? = null,
    waypoints: Double? = null,
  ) {
    track(
        ImportData(
          areas = areas,
          error = error,
          errorMessage = errorMessage,
          extension = extension,
          filesImported = filesImported,
          items = items,
          tracks = tracks,
          type = type,
          waypoints = waypoints,
        )
    )
  }

  /**
   * Route-editing parameter set typed to InsertAreaMidpoint; insertAreaPoint below matches it with
   * its own types.
   */
  fun insertAreaMidpoint(
    isNewRoute: Boolean,
    routingMode: InsertAreaMidpoint.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: InsertAreaMidpoint.DrawingMode? = null,
    eventSource: InsertAreaMidpoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertAreaMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun insertAreaPoint(
    isNewRoute: Boolean,
    routingMode: InsertAreaPoint.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: InsertAreaPoint.DrawingMode? = null,
    eventSource: InsertAreaPoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Unlike insertMeasurementPoint, this one also takes an optional category alongside the five
   * context properties.
   */
  fun insertMeasurementMidpoint(
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    eventSource: InsertMeasurementMidpoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertMeasurementMidpoint(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun insertMeasurementPoint(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: InsertMeasurementPoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertMeasurementPoint(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Adds an optional category to the route-editing parameter set; insertRoutePoint below does not
   * take one.
   */
  fun insertRouteMidpoint(
    isNewRoute: Boolean,
    routingMode: InsertRouteMidpoint.RoutingMode,
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    drawingMode: InsertRouteMidpoint.DrawingMode? = null,
    eventSource: InsertRouteMidpoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertRouteMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, category = category, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun insertRoutePoint(
    isNewRoute: Boolean,
    routingMode: InsertRoutePoint.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: InsertRoutePoint.DrawingMode? = null,
    eventSource: InsertRoutePoint.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(InsertRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * Call this once at start-up, before any other method. The steps run in this order: record
   * disabled; return if a client already exists; pick an API key; adopt options.client.instance,
   * or else build a client from options.client.configuration or a DefaultConfiguration of the key
   * and appContext; finally set a plan when the configuration has none, and add
   * SetAmpliExtrasPlugin. environment takes precedence over client.apiKey, and an instance makes
   * the key unused. Example: environment PRODUCTION with client.apiKey "k" uses API_KEY's
   * PRODUCTION entry, not "k".
   */
  open fun load(appContext: Context, options: LoadOptions) {
    // This runs before the already-initialized check, so a repeat load still updates the flag even
    // though it builds nothing.
    disabled = options.disabled ?: false
    // A second load keeps the first client and its configuration, and only disabled changes. A
    // load that ended for lack of a key left _client null, so a later load can still complete.
    if (_client != null) {
      System.err.println("Warning: Ampli is already initialized. ampli.load() should be called once at application start up.")
      return
    }
    // Starts from client.apiKey, or an empty string meaning no key was given. After the null
    // check, the smart cast lets the next line read options.client.apiKey without a null-safe
    // operator.
    var apiKey: String = if (options.client?.apiKey != null) {
      options.client.apiKey
    } else {
      ""
    }
    // environment replaces any apiKey taken from client. Both Environment values have API_KEY
    // entries, so the lookup finds a string, and toString turns the nullable map result into a
    // String.
    if (options.environment != null) {
      apiKey = API_KEY[options.environment].toString()
    }
    // A ready instance takes precedence over any key or configuration and is adopted as is, so the
    // setup it already has applies.
    if (options.client?.instance != null) {
      _client = options.client.instance
    } else {
      // Reached only without an instance. An empty key here means neither environment nor
      // client.apiKey supplied one, so load prints and returns with _client still null, and later
      // calls print the not-initialized warning. This check runs even when
      // options.client.configuration is set.
      if (apiKey == "") {
        System.err.println("ampli.load() requires 'environment', 'client.apiKey', or 'client.instance'")
        return
      }
      // A configuration supplied in options is used unchanged, and the computed apiKey is not
      // applied to it here. Only without one is DefaultConfiguration built from the key and the
      // application context.
      val config: Configuration = options.client?.configuration
        ?: DefaultConfiguration(apiKey, appContext).config
      _client = Amplitude(config)
    }
    // Fall back to the default observe plan when the configuration has none
    var observePlan: Plan? = _client?.configuration?.plan
    // This applies to adopted instances as well, so their configuration object gets the default
    // plan when its own plan is null. An existing plan is left as it is.
    if (observePlan == null) {
      _client?.configuration?.plan = defaultObservePlan
    }
    // Add AmpliExtras plugin
    _client?.add(SetAmpliExtrasPlugin())
  }

  /**
   * authentication is required; context, path and reauthTrigger are optional, each typed to
   * LogIn's nested enums.
   */
  fun logIn(
    authentication: LogIn.Authentication,
    context: LogIn.Context? = null,
    path: String? = null,
    reauthTrigger: LogIn.ReauthTrigger? = null,
  ) {
    track(LogIn(authentication = authentication, context = context, path = path, reauthTrigger = reauthTrigger))
  }

  /**
   * Only records the event. It does not clear the client's user ID or call identify.
   */
  fun logOut() {
    track(LogOut())
  }

  fun lookupElevation() {
    track(LookupElevation())
  }

  /**
   * layerName is required; category and source are optional strings.
   */
  fun makeMapLayerVisible(layerName: String, category: String? = null, source: String? = null) {
    track(MakeMapLayerVisible(layerName = layerName, category = category, source = source))
  }

  fun mapLayerNameAndName(layerName: String, name: String) {
    track(MapLayerNameAndName(layerName = layerName, name = name))
  }

  /**
   * All three properties are optional; location is limited to MarkWaypoint.Location, while poiType
   * is free-form.
   */
  fun markWaypoint(category: String? = null, location: MarkWaypoint.Location? = null, poiType: String? = null) {
    track(MarkWaypoint(category = category, location = location, poiType = poiType))
  }

  fun moveWaypoint() {
    track(MoveWaypoint())
  }

  /**
   * disambiguationCount is a Double and disambiguationObjectTypes a non-null array. This method
   * passes them independently and does not compare the count with the array size.
   */
  fun openDisambiguationDrawer(
    disambiguationCount: Double,
    disambiguationObjectTypes: Array<String>,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: OpenDisambiguationDrawer.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(OpenDisambiguationDrawer(disambiguationCount = disambiguationCount, disambiguationObjectTypes = disambiguationObjectTypes, carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun openEmojiPicker() {
    track(OpenEmojiPicker())
  }

  fun openMapCatalog(category: String? = null) {
    track(OpenMapCatalog(category = category))
  }

  fun openMapPacksDrawer() {
    track(OpenMapPacksDrawer())
  }

  fun openMeasureTool() {
    track(OpenMeasureTool())
  }

  /**
   * objectType is the only required argument; the five context properties follow as optional
   * values.
   */
  fun openObjectDrawer(
    objectType: OpenObjectDrawer.ObjectType,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: OpenObjectDrawer.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(OpenObjectDrawer(objectType = objectType, carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun openSettings() {
    track(OpenSettings())
  }

  fun openStatBar(category: String? = null) {
    track(OpenStatBar(category = category))
  }

  fun openWaypointMarkerCustomizationMenu() {
    track(OpenWaypointMarkerCustomizationMenu())
  }

  /**
   * distanceToTap and mapViewEventType are required. The distance is a Double passed as given,
   * with no rounding.
   */
  fun openWeatherDetails(
    distanceToTap: Double,
    mapViewEventType: OpenWeatherDetails.MapViewEventType,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: OpenWeatherDetails.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(OpenWeatherDetails(distanceToTap = distanceToTap, mapViewEventType = mapViewEventType, carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * rotation, sources and zoom are required. sources is Array<Any?>, so its elements may be null
   * or of any type and go to the event as given. overlays is optional, so omitting it passes null,
   * not an empty array.
   */
  fun press3DButton(
    rotation: Double,
    sources: Array<Any?>,
    zoom: Double,
    category: String? = null,
    mapPackId: String? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        Press3DButton(
          rotation = rotation,
          sources = sources,
          zoom = zoom,
          category = category,
          mapPackId = mapPackId,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * category is optional and the only property.
   */
  fun pressLocateButton(category: String? = null) {
    track(PressLocateButton(category = category))
  }

  /**
   * productId and trialLengthDays are required here, whereas purchaseFailed makes both optional.
   * The other four properties may be omitted.
   */
  fun purchaseButtonTapped(
    productId: String,
    trialLengthDays: Int,
    isTrial: Boolean? = null,
    paywallTrigger: PurchaseButtonTapped.PaywallTrigger? = null,
    platform: String? = null,
    premiumLayerName: String? = null,
    subscriptionPlanTableLocation: PurchaseButtonTapped.SubscriptionPlanTableLocation? = null,
  ) {
    track(
        PurchaseButtonTapped(
          productId = productId,
          trialLengthDays = trialLengthDays,
          isTrial = isTrial,
          paywallTrigger = paywallTrigger,
          platform = platform,
          premiumLayerName = premiumLayerName,
          subscriptionPlanTableLocation = subscriptionPlanTableLocation,
        )
    )
  }

  /**
   * Every property is optional, so a failure can be recorded even when the product is not known.
   */
  fun purchaseFailed(
    failureReason: String? = null,
    isTrial: Boolean? = null,
    paywallTrigger: PurchaseFailed.PaywallTrigger? = null,
    premiumLayerName: String? = null,
    productId: String? = null,
    trialLengthDays: Int? = null,
  ) {
    track(PurchaseFailed(failureReason = failureReason, isTrial = isTrial, paywallTrigger = paywallTrigger, premiumLayerName = premiumLayerName, productId = productId, trialLengthDays = trialLengthDays))
  }

  /**
   * productId is required. transactionError and transactionState are plain strings passed on
   * without interpretation.
   */
  fun purchaseInitiated(
    productId: String,
    transactionError: String? = null,
    transactionState: String? = null,
    trialLengthDays: Int? = null,
  ) {
    track(PurchaseInitiated(productId = productId, transactionError = transactionError, transactionState = transactionState, trialLengthDays = trialLengthDays))
  }

  fun purchaseOptionSelected(productId: String? = null, trialLengthDays: Int? = null) {
    track(PurchaseOptionSelected(productId = productId, trialLengthDays = trialLengthDays))
  }

  /**
   * productId and trialLengthDays are required; screenDurationSeconds is an optional Double, so
   * fractions of a second can be kept.
   */
  fun purchaseScreenClosed(
    productId: String,
    trialLengthDays: Int,
    deepLinkUrl: String? = null,
    isTrial: Boolean? = null,
    paywallTrigger: PurchaseScreenClosed.PaywallTrigger? = null,
    platform: String? = null,
    premiumLayerName: String? = null,
    screenDurationSeconds: Double? = null,
  ) {
    track(
        PurchaseScreenClosed(
          productId = productId,
          trialLengthDays = trialLengthDays,
          deepLinkUrl = deepLinkUrl,
          isTrial = isTrial,
          paywallTrigger = paywallTrigger,
          platform = platform,
          premiumLayerName = premiumLayerName,
          screenDurationSeconds = screenDurationSeconds,
        )
    )
  }

  /**
   * All eight properties are optional; calling with no arguments builds the event with every one
   * null.
   */
  fun purchaseScreenViewed(
    deepLinkUrl: String? = null,
    isTrial: Boolean? = null,
    layerName: String? = null,
    paywallTrigger: PurchaseScreenViewed.PaywallTrigger? = null,
    platform: String? = null,
    premiumLayerName: String? = null,
    screenVersion: String? = null,
    trialLengthDays: Int? = null,
  ) {
    track(PurchaseScreenViewed(deepLinkUrl = deepLinkUrl, isTrial = isTrial, layerName = layerName, paywallTrigger = paywallTrigger, platform = platform, premiumLayerName = premiumLayerName, screenVersion = screenVersion, trialLengthDays = trialLengthDays))
  }

  /**
   * currencyCode, price and revenue are required, and price and revenue are separate Doubles. This
   * method does not derive one from the other, so the caller supplies both.
   */
  fun purchaseSubscription(
    currencyCode: String,
    price: Double,
    revenue: Double,
    category: PurchaseSubscription.Category? = null,
    coupon: String? = null,
    isTrial: Boolean? = null,
    paymentSource: PurchaseSubscription.PaymentSource? = null,
    paywallTrigger: PurchaseSubscription.PaywallTrigger? = null,
    platform: String? = null,
    premiumLayerName: String? = null,
    productId: String? = null,
    trialLengthDays: Int? = null,
  ) {
    track(
        PurchaseSubscription(
          currencyCode = currencyCode,
          price = price,
          revenue = revenue,
          category = category,
          coupon = coupon,
          isTrial = isTrial,
          paymentSource = paymentSource,
          paywallTrigger = paywallTrigger,
          platform = platform,
          premiumLayerName = premiumLayerName,
          productId = productId,
          trialLengthDays = trialLengthDays,
        )
    )
  }

  /**
   * layerName is required and category optional; this mirrors addMapToMenu's required name without
   * its method and searchTerm.
   */
  fun removeMapFromMenu(layerName: String, category: String? = null) {
    track(RemoveMapFromMenu(layerName = layerName, category = category))
  }

  fun removeMapSource(category: RemoveMapSource.Category, layerName: String) {
    track(RemoveMapSource(category = category, layerName = layerName))
  }

  /**
   * Route-editing parameter set plus an optional category, typed to SaveArea; saveRoute below
   * omits category.
   */
  fun saveArea(
    isNewRoute: Boolean,
    routingMode: SaveArea.RoutingMode,
    carrier: String? = null,
    category: String? = null,
    cellular: Boolean? = null,
    drawingMode: SaveArea.DrawingMode? = null,
    eventSource: SaveArea.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(SaveArea(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, category = category, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * All three properties are optional. actualCropPoint is a Double while suggestedCropPoint is an
   * Int, and each is passed as received.
   */
  fun saveCroppedTrack(
    actualCropPoint: Double? = null,
    driveOffDetected: Boolean? = null,
    suggestedCropPoint: Int? = null,
  ) {
    track(SaveCroppedTrack(actualCropPoint = actualCropPoint, driveOffDetected = driveOffDetected, suggestedCropPoint = suggestedCropPoint))
  }

  /**
   * knownRouteId is a required Double; category and knownRouteName may be omitted.
   */
  fun saveKnownRoute(knownRouteId: Double, category: String? = null, knownRouteName: String? = null) {
    track(SaveKnownRoute(knownRouteId = knownRouteId, category = category, knownRouteName = knownRouteName))
  }

  fun saveMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {
    track(SaveMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))
  }

  /**
   * objectType is the only property and must be a SaveObject.ObjectType value.
   */
  fun saveObject(objectType: SaveObject.ObjectType) {
    track(SaveObject(objectType = objectType))
  }

  /**
   * All five profile properties are optional. profileActivities is a nullable array, so null and
   * an empty array are distinct values for the event.
   */
  fun saveProfile(
    profileActivities: Array<String>? = null,
    profileBio: String? = null,
    profileDisplayName: String? = null,
    profileHasPhoto: Boolean? = null,
    profileLocation: String? = null,
  ) {
    track(SaveProfile(profileActivities = profileActivities, profileBio = profileBio, profileDisplayName = profileDisplayName, profileHasPhoto = profileHasPhoto, profileLocation = profileLocation))
  }

  fun saveRoute(
    isNewRoute: Boolean,
    routingMode: SaveRoute.RoutingMode,
    carrier: String? = null,
    cellular: Boolean? = null,
    drawingMode: SaveRoute.DrawingMode? = null,
    eventSource: SaveRoute.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(SaveRoute(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * activity, distance and platform are all optional; setTrackActivity also takes a nullable
   * activity array.
   */
  fun saveTrack(activity: Array<String>? = null, distance: Double? = null, platform: String? = null) {
    track(SaveTrack(activity = activity, distance = distance, platform = platform))
  }

  /**
   * name and trackId are required strings, the same pair taken by tapSponsoredRouteDonate and
   * viewSponsoredRoute.
   */
  fun scrollSponsoredRouteGallery(name: String, trackId: String) {
    track(ScrollSponsoredRouteGallery(name = name, trackId = trackId))
  }

  fun searchForNatGeoMap() {
    track(SearchForNatGeoMap())
  }

  /**
   * term is required; an empty search string is passed on as is.
   */
  fun searchMapMenu(term: String) {
    track(SearchMapMenu(term = term))
  }

  /**
   * type is a required enum and category optional; selectGetDrivingDirections has the same layout
   * with objectType.
   */
  fun selectEditObject(type: SelectEditObject.Type, category: String? = null) {
    track(SelectEditObject(type = type, category = category))
  }

  fun selectGetDrivingDirections(objectType: SelectGetDrivingDirections.ObjectType, category: String? = null) {
    track(SelectGetDrivingDirections(objectType = objectType, category = category))
  }

  fun selectNatGeoMapFromSearch() {
    track(SelectNatGeoMapFromSearch())
  }

  /**
   * Requires isNewRoute and routingMode, and drawingMode is optional; setRoutingMode below has the
   * identical parameters with its own nested types.
   */
  fun setDrawingMode(isNewRoute: Boolean, routingMode: SetDrawingMode.RoutingMode, drawingMode: SetDrawingMode.DrawingMode? = null) {
    track(SetDrawingMode(isNewRoute = isNewRoute, routingMode = routingMode, drawingMode = drawingMode))
  }

  fun setRoutingMode(isNewRoute: Boolean, routingMode: SetRoutingMode.RoutingMode, drawingMode: SetRoutingMode.DrawingMode? = null) {
    track(SetRoutingMode(isNewRoute = isNewRoute, routingMode = routingMode, drawingMode = drawingMode))
  }

  /**
   * isVisible is required and category optional.
   */
  fun setSavedObjectVisibility(isVisible: Boolean, category: String? = null) {
    track(SetSavedObjectVisibility(isVisible = isVisible, category = category))
  }

  fun setTrackActivity(activity: Array<String>? = null, location: String? = null, trackState: String? = null) {
    track(SetTrackActivity(activity = activity, location = location, trackState = trackState))
  }

  /**
   * enabled is required, followed by the five optional context properties;
   * settingsToggleTerrainMaps below has the same shape.
   */
  fun settingsToggleGlobeMaps(
    enabled: Boolean,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: SettingsToggleGlobeMaps.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(SettingsToggleGlobeMaps(enabled = enabled, carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  fun settingsToggleTerrainMaps(
    enabled: Boolean,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: SettingsToggleTerrainMaps.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
  ) {
    track(SettingsToggleTerrainMaps(enabled = enabled, carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))
  }

  /**
   * objectType is a free-form required string here, not an enum as in saveObject.
   */
  fun shareObject(objectType: String, category: String? = null) {
    track(ShareObject(objectType = objectType, category = category))
  }

  /**
   * notificationText and provider are both required and passed unchanged.
   */
  fun showInAppNotification(notificationText: String, provider: String) {
    track(ShowInAppNotification(notificationText = notificationText, provider = provider))
  }

  /**
   * Like the other route and tracks tutorial-step methods, all six properties are optional, and
   * tutorial is typed to this event's own Tutorial.
   */
  fun showRouteTutorialChangeModeStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialChangeModeStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialChangeModeStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialChangeModeStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialCreateRouteStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialCreateRouteStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialCreateRouteStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialCreateRouteStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialDismissDialog(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialDismissDialog.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialDismissDialog.Tutorial? = null,
  ) {
    track(ShowRouteTutorialDismissDialog(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialSaveRouteStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialSaveRouteStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialSaveRouteStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialSaveRouteStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialTapMapStartStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialTapMapStartStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialTapMapStartStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialTapMapStartStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialTapModeStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialTapModeStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialTapModeStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialTapModeStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialTapRouteEndStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialTapRouteEndStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialTapRouteEndStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialTapRouteEndStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialTapSavedTabStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialTapSavedTabStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialTapSavedTabStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialTapSavedTabStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showRouteTutorialTapSnapModeStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowRouteTutorialTapSnapModeStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowRouteTutorialTapSnapModeStep.Tutorial? = null,
  ) {
    track(ShowRouteTutorialTapSnapModeStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  /**
   * The tracks tutorial methods from here on mirror the route tutorial ones: five context
   * properties plus an optional tutorial.
   */
  fun showTracksTutorialDismissDialog(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialDismissDialog.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialDismissDialog.Tutorial? = null,
  ) {
    track(ShowTracksTutorialDismissDialog(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showTracksTutorialFinishStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialFinishStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialFinishStep.Tutorial? = null,
  ) {
    track(ShowTracksTutorialFinishStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showTracksTutorialLocationMarkerStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialLocationMarkerStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialLocationMarkerStep.Tutorial? = null,
  ) {
    track(ShowTracksTutorialLocationMarkerStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showTracksTutorialRecordStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialRecordStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialRecordStep.Tutorial? = null,
  ) {
    track(ShowTracksTutorialRecordStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showTracksTutorialSelectActivityStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialSelectActivityStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialSelectActivityStep.Tutorial? = null,
  ) {
    track(ShowTracksTutorialSelectActivityStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  fun showTracksTutorialStatBarStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ShowTracksTutorialStatBarStep.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: ShowTracksTutorialStatBarStep.Tutorial? = null,
  ) {
    track(ShowTracksTutorialStatBarStep(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))
  }

  /**
   * Unlike fetchWeather, latitude and longitude are both required here. newsletters is a non-null
   * array, and newsletterSource is a required enum.
   */
  fun signUpLorriRex(
    newsletterLatitude: Double,
    newsletterLongitude: Double,
    newsletters: Array<String>,
    newsletterSource: SignUpLorriRex.NewsletterSource,
  ) {
    track(SignUpLorriRex(newsletterLatitude = newsletterLatitude, newsletterLongitude = newsletterLongitude, newsletters = newsletters, newsletterSource = newsletterSource))
  }

  /**
   * newsletterSource is the only property and is required.
   */
  fun skipLorriRex(newsletterSource: SkipLorriRex.NewsletterSource) {
    track(SkipLorriRex(newsletterSource = newsletterSource))
  }

  fun startDownloadMapFlow(objectType: StartDownloadMapFlow.ObjectType, fromView: StartDownloadMapFlow.FromView? = null) {
    track(StartDownloadMapFlow(objectType = objectType, fromView = fromView))
  }

  fun startRecordingATrack() {
    track(StartRecordingATrack())
  }

  /**
   * Records an event through track only. It does not start or reset a session on the client.
   */
  fun startSession() {
    track(StartSession())
  }

  /**
   * location is a required StartSync.Location; it pairs by name with endSync.
   */
  fun startSync(location: StartSync.Location) {
    track(StartSync(location = location))
  }

  fun startSyncStep(stepName: String) {
    track(StartSyncStep(stepName = stepName))
  }

  /**
   * trialIdentifier is optional; viewTrialMessage takes the same single argument with its own
   * enum.
   */
  fun startTrial(trialIdentifier: StartTrial.TrialIdentifier? = null) {
    track(StartTrial(trialIdentifier = trialIdentifier))
  }

  /**
   * eventSource is optional; viewContactSupportForm has the same signature.
   */
  fun submitContactSupportForm(eventSource: SubmitContactSupportForm.EventSource? = null) {
    track(SubmitContactSupportForm(eventSource = eventSource))
  }

  /**
   * activities is a non-null array and label a required enum.
   */
  fun submitPreferredActivities(activities: Array<String>, label: SubmitPreferredActivities.Label) {
    track(SubmitPreferredActivities(activities = activities, label = label))
  }

  /**
   * Takes category and platform only. The other tab methods below also accept
   * enabledExperimentBuckets as Any?.
   */
  fun tabCommunity(category: String? = null, platform: String? = null) {
    track(TabCommunity(category = category, platform = platform))
  }

  fun tabDiscover(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {
    track(TabDiscover(category = category, enabledExperimentBuckets = enabledExperimentBuckets, platform = platform))
  }

  fun tabMap(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {
    track(TabMap(category = category, enabledExperimentBuckets = enabledExperimentBuckets, platform = platform))
  }

  fun tabSaved(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {
    track(TabSaved(category = category, enabledExperimentBuckets = enabledExperimentBuckets, platform = platform))
  }

  fun tabSettings(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {
    track(TabSettings(category = category, enabledExperimentBuckets = enabledExperimentBuckets, platform = platform))
  }

  fun tabTrip(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {
    track(TabTrip(category = category, enabledExperimentBuckets = enabledExperimentBuckets, platform = platform))
  }

  fun takePhoto() {
    track(TakePhoto())
  }

  fun tapDeviceConnectionHub() {
    track(TapDeviceConnectionHub())
  }

  fun tapMapControls() {
    track(TapMapControls())
  }

  fun tapMapLayersButton() {
    track(TapMapLayersButton())
  }

  /**
   * reauthTrigger is optional for this and the other tapReauth methods, each typed to its own
   * event class.
   */
  fun tapReauthCancel(reauthTrigger: TapReauthCancel.ReauthTrigger? = null) {
    track(TapReauthCancel(reauthTrigger = reauthTrigger))
  }

  fun tapReauthContactSupport(reauthTrigger: TapReauthContactSupport.ReauthTrigger? = null) {
    track(TapReauthContactSupport(reauthTrigger = reauthTrigger))
  }

  fun tapReauthLogin(reauthTrigger: TapReauthLogin.ReauthTrigger? = null) {
    track(TapReauthLogin(reauthTrigger = reauthTrigger))
  }

  fun tapReauthLogout(reauthTrigger: TapReauthLogout.ReauthTrigger? = null) {
    track(TapReauthLogout(reauthTrigger = reauthTrigger))
  }

  fun tapReauthSnooze(reauthTrigger: TapReauthSnooze.ReauthTrigger? = null) {
    track(TapReauthSnooze(reauthTrigger = reauthTrigger))
  }

  fun tapSponsoredRouteDonate(name: String, trackId: String) {
    track(TapSponsoredRouteDonate(name = name, trackId = trackId))
  }

  /**
   * index is a required Double alongside the name and trackId pair used by the other
   * sponsored-route methods.
   */
  fun tapSponsoredRouteGallery(index: Double, name: String, trackId: String) {
    track(TapSponsoredRouteGallery(index = index, name = name, trackId = trackId))
  }

  /**
   * rotation, sources, toPitch and zoom are required. toPitch and the optional tilt are separate
   * Doubles, and this method does not relate them.
   */
  fun tiltMap(
    rotation: Double,
    sources: Array<Any?>,
    toPitch: Double,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: TiltMap.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        TiltMap(
          rotation = rotation,
          sources = sources,
          toPitch = toPitch,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * isOn and type are required; category is optional.
   */
  fun toggleMapOverlay(isOn: Boolean, type: ToggleMapOverlay.Type, category: String? = null) {
    track(ToggleMapOverlay(isOn = isOn, type = type, category = category))
  }

  fun toggleMapPacks(enabled: Boolean) {
    track(ToggleMapPacks(enabled = enabled))
  }

  /**
   * newState and overlayName are both required; toggleSavedItem below has the same layout with
   * savedItemType.
   */
  fun toggleOverlay(newState: Boolean, overlayName: String) {
    track(ToggleOverlay(newState = newState, overlayName = overlayName))
  }

  fun toggleSavedItem(newState: Boolean, savedItemType: String) {
    track(ToggleSavedItem(newState = newState, savedItemType = savedItemType))
  }

  /**
   * This is the gate used by every event method above. The event reaches the client only when
   * isInitializedAndEnabled passes; otherwise it is dropped, not queued, so events fired before
   * load are lost. options passes through unchanged; the event methods here always call track
   * without it, so it stays null for them.
   */
  open fun track(event: BaseEvent, options: EventOptions? = null) {
    if (isInitializedAndEnabled()) {
      // The client's callback argument keeps its default
      _client?.let { it.track(event, options) }
    }
  }

  /**
   * All four are required. initialTimeEstimateSeconds and routeLengthMeters are Doubles, whereas
   * turnByTurnEndRouting takes its distances and time as Strings.
   */
  fun turnByTurnBeginRouting(
    costingMode: String,
    initialTimeEstimateSeconds: Double,
    routeLengthMeters: Double,
    routingType: String,
  ) {
    track(
        TurnByTurnBeginRouting(
          costingMode = costingMode,
          initialTimeEstimateSeconds = initialTimeEstimateSeconds,
          routeLengthMeters = routeLengthMeters,
          routingType = routingType,
        )
    )
  }

  fun turnByTurnCreateWaypoint() {
    track(TurnByTurnCreateWaypoint())
  }

  /**
   * All three values are required Strings. A caller holding numbers converts them first, for
   * example 1523.4 to "1523.4".
   */
  fun turnByTurnEndRouting(remainingDistanceMeters: String, routingDistanceMeters: String, routingTimeSeconds: String) {
    track(
        TurnByTurnEndRouting(
          remainingDistanceMeters = remainingDistanceMeters,
          routingDistanceMeters = routingDistanceMeters,
          routingTimeSeconds = routingTimeSeconds,
        )
    )
  }

  fun turnByTurnShowSteps() {
    track(TurnByTurnShowSteps())
  }

  /**
   * type is required, while category and edited are optional strings.
   */
  fun updateObjectAttributes(type: UpdateObjectAttributes.Type, category: String? = null, edited: String? = null) {
    track(UpdateObjectAttributes(type = type, category = category, edited = edited))
  }

  /**
   * Both routeEditingTool and trigger are required enums nested in UseMeasurementTool.
   */
  fun useMeasurementTool(routeEditingTool: UseMeasurementTool.RouteEditingTool, trigger: UseMeasurementTool.Trigger) {
    track(UseMeasurementTool(routeEditingTool = routeEditingTool, trigger = trigger))
  }

  /**
   * Here isNewRoute is optional, unlike in the route-editing methods above, where it is required.
   * routeEditingTool, routingMode and trigger must be given.
   */
  fun useRouteEditingTool(
    routeEditingTool: UseRouteEditingTool.RouteEditingTool,
    routingMode: UseRouteEditingTool.RoutingMode,
    trigger: UseRouteEditingTool.Trigger,
    drawingMode: UseRouteEditingTool.DrawingMode? = null,
    isNewRoute: Boolean? = null,
  ) {
    track(UseRouteEditingTool(routeEditingTool = routeEditingTool, routingMode = routingMode, trigger = trigger, drawingMode = drawingMode, isNewRoute = isNewRoute))
  }

  fun viewContactSupportForm(eventSource: ViewContactSupportForm.EventSource? = null) {
    track(ViewContactSupportForm(eventSource = eventSource))
  }

  /**
   * layerName and viewLayerSource are both required.
   */
  fun viewLayer(layerName: String, viewLayerSource: ViewLayer.ViewLayerSource) {
    track(ViewLayer(layerName = layerName, viewLayerSource = viewLayerSource))
  }

  fun viewReauth(reauthTrigger: ViewReauth.ReauthTrigger? = null) {
    track(ViewReauth(reauthTrigger = reauthTrigger))
  }

  fun viewSatelliteDrawer() {
    track(ViewSatelliteDrawer())
  }

  fun viewSponsoredRoute(name: String, trackId: String) {
    track(ViewSponsoredRoute(name = name, trackId = trackId))
  }

  fun viewTrialMessage(trialIdentifier: ViewTrialMessage.TrialIdentifier? = null) {
    track(ViewTrialMessage(trialIdentifier = trialIdentifier))
  }

  /**
   * rotation, sessionDurationMs, sources and zoom are required. sessionDurationMs is an Int, whose
   * maximum of 2,147,483,647 ms is about 24.8 days. The other viewed…Behavior methods share this
   * shape; the elevation chart and route planning variants add optional scaleDurationMs and
   * scrubDurationMs.
   */
  fun viewedAreaPlanningBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedAreaPlanningBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedAreaPlanningBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  fun viewedDeleteAccount() {
    track(ViewedDeleteAccount())
  }

  /**
   * Same map-view parameters as viewedAreaPlanningBehavior, built into a ViewedDownloadMapBehavior
   * event.
   */
  fun viewedDownloadMapBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedDownloadMapBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedDownloadMapBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * Adds a required objectId and objectType ahead of the shared map-view properties, plus the two
   * optional duration Ints.
   */
  fun viewedElevationChartBehavior(
    objectId: String,
    objectType: ViewedElevationChartBehavior.ObjectType,
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedElevationChartBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    scaleDurationMs: Int? = null,
    scrubDurationMs: Int? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedElevationChartBehavior(
          objectId = objectId,
          objectType = objectType,
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          scaleDurationMs = scaleDurationMs,
          scrubDurationMs = scrubDurationMs,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * Shares the map-view parameter set without the scale and scrub durations.
   */
  fun viewedMeasureBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedMeasureBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedMeasureBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * Like viewedElevationChartBehavior but without objectId and objectType.
   */
  fun viewedRoutePlanningBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedRoutePlanningBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    scaleDurationMs: Int? = null,
    scrubDurationMs: Int? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedRoutePlanningBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          scaleDurationMs = scaleDurationMs,
          scrubDurationMs = scrubDurationMs,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * Same shape as viewedMeasureBehavior, typed to ViewedTrackCroppingBehavior.
   */
  fun viewedTrackCroppingBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedTrackCroppingBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedTrackCroppingBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * Same map-view parameters, typed to ViewedWaypointMarkingBehavior.
   */
  fun viewedWaypointMarkingBehavior(
    rotation: Double,
    sessionDurationMs: Int,
    sources: Array<Any?>,
    zoom: Double,
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: ViewedWaypointMarkingBehavior.EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    mapPackId: String? = null,
    online: Boolean? = null,
    overlays: Array<String>? = null,
    terrain: Boolean? = null,
    tilt: Double? = null,
  ) {
    track(
        ViewedWaypointMarkingBehavior(
          rotation = rotation,
          sessionDurationMs = sessionDurationMs,
          sources = sources,
          zoom = zoom,
          carrier = carrier,
          cellular = cellular,
          eventSource = eventSource,
          inTrackRecordingMode = inTrackRecordingMode,
          mapPackId = mapPackId,
          online = online,
          overlays = overlays,
          terrain = terrain,
          tilt = tilt,
        )
    )
  }

  /**
   * The checks run in order, and a missing client comes first: before load, every call prints the
   * warning, so ten early events print ten lines. After load, the result is simply the negation of
   * disabled and nothing is printed; for example, load with disabled = true makes this return
   * false silently.
   */
  private fun isInitializedAndEnabled(): Boolean {
    if (_client == null) {
      System.err.println("Ampli is not yet initialized. Have you called `ampli.load()` on app start?")
      return false
    }
    return !disabled
  }

  /**
   * Used only by load, to choose an API_KEY entry; setting it in LoadOptions replaces any
   * client.apiKey.
   */
  enum class Environment {
    DEVELOPMENT,
    PRODUCTION,
  }

  /**
   * Shared by all Ampli instances. Each Environment value has exactly one entry, so
   * API_KEY[environment] is non-null for either value.
   */
  companion object {
    val API_KEY = mapOf(
        Environment.DEVELOPMENT to "YOUR_DEVELOPMENT_API_KEY",
        Environment.PRODUCTION to "YOUR_PRODUCTION_API_KEY",
    )
  }
}

/**
 * The one instance that the app's callers share. It tracks nothing until load() is called.
 */
val ampli: Ampli = Ampli()
