package app.elementpage2

import com.dalsatix.subscription.SubscriptionController
import app.feature.list.ElementRowAdapter
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.maps.MapSourceController
import app.data.LocationsDao
import app.data.TrackRecordingController
import diagnostics.NetworkOperatorProvider
import app.elements.PublicObjectActions
import com.dalsatix.elements.ElementType
import com.dalsatix.elevations.MissingElevationLookupController
import app.compass.CustomGpsProvider
import app.photo.PhotoController
import element.repository.ElementRepository
import app.maneuver.RoutingController
import app.element.RowDefinitionRegistry
import app.element.RowInfo
import services.AreaEditor
import services.NetworkMonitor
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import com.dalsatix.weather.WeatherController

/**
 * Page view model whose rows are sized from the primary height table, keyed by the element type
 * held in sourceInfoLiveData.
 */
class ElementListPrimary(
    analyticsController: AnalyticsController, app: MapApplication, areaEditor: AreaEditor,
    publicObjectActions: PublicObjectActions, locationsDao: LocationsDao, mapSourceManager: MapSourceController,
    elevationLookupController: MissingElevationLookupController, networkMonitor: NetworkMonitor, subscriptionManager: SubscriptionController,
    customGpsProvider: CustomGpsProvider, photoController: PhotoController,
    rowDefinitionRegistry: RowDefinitionRegistry,
    trackDirectionDownloader: TrackDirectionDownloader,
    routingController: RoutingController,
    elementRepository: ElementRepository,
    gaiaWeatherApiClient: WeatherController,
    networkOperatorProvider: NetworkOperatorProvider,
    rowAdapter: ElementRowAdapter,
    trackRecordingController: TrackRecordingController,
    settingsController: SettingsStore,
    settingsKeys: PreferenceKeys,
    ioScope: CoroutineDispatcher,
    mainScope: CoroutineDispatcher,
) : ElementPageViewModel(analyticsController,app,areaEditor,publicObjectActions,locationsDao,mapSourceManager,elevationLookupController,networkMonitor,subscriptionManager,customGpsProvider,photoController,rowDefinitionRegistry,trackDirectionDownloader,routingController,elementRepository,gaiaWeatherApiClient,networkOperatorProvider,rowAdapter,trackRecordingController,settingsController, settingsKeys,ioScope,mainScope) {
    override val rowDefinitions: List<*>
        get() {
            // The value is null until source info is set. A null key works only if primaryHeights
            // maps null.
            val elementType = sourceInfoLiveData.value as ElementType?
            val maxHeight = rowDefinitionRegistry.primaryHeights[elementType]
                ?: throw IllegalArgumentException("Missing mapping for elementType $elementType")
            // This is a getter with no caching, so rows are expanded again on each read.
            return rowDefinitionRegistry.expandRows(this, RowInfo(maxHeight, 6))
        }
}
