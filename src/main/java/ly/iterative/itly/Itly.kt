/*
 * Records analytics events through one process-wide object. Each named wrapper builds an event
 * object from its arguments and hands it to track, which forwards it to androidItly. The
 * exceptions are alias, group and identify, which call androidItly directly with a user or group
 * id plus a properties object. flush, reset and shutdown pass straight through to the same
 * androidItly, so they act on the shared state that every wrapper feeds. No wrapper checks, copies
 * or transforms its arguments, so values and nulls reach the event constructors exactly as given.
 * Kotlin callers can omit any parameter that has a null default, but Java callers see the full
 * parameter list because no overloads are generated.
 */
package ly.iterative.itly

import ly.iterative.itly.android.IItly

/**
 * Kotlin object, so every caller shares one androidItly instance.
 *
 * The suppressions cover wrappers that no caller uses and members that could be private, so an
 * unreferenced method here is not a sign it can be dropped.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object Itly : IItly {
    /**
     * Android-side tracking instance that calls are delegated to. Every caller shares this one
     * androidItly, so state kept by it is global to the process rather than per wrapper.
     * JvmField exposes androidItly to Java as a plain static field on Itly, with no getter.
     */
    @JvmField
    val androidItly = ly.iterative.itly.android.Itly()

    /**
     * Block-bodied form of the same pattern the expression-bodied wrappers use. The event takes no
     * properties, so each call builds a fresh AddEmailAddress with nothing to fill in.
     */
    fun addEmailAddress() {
        track(AddEmailAddress())
    }

    /**
     * Only itemType is required. For example, addItemToFolder("track") builds
     * AddItemToFolder(itemType = "track", category = null, location = null, recent = null).
     * Because the arguments are named, the call stays correct if the constructor reorders its
     * parameters, as long as the names are kept.
     */
    fun addItemToFolder(itemType: String, category: String? = null, location: AddItemToFolder.Location? = null, recent: Boolean? = null) = track(AddItemToFolder(itemType = itemType, category = category, location = location, recent = recent))

    /**
     * Both arguments are non-null, so the compiler rejects a null category or layerName from
     * Kotlin. Category is AddMapSource's own nested type, so a Category belonging to another
     * event, such as RemoveMapSource, does not fit here.
     */
    fun addMapSource(category: AddMapSource.Category, layerName: String) = track(AddMapSource(category = category, layerName = layerName))

    /**
     * layerName is required, and method takes AddMapToMenu's own nested Method type. searchTerm is
     * passed through as given, so an empty string reaches the event as an empty string rather than
     * as null.
     */
    fun addMapToMenu(layerName: String, category: String? = null, method: AddMapToMenu.Method? = null, searchTerm: String? = null) = track(AddMapToMenu(layerName = layerName, category = category, method = method, searchTerm = searchTerm))

    fun addPassword() = track(AddPassword())

    fun agreeToDisclaimer() = track(AgreeToDisclaimer())

    /**
     * Bypasses track: the ids go straight to androidItly.alias, so anything added to track does
     * not run for it. previousId defaults to null, so alias("u1") passes ("u1", null).
     */
    fun alias(userId: String, previousId: String? = null) = androidItly.alias(userId, previousId)

    /**
     * Parameterless wrappers like this one build a new event on every call. Calling one twice
     * yields two separate events, and nothing in this object removes duplicates or limits the
     * rate.
     */
    fun androidAutoBackgroundApp() = track(AndroidAutoBackgroundApp())

    fun androidAutoFinishApp() = track(AndroidAutoFinishApp())

    fun androidAutoLocate() = track(AndroidAutoLocate())

    fun androidAutoResumeApp() = track(AndroidAutoResumeApp())

    fun androidAutoStartApp() = track(AndroidAutoStartApp())

    fun androidAutoZoom() = track(AndroidAutoZoom())

    /**
     * enabledExperimentBuckets is typed Any?, so any object, including a collection, passes
     * through here unchecked. Every parameter defaults to null, so appOpenedUrl() with no
     * arguments is a valid call that builds an event with all five properties null.
     */
    fun appOpenedUrl(enabledExperimentBuckets: Any? = null, host: String? = null, platform: String? = null, referrerTitle: String? = null, url: String? = null) = track(AppOpenedUrl(enabledExperimentBuckets = enabledExperimentBuckets, host = host, platform = platform, referrerTitle = referrerTitle, url = url))

    /**
     * error is a Double? here rather than a flag or a message, and type takes AppOpenedWebpage's
     * own nested Type. With no arguments, all five properties are null.
     */
    fun appOpenedWebpage(enabledExperimentBuckets: Any? = null, error: Double? = null, platform: String? = null, type: AppOpenedWebpage.Type? = null, url: String? = null) = track(AppOpenedWebpage(enabledExperimentBuckets = enabledExperimentBuckets, error = error, platform = platform, type = type, url = url))

    fun applyKnownRouteSearchFilters() = track(ApplyKnownRouteSearchFilters())

    /**
     * The two preset strings are required, and mapPresetComposition is Any? with a null default.
     * deleteMapPack, duplicateMapPack, editMapPack and saveMapPack repeat this three-parameter
     * shape, each building its own event class.
     */
    fun applyMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) = track(ApplyMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun buildMapPack() = track(BuildMapPack())

    /**
     * The draw, insert, delete, cancel and save wrappers for areas and routes share this parameter
     * set: isNewRoute and routingMode are required, and the connection and source fields default
     * to null. For example, cancelAreaEdit(true, mode) builds CancelAreaEdit(isNewRoute = true,
     * routingMode = mode) with the other six properties null.
     */
    fun cancelAreaEdit(isNewRoute: Boolean, routingMode: CancelAreaEdit.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: CancelAreaEdit.DrawingMode? = null, eventSource: CancelAreaEdit.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(CancelAreaEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * Mirrors cancelAreaEdit but takes CancelRouteEdit's nested RoutingMode, DrawingMode and
     * EventSource types. A value of one event's nested type does not compile as an argument to the
     * other.
     */
    fun cancelRouteEdit(isNewRoute: Boolean, routingMode: CancelRouteEdit.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: CancelRouteEdit.DrawingMode? = null, eventSource: CancelRouteEdit.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(CancelRouteEdit(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun cancelTrackCrop() = track(CancelTrackCrop())

    /**
     * markerColor and markerType are free-form strings passed as given. Only markerDecoration may
     * be omitted.
     */
    fun changeWaypointMarkerAttribute(markerColor: String, markerType: String, markerDecoration: String? = null) = track(ChangeWaypointMarkerAttribute(markerColor = markerColor, markerType = markerType, markerDecoration = markerDecoration))

    /**
     * plan and price are both strings, so any price formatting happens before the call.
     * checkoutPageClickedPay("annual", "29.99") puts those two strings into the event unchanged.
     */
    fun checkoutPageClickedPay(plan: String, price: String) = track(CheckoutPageClickedPay(plan = plan, price = price))

    /**
     * All six parameters default to null, and tutorial takes ClassifyNewUserExperience's nested
     * Tutorial type.
     */
    fun classifyNewUserExperience(carrier: String? = null, cellular: Boolean? = null, eventSource: ClassifyNewUserExperience.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ClassifyNewUserExperience.Tutorial? = null) = track(ClassifyNewUserExperience(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online, tutorial = tutorial))

    /**
     * context is required. trialTimeLeft is an Int? passed without range checks, so zero or
     * negative values reach the event as given.
     */
    fun clickGetPremium(context: ClickGetPremium.Context, trialIdentifier: ClickGetPremium.TrialIdentifier? = null, trialTimeLeft: Int? = null) = track(ClickGetPremium(context = context, trialIdentifier = trialIdentifier, trialTimeLeft = trialTimeLeft))

    /**
     * action and cardViewed are required nested values. isTrial stays null unless given, and null
     * is distinct from false.
     */
    fun clickOnboardingCarousel(action: ClickOnboardingCarousel.Action, cardViewed: ClickOnboardingCarousel.CardViewed, isTrial: Boolean? = null) = track(ClickOnboardingCarousel(action = action, cardViewed = cardViewed, isTrial = isTrial))

    fun clickOutsideUpsellModal(action: ClickOutsideUpsellModal.Action, modalViewed: ClickOutsideUpsellModal.ModalViewed) = track(ClickOutsideUpsellModal(action = action, modalViewed = modalViewed))

    /**
     * Three required nested values come first; only isTrial can be omitted.
     */
    fun clickPaywallCarousel(action: ClickPaywallCarousel.Action, cardViewed: ClickPaywallCarousel.CardViewed, paywallTrigger: ClickPaywallCarousel.PaywallTrigger, isTrial: Boolean? = null) = track(ClickPaywallCarousel(action = action, cardViewed = cardViewed, paywallTrigger = paywallTrigger, isTrial = isTrial))

    fun clickWeatherExternalLink(url: String, weatherProvider: String) = track(ClickWeatherExternalLink(url = url, weatherProvider = weatherProvider))

    fun closeDisambiguationDrawer(carrier: String? = null, cellular: Boolean? = null, eventSource: CloseDisambiguationDrawer.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(CloseDisambiguationDrawer(carrier = carrier, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * category defaults to null, so closeStatBar() and closeStatBar(null) build the same event.
     */
    fun closeStatBar(category: String? = null) = track(CloseStatBar(category = category))

    /**
     * addedExtras is a non-null array. An empty arrayOf() is accepted and reaches the event as an
     * empty array, and the two Boolean flags have no defaults.
     */
    fun confirmMapDownloadOptions(addedExtras: Array<String>, changedResolution: Boolean, changedSources: Boolean, objectType: ConfirmMapDownloadOptions.ObjectType) = track(ConfirmMapDownloadOptions(addedExtras = addedExtras, changedResolution = changedResolution, changedSources = changedSources, objectType = objectType))

    fun convertViaOnboarding(subscriptionPlan: String) = track(ConvertViaOnboarding(subscriptionPlan = subscriptionPlan))

    /**
     * paywallTrigger is ConvertViaPaywall's own nested type, separate from the PaywallTrigger
     * types of EncounterPaywall and ClickPaywallCarousel, even where the names match.
     */
    fun convertViaPaywall(paywallTrigger: ConvertViaPaywall.PaywallTrigger, subscriptionPlan: String) = track(ConvertViaPaywall(paywallTrigger = paywallTrigger, subscriptionPlan = subscriptionPlan))

    /**
     * authentication is required; context, path and reauthTrigger default to null. logIn below
     * takes the same parameter names but passes them to its event by position.
     */
    fun createAccount(authentication: CreateAccount.Authentication, context: CreateAccount.Context? = null, path: String? = null, reauthTrigger: CreateAccount.ReauthTrigger? = null) = track(CreateAccount(authentication = authentication, context = context, path = path, reauthTrigger = reauthTrigger))

    /**
     * createArea and createRoute take identical parameter lists but use their own nested types for
     * eventSource and location.
     */
    fun createArea(carrier: String? = null, category: String? = null, cellular: Boolean? = null, eventSource: CreateArea.EventSource? = null, inTrackRecordingMode: Boolean? = null, location: CreateArea.Location? = null, online: Boolean? = null) = track(CreateArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))

    /**
     * location is a plain String? here, unlike the nested Location types used by createArea and
     * createRoute.
     */
    fun createFolder(location: String? = null) = track(CreateFolder(location = location))

    fun createRoute(carrier: String? = null, category: String? = null, cellular: Boolean? = null, eventSource: CreateRoute.EventSource? = null, inTrackRecordingMode: Boolean? = null, location: CreateRoute.Location? = null, online: Boolean? = null) = track(CreateRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, location = location, online = online))

    fun deleteAccount() = track(DeleteAccount())

    fun deleteAreaPoint(isNewRoute: Boolean, routingMode: DeleteAreaPoint.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: DeleteAreaPoint.DrawingMode? = null, eventSource: DeleteAreaPoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(DeleteAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun deleteMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) = track(DeleteMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    /**
     * type is a required nested value, and location is an optional String?.
     */
    fun deleteObject(type: DeleteObject.Type, location: String? = null) = track(DeleteObject(type = type, location = location))

    fun deleteRoutePoint(isNewRoute: Boolean, routingMode: DeleteRoutePoint.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: DeleteRoutePoint.DrawingMode? = null, eventSource: DeleteRoutePoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(DeleteRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * Nine values are required and only baseMap defaults to null. layerCount, maxZoom and minZoom
     * are Double, so a whole-number count such as 3 must be written as 3.0 from Kotlin, which does
     * not widen Int to Double implicitly.
     */
    fun downloadMap(isBaseMap: Boolean, isLayer: Boolean, layerCount: Double, maxZoom: Double, minZoom: Double, name: String, shortName: String, sourceName: String, tileCacheKey: String, baseMap: String? = null) = track(DownloadMap(isBaseMap = isBaseMap, isLayer = isLayer, layerCount = layerCount, maxZoom = maxZoom, minZoom = minZoom, name = name, shortName = shortName, sourceName = sourceName, tileCacheKey = tileCacheKey, baseMap = baseMap))

    fun drawAreaSegment(isNewRoute: Boolean, routingMode: DrawAreaSegment.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: DrawAreaSegment.DrawingMode? = null, eventSource: DrawAreaSegment.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(DrawAreaSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun drawRouteSegment(isNewRoute: Boolean, routingMode: DrawRouteSegment.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: DrawRouteSegment.DrawingMode? = null, eventSource: DrawRouteSegment.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(DrawRouteSegment(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun duplicateMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) = track(DuplicateMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    /**
     * Unlike createArea, there is no location parameter; all six remaining parameters default to
     * null.
     */
    fun editArea(carrier: String? = null, category: String? = null, cellular: Boolean? = null, eventSource: EditArea.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(EditArea(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun editMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) = track(EditMapPack(mapPresetId = mapPresetId, mapPresetName = mapPresetName, mapPresetComposition = mapPresetComposition))

    fun editOrAddDownloadOptions(objectType: EditOrAddDownloadOptions.ObjectType) = track(EditOrAddDownloadOptions(objectType = objectType))

    fun editProfile() = track(EditProfile())

    fun editRoute(carrier: String? = null, category: String? = null, cellular: Boolean? = null, eventSource: EditRoute.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(EditRoute(carrier = carrier, category = category, cellular = cellular, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun editWaypointIcon() = track(EditWaypointIcon())

    fun encounterOnboardingUpsell() = track(EncounterOnboardingUpsell())

    /**
     * paywallTrigger is required, and layerName and paywallSource are optional strings passed as
     * given.
     */
    fun encounterPaywall(paywallTrigger: EncounterPaywall.PaywallTrigger, layerName: String? = null, paywallSource: String? = null) = track(EncounterPaywall(paywallTrigger = paywallTrigger, layerName = layerName, paywallSource = paywallSource))

    fun endDownloadMapFlow(objectType: EndDownloadMapFlow.ObjectType) = track(EndDownloadMapFlow(objectType = objectType))

    fun endSync(result: EndSync.Result) = track(EndSync(result = result))

    /**
     * Takes the same single stepName as startSyncStep. Nothing here pairs the two calls or checks
     * that a start came before an end.
     */
    fun endSyncStep(stepName: String) = track(EndSyncStep(stepName = stepName))

    /**
     * Both values are nested types of EnrollInExperiment, so only their declared values can be
     * passed.
     */
    fun enrollInExperiment(experimentName: EnrollInExperiment.ExperimentName, experimentVariant: EnrollInExperiment.ExperimentVariant) = track(EnrollInExperiment(experimentName = experimentName, experimentVariant = experimentVariant))

    fun exportObject(format: ExportObject.Format, objectType: String, category: String? = null) = track(ExportObject(format = format, objectType = objectType, category = category))

    /**
     * latitude and longitude are independent optionals, so a call may supply one without the
     * other. Neither is range-checked here.
     */
    fun fetchWeather(isWeatherAvailable: Boolean, weatherRequestType: FetchWeather.WeatherRequestType, latitude: Double? = null, longitude: Double? = null) = track(FetchWeather(isWeatherAvailable = isWeatherAvailable, weatherRequestType = weatherRequestType, latitude = latitude, longitude = longitude))

    /**
     * Delegates to androidItly.flush. As an IItly override, it is reachable through an IItly
     * reference as well as through Itly directly.
     */
    override fun flush() = androidItly.flush()

    fun googleAssistantSearch(query: String) = track(GoogleAssistantSearch(query = query))

    /**
     * groupId goes to androidItly.group as its own argument, and the other four values are wrapped
     * in a Group. For example, group("g1", plan = p) passes ("g1", Group(createdAt = null, name =
     * null, plan = p, tier = null)). Like alias and identify, it skips track.
     */
    fun group(groupId: String, createdAt: String? = null, name: String? = null, plan: Group.Plan? = null, tier: Group.Tier? = null) = androidItly.group(groupId, Group(createdAt = createdAt, name = name, plan = plan, tier = tier))

    /**
     * userId is nullable and defaults to null, and it is kept out of the Identify object and
     * passed separately. For example, identify(email = "e") calls androidItly.identify(null,
     * Identify(email = "e")) with every other trait null.
     */
    fun identify(userId: String? = null, activities: Array<String>? = null, createdAt: String? = null, darkModeApp: String? = null, darkModeMaps: String? = null, defaultActivityVisibility: String? = null, email: String? = null, gaiaId: String? = null, mapFontSizeMultiplier: Double? = null, mapTrackActiveWidth: Double? = null, mapTrackWidth: Double? = null, profilePrivacyPrivate: String? = null, rivtId: String? = null, versionNumber: Double? = null) = androidItly.identify(userId, Identify(activities = activities, createdAt = createdAt, darkModeApp = darkModeApp, darkModeMaps = darkModeMaps, defaultActivityVisibility = defaultActivityVisibility, email = email, gaiaId = gaiaId, mapFontSizeMultiplier = mapFontSizeMultiplier, mapTrackActiveWidth = mapTrackActiveWidth, mapTrackWidth = mapTrackWidth, profilePrivacyPrivate = profilePrivacyPrivate, rivtId = rivtId, versionNumber = versionNumber))

    /**
     * The counts are Double?. For example, importData(error = true, errorMessage = m) leaves every
     * count null, which is distinct from 0.0.
     */
    fun importData(areas: Double? = null, error: Boolean? = null, errorMessage: String? = null, extension: String? = null, filesImported: Double? = null, items: Double? = null, tracks: Double? = null, type: String? = null, waypoints: Double? = null) = track(ImportData(areas = areas, error = error, errorMessage = errorMessage, extension = extension, filesImported = filesImported, items = items, tracks = tracks, type = type, waypoints = waypoints))

    fun insertAreaMidpoint(isNewRoute: Boolean, routingMode: InsertAreaMidpoint.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: InsertAreaMidpoint.DrawingMode? = null, eventSource: InsertAreaMidpoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(InsertAreaMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun insertAreaPoint(isNewRoute: Boolean, routingMode: InsertAreaPoint.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: InsertAreaPoint.DrawingMode? = null, eventSource: InsertAreaPoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(InsertAreaPoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * Of the four insert wrappers, only this one also takes category, so its argument list is not
     * interchangeable with insertAreaMidpoint or insertRoutePoint.
     */
    fun insertRouteMidpoint(isNewRoute: Boolean, routingMode: InsertRouteMidpoint.RoutingMode, carrier: String? = null, category: String? = null, cellular: Boolean? = null, drawingMode: InsertRouteMidpoint.DrawingMode? = null, eventSource: InsertRouteMidpoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(InsertRouteMidpoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, category = category, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    fun insertRoutePoint(isNewRoute: Boolean, routingMode: InsertRoutePoint.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: InsertRoutePoint.DrawingMode? = null, eventSource: InsertRoutePoint.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) = track(InsertRoutePoint(isNewRoute = isNewRoute, routingMode = routingMode, carrier = carrier, cellular = cellular, drawingMode = drawingMode, eventSource = eventSource, inTrackRecordingMode = inTrackRecordingMode, online = online))

    /**
     * "Log In"
     */
    fun logIn(authentication: LogIn.Authentication, context: LogIn.Context? = null, path: String? = null, reauthTrigger: LogIn.ReauthTrigger? = null) {

        // Arguments go by position, so this call depends on the LogIn constructor's parameter
        // order. Each position here has a distinct type, so a reordering there would fail to
        // compile rather than silently shift values.
        track(LogIn(authentication, context, path, reauthTrigger))
    }

    /**
     * "Log Out"
     */
    fun logOut() {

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
    fun makeMapLayerVisible(layerName: String, category: String? = null) {

        track(MakeMapLayerVisible(layerName, category))
    }

    /**
     * "Mark Waypoint"
     */
    fun markWaypoint(category: String? = null, location: MarkWaypoint.Location? = null, poiType: String? = null) {

        // category and poiType are both String? and are passed by position. If MarkWaypoint's
        // constructor listed them the other way round, the values would swap with no compile
        // error; the named style used earlier in this object avoids that.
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
    fun openDisambiguationDrawer(disambiguationCount: Double, disambiguationObjectTypes: Array<String>, carrier: String? = null, cellular: Boolean? = null, eventSource: OpenDisambiguationDrawer.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        // disambiguationCount is a required Double and disambiguationObjectTypes a required array;
        // the remaining five are optional context fields.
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
    fun openMapCatalog(category: String? = null) {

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
    fun openObjectDrawer(objectType: OpenObjectDrawer.ObjectType, carrier: String? = null, cellular: Boolean? = null, eventSource: OpenObjectDrawer.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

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
    fun openStatBar(category: String? = null) {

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
    fun openWeatherDetails(distanceToTap: Double, mapViewEventType: OpenWeatherDetails.MapViewEventType, carrier: String? = null, cellular: Boolean? = null, eventSource: OpenWeatherDetails.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        // distanceToTap and mapViewEventType are required; the five context fields default to
        // null.
        track(OpenWeatherDetails(distanceToTap, mapViewEventType, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Press 3D Button"
     */
    fun press3DButton(rotation: Double, sources: Array<Any>, zoom: Double, category: String? = null, mapPackId: String? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null) {

        // rotation and zoom are both Double and are passed by position, with tilt also a Double?
        // later on, so their order must match Press3DButton's constructor. sources is Array<Any>
        // and may mix element types.
        track(Press3DButton(rotation, sources, zoom, category, mapPackId, overlays, terrain, tilt))
    }

    /**
     * "Press Locate Button"
     */
    fun pressLocateButton(category: String? = null) {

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
    fun purchaseSubscription(category: String, currencyCode: String, price: Double, productId: String, revenue: Double, isTrial: Boolean? = null) {

        // category, currencyCode and productId are all String, and price and revenue are both
        // Double, all passed by position. Swapping same-typed values at a call site or in the
        // constructor compiles without complaint.
        track(PurchaseSubscription(category, currencyCode, price, productId, revenue, isTrial))
    }

    /**
     * "Remove Map From Menu"
     */
    fun removeMapFromMenu(layerName: String, category: String? = null) {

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

        // This wrapper adds nothing before or after the call; whatever reset clears is decided by
        // androidItly.
        androidItly.reset()
    }

    /**
     * "Save Area"
     */
    fun saveArea(isNewRoute: Boolean, routingMode: SaveArea.RoutingMode, carrier: String? = null, category: String? = null, cellular: Boolean? = null, drawingMode: SaveArea.DrawingMode? = null, eventSource: SaveArea.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        // Unlike saveRoute, this also takes category, placed between carrier and cellular in the
        // positional list.
        track(SaveArea(isNewRoute, routingMode, carrier, category, cellular, drawingMode, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Save Cropped Track"
     */
    fun saveCroppedTrack(actualCropPoint: Double? = null, driveOffDetected: Boolean? = null, suggestedCropPoint: Int? = null) {

        // actualCropPoint is Double? but suggestedCropPoint is Int?, so comparing the two needs a
        // conversion. All three default to null.
        track(SaveCroppedTrack(actualCropPoint, driveOffDetected, suggestedCropPoint))
    }

    /**
     * "Save Known Route"
     */
    fun saveKnownRoute(knownRouteId: Double, category: String? = null, knownRouteName: String? = null) {

        // knownRouteId is a required Double. knownRouteName and category are optional strings.
        track(SaveKnownRoute(knownRouteId, category, knownRouteName))
    }

    /**
     * "Save Map Pack"
     */
    fun saveMapPack(mapPresetId: String, mapPresetName: String, mapPresetComposition: Any? = null) {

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
    fun saveProfile(profileActivities: Array<String>? = null, profileBio: String? = null, profileDisplayName: String? = null, profileHasPhoto: Boolean? = null, profileLocation: String? = null) {

        // Every profile field is optional. profileHasPhoto left as null is distinct from false.
        track(SaveProfile(profileActivities, profileBio, profileDisplayName, profileHasPhoto, profileLocation))
    }

    /**
     * "Save Route"
     */
    fun saveRoute(isNewRoute: Boolean, routingMode: SaveRoute.RoutingMode, carrier: String? = null, cellular: Boolean? = null, drawingMode: SaveRoute.DrawingMode? = null, eventSource: SaveRoute.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        track(SaveRoute(isNewRoute, routingMode, carrier, cellular, drawingMode, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Save Track"
     */
    fun saveTrack(distance: Double) {

        // distance is required and passed without a range check.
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
    fun selectEditObject(type: SelectEditObject.Type, category: String? = null) {

        track(SelectEditObject(type, category))
    }

    /**
     * "Select Get Driving Directions"
     */
    fun selectGetDrivingDirections(objectType: SelectGetDrivingDirections.ObjectType, category: String? = null) {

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
    fun setDrawingMode(isNewRoute: Boolean, routingMode: SetDrawingMode.RoutingMode, drawingMode: SetDrawingMode.DrawingMode? = null) {

        // setDrawingMode and setRoutingMode share this shape but each requires its own nested
        // types, so a value typed for one does not compile in the other.
        track(SetDrawingMode(isNewRoute, routingMode, drawingMode))
    }

    /**
     * "Set Routing Mode"
     */
    fun setRoutingMode(isNewRoute: Boolean, routingMode: SetRoutingMode.RoutingMode, drawingMode: SetRoutingMode.DrawingMode? = null) {

        track(SetRoutingMode(isNewRoute, routingMode, drawingMode))
    }

    /**
     * "Set Saved Object Visibility"
     */
    fun setSavedObjectVisibility(isVisible: Boolean, category: String? = null) {

        track(SetSavedObjectVisibility(isVisible, category))
    }

    /**
     * "Set Track Activity"
     */
    fun setTrackActivity(activity: Array<String>, location: String? = null, trackState: String? = null) {

        // location and trackState are both String? and are passed by position, so their order must
        // match SetTrackActivity's constructor. activity is a required array.
        track(SetTrackActivity(activity, location, trackState))
    }

    /**
     * "Settings Toggle Globe Maps"
     */
    fun settingsToggleGlobeMaps(enabled: Boolean, carrier: String? = null, cellular: Boolean? = null, eventSource: SettingsToggleGlobeMaps.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        // enabled is required; the five context fields default to null, as in
        // settingsToggleTerrainMaps.
        track(SettingsToggleGlobeMaps(enabled, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Settings Toggle Terrain Maps"
     */
    fun settingsToggleTerrainMaps(enabled: Boolean, carrier: String? = null, cellular: Boolean? = null, eventSource: SettingsToggleTerrainMaps.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null) {

        track(SettingsToggleTerrainMaps(enabled, carrier, cellular, eventSource, inTrackRecordingMode, online))
    }

    /**
     * "Share Object"
     */
    fun shareObject(objectType: String, category: String? = null) {

        // objectType is a free-form String here, unlike the nested ObjectType used by saveObject
        // and openObjectDrawer.
        track(ShareObject(objectType, category))
    }

    /**
     * "Show In-App Notification"
     */
    fun showInAppNotification(notificationText: String, provider: String) {

        // Both parameters are required Strings passed by position, so notificationText and
        // provider swapped at a call site still compile.
        track(ShowInAppNotification(notificationText, provider))
    }

    /**
     * "Show Route Tutorial Change Mode Step"
     */
    fun showRouteTutorialChangeModeStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialChangeModeStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialChangeModeStep.Tutorial? = null) {

        // Each tutorial-step wrapper takes the same six optional parameters but builds its own
        // event class with its own nested EventSource and Tutorial types.
        track(ShowRouteTutorialChangeModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Create Route Step"
     */
    fun showRouteTutorialCreateRouteStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialCreateRouteStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialCreateRouteStep.Tutorial? = null) {

        track(ShowRouteTutorialCreateRouteStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Dismiss Dialog"
     */
    fun showRouteTutorialDismissDialog(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialDismissDialog.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialDismissDialog.Tutorial? = null) {

        track(ShowRouteTutorialDismissDialog(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Save Route Step"
     */
    fun showRouteTutorialSaveRouteStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialSaveRouteStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialSaveRouteStep.Tutorial? = null) {

        track(ShowRouteTutorialSaveRouteStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Map Start Step"
     */
    fun showRouteTutorialTapMapStartStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialTapMapStartStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialTapMapStartStep.Tutorial? = null) {

        track(ShowRouteTutorialTapMapStartStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Mode Step"
     */
    fun showRouteTutorialTapModeStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialTapModeStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialTapModeStep.Tutorial? = null) {

        track(ShowRouteTutorialTapModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Route End Step"
     */
    fun showRouteTutorialTapRouteEndStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialTapRouteEndStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialTapRouteEndStep.Tutorial? = null) {

        track(ShowRouteTutorialTapRouteEndStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Saved Tab Step"
     */
    fun showRouteTutorialTapSavedTabStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialTapSavedTabStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialTapSavedTabStep.Tutorial? = null) {

        track(ShowRouteTutorialTapSavedTabStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Route Tutorial Tap Snap Mode Step"
     */
    fun showRouteTutorialTapSnapModeStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowRouteTutorialTapSnapModeStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowRouteTutorialTapSnapModeStep.Tutorial? = null) {

        track(ShowRouteTutorialTapSnapModeStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Dismiss Dialog"
     */
    fun showTracksTutorialDismissDialog(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialDismissDialog.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialDismissDialog.Tutorial? = null) {

        track(ShowTracksTutorialDismissDialog(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Finish Step"
     */
    fun showTracksTutorialFinishStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialFinishStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialFinishStep.Tutorial? = null) {

        track(ShowTracksTutorialFinishStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Location Marker Step"
     */
    fun showTracksTutorialLocationMarkerStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialLocationMarkerStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialLocationMarkerStep.Tutorial? = null) {

        track(ShowTracksTutorialLocationMarkerStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Record Step"
     */
    fun showTracksTutorialRecordStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialRecordStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialRecordStep.Tutorial? = null) {

        track(ShowTracksTutorialRecordStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Select Activity Step"
     */
    fun showTracksTutorialSelectActivityStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialSelectActivityStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialSelectActivityStep.Tutorial? = null) {

        track(ShowTracksTutorialSelectActivityStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * "Show Tracks Tutorial Stat Bar Step"
     */
    fun showTracksTutorialStatBarStep(carrier: String? = null, cellular: Boolean? = null, eventSource: ShowTracksTutorialStatBarStep.EventSource? = null, inTrackRecordingMode: Boolean? = null, online: Boolean? = null, tutorial: ShowTracksTutorialStatBarStep.Tutorial? = null) {

        track(ShowTracksTutorialStatBarStep(carrier, cellular, eventSource, inTrackRecordingMode, online, tutorial))
    }

    /**
     * Shutdown Itly
     */
    override fun shutdown() {

        // Nothing in this object records that shutdown has run, so wrappers called afterwards
        // still reach androidItly.track.
        androidItly.shutdown()
    }

    /**
     * "Sign Up Local Newsletter"
     */
    fun signUpLorriRex(newsletterLatitude: Double, newsletterLongitude: Double, newsletters: Array<String>, newsletterSource: SignUpLorriRex.NewsletterSource) {

        // newsletterLatitude and newsletterLongitude are both Double and passed by position, so
        // their order must match the constructor. The newsletters array and newsletterSource are
        // also required.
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
    fun startDownloadMapFlow(objectType: StartDownloadMapFlow.ObjectType, fromView: StartDownloadMapFlow.FromView? = null) {

        // objectType is required, and fromView defaults to null.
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

        // Nothing here guards against calling this more than once; each call builds another
        // StartSession event.
        track(StartSession())
    }

    /**
     * "Start Sync"
     */
    fun startSync(location: StartSync.Location) {

        // location is a required nested value, while endSync takes a Result instead. No state
        // links the two calls.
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
    fun startTrial(trialIdentifier: StartTrial.TrialIdentifier? = null) {

        track(StartTrial(trialIdentifier))
    }

    /**
     * "Submit Contact Support Form"
     */
    fun submitContactSupportForm(eventSource: SubmitContactSupportForm.EventSource? = null) {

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
    fun tabCommunity(category: String? = null, platform: String? = null) {

        // Unlike the other tab wrappers, there is no enabledExperimentBuckets parameter here.
        track(TabCommunity(category, platform))
    }

    /**
     * "Tab Discover"
     */
    fun tabDiscover(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {

        // category and platform are both String? and enabledExperimentBuckets is Any?, all passed
        // by position. Because Any? accepts a String, a misplaced argument can compile.
        track(TabDiscover(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Map"
     */
    fun tabMap(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {

        track(TabMap(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Saved"
     */
    fun tabSaved(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {

        track(TabSaved(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Settings"
     */
    fun tabSettings(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {

        track(TabSettings(category, enabledExperimentBuckets, platform))
    }

    /**
     * "Tab Trip"
     */
    fun tabTrip(category: String? = null, enabledExperimentBuckets: Any? = null, platform: String? = null) {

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
    fun tapReauthCancel(reauthTrigger: TapReauthCancel.ReauthTrigger? = null) {

        // reauthTrigger defaults to null here, as it also does in tapReauthContactSupport and
        // tapReauthLogin.
        track(TapReauthCancel(reauthTrigger))
    }

    /**
     * "Tap Reauth Contact Support"
     */
    fun tapReauthContactSupport(reauthTrigger: TapReauthContactSupport.ReauthTrigger? = null) {

        track(TapReauthContactSupport(reauthTrigger))
    }

    /**
     * "Tap Reauth Login"
     */
    fun tapReauthLogin(reauthTrigger: TapReauthLogin.ReauthTrigger? = null) {

        track(TapReauthLogin(reauthTrigger))
    }

    /**
     * Unlike tapReauthCancel, reauthTrigger has no default here, so Kotlin callers must pass it,
     * even if only an explicit null.
     */
    fun tapReauthLogout(reauthTrigger: TapReauthLogout.ReauthTrigger?): Unit {
        // Holding the event in a local before tracking it has the same effect as the
        // single-expression wrappers above.
        val event = TapReauthLogout(reauthTrigger)
        track(event)
    }

    /**
     * As in tapReauthLogout, reauthTrigger has no default, so callers must supply it, even if only
     * as null.
     */
    fun tapReauthSnooze(reauthTrigger: TapReauthSnooze.ReauthTrigger?): Unit {
        val event = TapReauthSnooze(reauthTrigger)
        track(event)
    }

    /**
     * rotation, toPitch and zoom are all Double and passed by position, so their order must match
     * TiltMap's constructor. toPitch is required, separate from the optional tilt.
     */
    fun tiltMap(rotation: Double, sources: Array<Any>, toPitch: Double, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: TiltMap.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = TiltMap(rotation, sources, toPitch, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    /**
     * isOn and type are required; category defaults to null.
     */
    fun toggleMapOverlay(isOn: Boolean, type: ToggleMapOverlay.Type, category: String? = null): Unit {
        val event = ToggleMapOverlay(isOn, type, category)
        track(event)
    }

    fun toggleMapPacks(enabled: Boolean): Unit {
        val event = ToggleMapPacks(enabled)
        track(event)
    }

    /**
     * newState is required with no default; overlayName is a free-form string.
     */
    fun toggleOverlay(newState: Boolean, overlayName: String): Unit {
        val event = ToggleOverlay(newState, overlayName)
        track(event)
    }

    fun toggleSavedItem(newState: Boolean, savedItemType: String): Unit {
        val event = ToggleSavedItem(newState, savedItemType)
        track(event)
    }

    /**
     * Every event wrapper in this object funnels through here, but alias, group and identify do
     * not. The event goes to androidItly.track unchanged, with no filtering or null checks.
     */
    override fun track(event: Event) {
        androidItly.track(event)
    }

    /**
     * costingMode and routingType are both String, and the two measurements are both Double, all
     * passed by position. Swapping same-typed values compiles without complaint.
     */
    fun turnByTurnBeginRouting(costingMode: String, initialTimeEstimateSeconds: Double, routeLengthMeters: Double, routingType: String): Unit {
        val event = TurnByTurnBeginRouting(costingMode, initialTimeEstimateSeconds, routeLengthMeters, routingType)
        track(event)
    }

    fun turnByTurnCreateWaypoint(): Unit {
        val event = TurnByTurnCreateWaypoint()
        track(event)
    }

    /**
     * The three measurements are Strings here, unlike the Doubles in turnByTurnBeginRouting, so
     * callers format numbers before the call. All three share one type, so their order must match
     * the constructor.
     */
    fun turnByTurnEndRouting(remainingDistanceMeters: String, routingDistanceMeters: String, routingTimeSeconds: String): Unit {
        val event = TurnByTurnEndRouting(remainingDistanceMeters, routingDistanceMeters, routingTimeSeconds)
        track(event)
    }

    fun turnByTurnShowSteps(): Unit {
        val event = TurnByTurnShowSteps()
        track(event)
    }

    /**
     * category and edited are both String? passed by position, so a swap at a call site still
     * compiles.
     */
    fun updateObjectAttributes(type: UpdateObjectAttributes.Type, category: String? = null, edited: String? = null): Unit {
        val event = UpdateObjectAttributes(type, category, edited)
        track(event)
    }

    /**
     * isNewRoute is optional here, whereas the draw, insert and save wrappers require it.
     * drawingMode also defaults to null.
     */
    fun useRouteEditingTool(routeEditingTool: UseRouteEditingTool.RouteEditingTool, routingMode: UseRouteEditingTool.RoutingMode, trigger: UseRouteEditingTool.Trigger, drawingMode: UseRouteEditingTool.DrawingMode? = null, isNewRoute: Boolean? = null): Unit {
        val event = UseRouteEditingTool(routeEditingTool, routingMode, trigger, drawingMode, isNewRoute)
        track(event)
    }

    fun viewContactSupportForm(eventSource: ViewContactSupportForm.EventSource? = null): Unit {
        val event = ViewContactSupportForm(eventSource)
        track(event)
    }

    /**
     * Both values are required, and viewLayerSource is ViewLayer's own nested type.
     */
    fun viewLayer(layerName: String, viewLayerSource: ViewLayer.ViewLayerSource): Unit {
        val event = ViewLayer(layerName, viewLayerSource)
        track(event)
    }

    /**
     * reauthTrigger defaults to null, so viewReauth() is a valid call.
     */
    fun viewReauth(reauthTrigger: ViewReauth.ReauthTrigger? = null): Unit {
        val event = ViewReauth(reauthTrigger)
        track(event)
    }

    fun viewTrialMessage(trialIdentifier: ViewTrialMessage.TrialIdentifier? = null): Unit {
        val event = ViewTrialMessage(trialIdentifier)
        track(event)
    }

    /**
     * sessionDurationMs is an Int, so its largest value, 2147483647 ms, is about 24.8 days.
     * rotation and zoom are both Double and passed by position, and sources may mix element types.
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
     * objectId and objectType come before the shared map-state values. sessionDurationMs,
     * scaleDurationMs and scrubDurationMs are all Int, so their positions must match the
     * constructor.
     */
    fun viewedElevationChartBehavior(objectId: String, objectType: ViewedElevationChartBehavior.ObjectType, rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedElevationChartBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, scaleDurationMs: Int? = null, scrubDurationMs: Int? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedElevationChartBehavior(objectId, objectType, rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, scaleDurationMs, scrubDurationMs, terrain, tilt)
        track(event)
    }

    /**
     * Like viewedElevationChartBehavior, this takes scaleDurationMs and scrubDurationMs. The
     * area-planning, download-map, track-cropping and waypoint-marking wrappers do not.
     */
    fun viewedRoutePlanningBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedRoutePlanningBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, scaleDurationMs: Int? = null, scrubDurationMs: Int? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedRoutePlanningBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, scaleDurationMs, scrubDurationMs, terrain, tilt)
        track(event)
    }

    /**
     * Same parameter list as viewedAreaPlanningBehavior, but it builds ViewedTrackCroppingBehavior
     * with that class's own EventSource type.
     */
    fun viewedTrackCroppingBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedTrackCroppingBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedTrackCroppingBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }

    /**
     * Same parameter list as viewedAreaPlanningBehavior. Each argument goes by position into
     * ViewedWaypointMarkingBehavior before track forwards the event.
     */
    fun viewedWaypointMarkingBehavior(rotation: Double, sessionDurationMs: Int, sources: Array<Any>, zoom: Double, carrier: String? = null, cellular: Boolean? = null, eventSource: ViewedWaypointMarkingBehavior.EventSource? = null, inTrackRecordingMode: Boolean? = null, mapPackId: String? = null, online: Boolean? = null, overlays: Array<String>? = null, terrain: Boolean? = null, tilt: Double? = null): Unit {
        val event = ViewedWaypointMarkingBehavior(rotation, sessionDurationMs, sources, zoom, carrier, cellular, eventSource, inTrackRecordingMode, mapPackId, online, overlays, terrain, tilt)
        track(event)
    }
}
