/*
 * Supplies the rows for the element stats screen. The constructor matches ElementPageViewModel's
 * parameter for parameter and passes every dependency to ElementViewModel without change. The only
 * behaviour it adds is the source of its rows, built by the factory's stats mappings with this
 * instance passed in. Any change to the shared superclass constructor has to be made in both
 * subclasses.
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

/**
 * Element view model whose rows come from the element stats mappings.
 */
@HiltViewModel
class ElementStatsViewModel
    /**
     * Hilt calls this constructor, so each parameter must be bound in the graph. The two
     * dispatchers are the same type and are told apart only by their qualifiers.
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
        // `factory` resolves through ElementViewModel, since the constructor parameter is not in
        // scope inside a member function. The stats mappings are chosen here in place of the
        // element page mappings, and this instance is the argument they are built with.
        override fun buildRowMappings(): List<ElementRowMapping> = factory.buildElementStatsMappings(this)
    }
