/*
 * Supplies the rows for the element page. Hilt builds this view model and it hands every injected
 * dependency, unchanged, to ElementViewModel. It keeps no state of its own and overrides only
 * buildRowMappings. The row list comes from the factory's element page mappings, built with this
 * instance as their argument. ElementStatsViewModel is built the same way and differs only in
 * which factory method it calls.
 */
package com.dalsatix.elementpages.viewmodels

import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.camera.CameraController
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter
import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory
import com.dalsatix.elementrepositories.PublicObjectRepository
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.routing.RoutingController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.RemoteConfigValues
import com.dalsatix.weather.WeatherController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class ElementPageViewModel
    /**
     * Arguments reach the superclass by position, so their order must match ElementViewModel's
     * constructor. ioDispatcher and mainDispatcher share the type CoroutineDispatcher, so swapping
     * them would still compile but run work on the wrong dispatcher. Their qualifiers are what let
     * Hilt tell the two bindings apart.
     */
    @Inject
    constructor(
        analyticsController: AnalyticsController,
        app: MapApplication,
        conversionUtils: ConversionUtils,
        elementModelLoader: ElementModelLoader,
        locationsProviderUtils: LocationsProviderUtils,
        mapSourceController: MapSourceController,
        missingElevationLookupController: MissingElevationLookupController,
        remoteConfigValues: RemoteConfigValues,
        subscriptionController: SubscriptionController,
        gpsProvider: CustomGpsProvider,
        cameraController: CameraController,
        factory: ElementRowDefinitionFactory,
        trackDirectionDownloader: TrackDirectionDownloader,
        routingController: RoutingController,
        publicObjectRepository: PublicObjectRepository,
        weatherController: WeatherController,
        globalMobilePropertyGroup: GlobalMobilePropertyGroup,
        elementRowDefinitionsAdapter: ElementRowDefinitionsAdapter,
        trackRecordingController: TrackRecordingController,
        settingsController: SettingsController,
        settingsKeys: SettingsKeys,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
    ) : ElementViewModel(
            analyticsController,
            app,
            conversionUtils,
            elementModelLoader,
            locationsProviderUtils,
            mapSourceController,
            missingElevationLookupController,
            remoteConfigValues,
            subscriptionController,
            gpsProvider,
            cameraController,
            factory,
            trackDirectionDownloader,
            routingController,
            publicObjectRepository,
            weatherController,
            globalMobilePropertyGroup,
            elementRowDefinitionsAdapter,
            trackRecordingController,
            settingsController,
            settingsKeys,
            ioDispatcher,
            mainDispatcher,
        ) {
        // A plain constructor parameter is not visible inside a member function, so `factory` here
        // is the one reachable through ElementViewModel. Passing `this` gives the factory the view
        // model the page rows are built for.
        override fun buildRowMappings(): List<ElementRowMapping> = factory.buildElementPageMappings(this)
    }
