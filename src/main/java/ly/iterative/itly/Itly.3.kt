package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * The suppressions cover wrappers that no caller uses and members that could be private, so an
 * unreferenced method here is not a sign it can be dropped.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class Itly : IItly {

    /**
     * Every Itly instance shares this one androidItly, so state kept by it is global to the
     * process rather than per wrapper.
     */
    companion object {
        /**
         * JvmField exposes androidItly to Java as a plain static field on Itly, with no getter and
         * no Companion qualifier.
         */
        @JvmField
        val androidItly = ly.iterative.itly.android.Itly()
    }

    /**
     * Each event wrapper builds its event with named arguments, so the order of its own parameters
     * is free. Reordering them still breaks positional callers, including Java ones. Non-null
     * parameters are required fields, and nullable ones may be passed as null.
     */
    fun addItemToFolder(itemType: String, category: String?, location: AddItemToFolder.Location?, recent: Boolean?) = track(AddItemToFolder(itemType = itemType, category = category, location = location, recent = recent))

    fun addMapSource(category: AddMapSource.Category, layerName: String) = track(AddMapSource(category = category, layerName = layerName))

    fun addMapToMenu(layerName: String, category: String?, method: AddMapToMenu.Method?, searchTerm: String?) = track(AddMapToMenu(layerName = layerName, category = category, method = method, searchTerm = searchTerm))

    fun addPassword() = track(AddPassword())

    fun agreeToDisclaimer() = track(AgreeToDisclaimer())

    /**
     * alias, group, identify and flush bypass track and call androidItly directly, so anything
     * track does to events does not apply to them.
     */
    fun alias(userId: String, previousId: String?) = androidItly.alias(userId, previousId)

    fun androidAutoBackgroundApp() = track(AndroidAutoBackgroundApp())

    fun androidAutoFinishApp() = track(AndroidAutoFinishApp())

    fun androidAutoLocate() = track(AndroidAutoLocate())

    fun androidAutoResumeApp() = track(AndroidAutoResumeApp())

    fun androidAutoStartApp() = track(AndroidAutoStartApp())

    fun androidAutoZoom() = track(AndroidAutoZoom())

    /**
     * enabledExperimentBuckets is typed Any?, so the compiler checks nothing about its shape. The
     * event receives whatever object the caller passes.
     */
    fun appOpenedUrl(enabledExperimentBuckets: Any?, host: String?, platform: String?, referrerTitle: String?, url: String?) = track(AppOpenedUrl(enabledExperimentBuckets = enabledExperimentBuckets, host = host, platform = platform, referrerTitle = referrerTitle, url = url))

    fun appOpenedWebpage(enabledExperimentBuckets: Any?, error: Double?, platform: String?, type: AppOpenedWebpage.Type?, url: String?) = track(AppOpenedWebpage(enabledExperimentBuckets = enabledExperimentBuckets, error = error, platform = platform, type = type, url = url))

    fun applyKnownRouteSearchFilters() = track(ApplyKnownRouteSearchFilters())

    /**
     * mapPresetComposition is also Any?. The four map pack wrappers pass id, name and composition
     * unchanged into their own event types.
     */
    fun applyMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any?) = track(ApplyMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun buildMapPack() = track(BuildMapPack())

    /**
     * The cancel, delete, draw and insert point wrappers share one parameter shape. isNewRoute and
     * routingMode are required, and carrier, cellular, drawingMode, eventSource,
     * inTrackRecordingMode and online are optional. Each enum type belongs to its own event class,
     * so a CancelAreaEdit.RoutingMode cannot be passed to CancelRouteEdit.
     */
    fun cancelAreaEdit(isNewRoute: Boolean, routingMode: CancelAreaEdit.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: CancelAreaEdit.DrawingMode?, eventSource: CancelAreaEdit.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(CancelAreaEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun cancelRouteEdit(isNewRoute: Boolean, routingMode: CancelRouteEdit.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: CancelRouteEdit.DrawingMode?, eventSource: CancelRouteEdit.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(CancelRouteEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun cancelTrackCrop() = track(CancelTrackCrop())

    fun changeWaypointMarkerAttribute(markerColor: String, markerType: String, markerDecoration: String?) = track(ChangeWaypointMarkerAttribute(markerColor = markerColor, markerType = markerType, markerDecoration = markerDecoration))

    fun checkoutPageClickedPay(plan: String, price: String) = track(CheckoutPageClickedPay(plan = plan, price = price))

    fun classifyNewUserExperience(carrier: String?, cellular: Boolean?, eventSource: ClassifyNewUserExperience.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?, tutorial: ClassifyNewUserExperience.Tutorial?) = track(ClassifyNewUserExperience(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))

    /**
     * trialTimeLeft is the only Int count among these wrappers. It may be null while
     * trialIdentifier is set, and the reverse is also possible.
     */
    fun clickGetPremium(context: ClickGetPremium.Context, trialIdentifier: ClickGetPremium.TrialIdentifier?, trialTimeLeft: Int?) = track(ClickGetPremium(context = context, trialIdentifier = trialIdentifier, trialTimeLeft = trialTimeLeft))

    fun clickOnboardingCarousel(action: ClickOnboardingCarousel.Action, cardViewed: ClickOnboardingCarousel.CardViewed, isTrial: Boolean?) = track(ClickOnboardingCarousel(action = action, cardViewed = cardViewed, isTrial = isTrial))

    fun clickOutsideUpsellModal(action: ClickOutsideUpsellModal.Action, modalViewed: ClickOutsideUpsellModal.ModalViewed) = track(ClickOutsideUpsellModal(action = action, modalViewed = modalViewed))

    fun clickPaywallCarousel(action: ClickPaywallCarousel.Action, cardViewed: ClickPaywallCarousel.CardViewed, paywallTrigger: ClickPaywallCarousel.PaywallTrigger, isTrial: Boolean?) = track(ClickPaywallCarousel(action = action, cardViewed = cardViewed, paywallTrigger = paywallTrigger, isTrial = isTrial))

    fun clickWeatherExternalLink(url: String, weatherProvider: String) = track(ClickWeatherExternalLink(url = url, weatherProvider = weatherProvider))

    fun closeDisambiguationDrawer(carrier: String?, cellular: Boolean?, eventSource: CloseDisambiguationDrawer.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(CloseDisambiguationDrawer(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun closeStatBar(category: String?) = track(CloseStatBar(category = category))

    /**
     * addedExtras is a required array. An empty array is still a value, unlike the nullable fields
     * elsewhere.
     */
    fun confirmMapDownloadOptions(addedExtras: Array<String>, changedResolution: Boolean, changedSources: Boolean, objectType: ConfirmMapDownloadOptions.ObjectType) = track(ConfirmMapDownloadOptions(addedExtras = addedExtras, changedResolution = changedResolution, changedSources = changedSources, objectType = objectType))

    fun convertViaOnboarding(subscriptionPlan: String) = track(ConvertViaOnboarding(subscriptionPlan = subscriptionPlan))

    fun convertViaPaywall(paywallTrigger: ConvertViaPaywall.PaywallTrigger, subscriptionPlan: String) = track(ConvertViaPaywall(paywallTrigger = paywallTrigger, subscriptionPlan = subscriptionPlan))

    /**
     * context, path and reauthTrigger are optional, but authentication must always be given.
     */
    fun createAccount(authentication: CreateAccount.Authentication, context: CreateAccount.Context?, path: String?, reauthTrigger: CreateAccount.ReauthTrigger?) = track(CreateAccount(authentication = authentication, context = context, path = path, reauthTrigger = reauthTrigger))

    fun createArea(carrier: String?, category: String?, cellular: Boolean?, eventSource: CreateArea.EventSource?, inTrackRecordingMode: Boolean?, location: CreateArea.Location?, online: Boolean?) = track(CreateArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))

    fun createFolder(location: String?) = track(CreateFolder(location = location))

    fun createRoute(carrier: String?, category: String?, cellular: Boolean?, eventSource: CreateRoute.EventSource?, inTrackRecordingMode: Boolean?, location: CreateRoute.Location?, online: Boolean?) = track(CreateRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))

    fun deleteAccount() = track(DeleteAccount())

    fun deleteAreaPoint(isNewRoute: Boolean, routingMode: DeleteAreaPoint.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: DeleteAreaPoint.DrawingMode?, eventSource: DeleteAreaPoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(DeleteAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun deleteMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any?) = track(DeleteMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun deleteObject(type: DeleteObject.Type, location: String?) = track(DeleteObject(type = type, location = location))

    fun deleteRoutePoint(isNewRoute: Boolean, routingMode: DeleteRoutePoint.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: DeleteRoutePoint.DrawingMode?, eventSource: DeleteRoutePoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(DeleteRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * layerCount, maxZoom and minZoom are Doubles, so a count of 3 is sent as 3.0. All nine fields
     * except baseMap are required.
     */
    fun downloadMap(isBaseMap: Boolean, isLayer: Boolean, layerCount: Double, maxZoom: Double, minZoom: Double, name: String, shortName: String, sourceName: String, tileCacheKey: String, baseMap: String?) = track(DownloadMap(isBaseMap = isBaseMap, isLayer = isLayer, layerCount = layerCount, maxZoom = maxZoom, minZoom = minZoom, name = name, shortName = shortName, sourceName = sourceName, tileCacheKey = tileCacheKey, baseMap = baseMap))

    fun drawAreaSegment(isNewRoute: Boolean, routingMode: DrawAreaSegment.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: DrawAreaSegment.DrawingMode?, eventSource: DrawAreaSegment.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(DrawAreaSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun drawRouteSegment(isNewRoute: Boolean, routingMode: DrawRouteSegment.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: DrawRouteSegment.DrawingMode?, eventSource: DrawRouteSegment.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(DrawRouteSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun duplicateMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any?) = track(DuplicateMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun editArea(carrier: String?, category: String?, cellular: Boolean?, eventSource: EditArea.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(EditArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun editMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any?) = track(EditMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun editOrAddDownloadOptions(objectType: EditOrAddDownloadOptions.ObjectType) = track(EditOrAddDownloadOptions(objectType = objectType))

    fun editProfile() = track(EditProfile())

    fun editRoute(carrier: String?, category: String?, cellular: Boolean?, eventSource: EditRoute.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(EditRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun editWaypointIcon() = track(EditWaypointIcon())

    fun encounterOnboardingUpsell() = track(EncounterOnboardingUpsell())

    fun encounterPaywall(paywallTrigger: EncounterPaywall.PaywallTrigger, layerName: String?, paywallSource: String?) = track(EncounterPaywall(paywallTrigger = paywallTrigger, layerName = layerName, paywallSource = paywallSource))

    fun endDownloadMapFlow(objectType: EndDownloadMapFlow.ObjectType) = track(EndDownloadMapFlow(objectType = objectType))

    /**
     * result is a required EndSync.Result, while endSyncStep takes a free-form stepName string.
     */
    fun endSync(result: EndSync.Result) = track(EndSync(result = result))

    fun endSyncStep(stepName: String) = track(EndSyncStep(stepName = stepName))

    /**
     * Both the experiment name and the variant are enums of EnrollInExperiment, so only the values
     * declared there can be recorded.
     */
    fun enrollInExperiment(experimentName: EnrollInExperiment.ExperimentName, experimentVariant: EnrollInExperiment.ExperimentVariant) = track(EnrollInExperiment(experimentName = experimentName, experimentVariant = experimentVariant))

    fun exportObject(format: ExportObject.Format, objectType: String, category: String?) = track(ExportObject(format = format, objectType = objectType, category = category))

    /**
     * latitude and longitude are optional even when isWeatherAvailable is true. Nothing here ties
     * them to the other two fields.
     */
    fun fetchWeather(isWeatherAvailable: Boolean, weatherRequestType: FetchWeather.WeatherRequestType, latitude: Double?, longitude: Double?) = track(FetchWeather(isWeatherAvailable = isWeatherAvailable, weatherRequestType = weatherRequestType, latitude = latitude, longitude = longitude))

    /**
     * This is the only member marked override here. It forwards straight to the shared
     * androidItly, so flushing through any Itly instance flushes the same client.
     */
    override fun flush() = androidItly.flush()

    /**
     * The query string is passed to the event unchanged.
     */
    fun googleAssistantSearch(query: String) = track(GoogleAssistantSearch(query = query))

    /**
     * groupId is required and passed separately. Only the four nullable traits go into Group.
     */
    fun group(groupId: String, createdAt: String?, name: String?, plan: Group.Plan?, tier: Group.Tier?) = androidItly.group(groupId, Group(createdAt = createdAt, name = name, plan = plan, tier = tier))

    /**
     * userId stays outside Identify and goes to androidItly as its own argument, and it may be
     * null. The remaining thirteen values become the Identify properties. Any of them may be null,
     * and the activities array is passed on as the same reference.
     */
    fun identify(userId: String?, activities: Array<String>?, createdAt: String?, darkModeApp: String?, darkModeMaps: String?, defaultActivityVisibility: String?, email: String?, gaiaId: String?, mapFontSizeMultiplier: Double?, mapTrackActiveWidth: Double?, mapTrackWidth: Double?, profilePrivacyPrivate: String?, rivtId: String?, versionNumber: Double?) = androidItly.identify(userId, Identify(activities = activities, createdAt = createdAt, darkModeApp = darkModeApp, darkModeMaps = darkModeMaps, defaultActivityVisibility = defaultActivityVisibility, email = email, gaiaId = gaiaId, mapFontSizeMultiplier = mapFontSizeMultiplier, mapTrackActiveWidth = mapTrackActiveWidth, mapTrackWidth = mapTrackWidth, profilePrivacyPrivate = profilePrivacyPrivate, rivtId = rivtId, versionNumber = versionNumber))

    /**
     * Every import field is nullable, so a call with all nulls still records an ImportData event.
     * The counts are Doubles, just as in downloadMap.
     */
    fun importData(areas: Double?, error: Boolean?, errorMessage: String?, extension: String?, filesImported: Double?, items: Double?, tracks: Double?, type: String?, waypoints: Double?) = track(ImportData(areas = areas, error = error, errorMessage = errorMessage, extension = extension, filesImported = filesImported, items = items, tracks = tracks, type = type, waypoints = waypoints))

    fun insertAreaMidpoint(isNewRoute: Boolean, routingMode: InsertAreaMidpoint.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: InsertAreaMidpoint.DrawingMode?, eventSource: InsertAreaMidpoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(InsertAreaMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun insertAreaPoint(isNewRoute: Boolean, routingMode: InsertAreaPoint.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: InsertAreaPoint.DrawingMode?, eventSource: InsertAreaPoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(InsertAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * This wrapper takes a category between carrier and cellular, unlike insertRoutePoint and the
     * area point wrappers. Positional callers must not assume the shared parameter order.
     */
    fun insertRouteMidpoint(isNewRoute: Boolean, routingMode: InsertRouteMidpoint.RoutingMode, carrier: String?, category: String?, cellular: Boolean?, drawingMode: InsertRouteMidpoint.DrawingMode?, eventSource: InsertRouteMidpoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(InsertRouteMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, category = category, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun insertRoutePoint(isNewRoute: Boolean, routingMode: InsertRoutePoint.RoutingMode, carrier: String?, cellular: Boolean?, drawingMode: InsertRoutePoint.DrawingMode?, eventSource: InsertRoutePoint.EventSource?, inTrackRecordingMode: Boolean?, online: Boolean?) = track(InsertRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

}
