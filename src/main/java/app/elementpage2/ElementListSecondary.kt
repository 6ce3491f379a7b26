/*
 * Supplies the secondary element list's row definitions. It takes the same path as the primary
 * list but keys into the registry's secondary height table. Each read of rowDefinitions takes the
 * current element type from the source info, finds its height, and asks the registry to expand
 * rows for this view model. The result is recomputed on every access. All constructor arguments go
 * straight to ElementPageViewModel.
 */
package app.elementpage2

import app.subscription.SubscriptionManager
import app.feature.list.ElementRowAdapter
import platform.AnalyticsController
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.maps.MapSourceManager
import app.data.LocationsDao
import app.data.TrackRecordingController
import diagnostics.NetworkOperatorProvider
import app.elements.PublicObjectActions
import elementtype.ElementType
import elevation.ElevationLookupController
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
import vq.y_2
import app.location2.WeatherApiClient

class ElementListSecondary(
    analyticsController: AnalyticsController, app: MapApplication, areaEditor: AreaEditor,
    publicObjectActions: PublicObjectActions, locationsDao: LocationsDao, mapSourceManager: MapSourceManager,
    elevationLookupController: ElevationLookupController, networkMonitor: NetworkMonitor, subscriptionManager: SubscriptionManager,
    customGpsProvider: CustomGpsProvider, photoController: PhotoController,
    rowDefinitionRegistry: RowDefinitionRegistry,
    trackDirectionDownloader: TrackDirectionDownloader,
    routingController: RoutingController,
    elementRepository: ElementRepository,
    gaiaWeatherApiClient: WeatherApiClient,
    networkOperatorProvider: NetworkOperatorProvider,
    rowAdapter: ElementRowAdapter,
    trackRecordingController: TrackRecordingController,
    settingsController: SettingsStore,
    settingsKeys: PreferenceKeys,
    ioScope: y_2,
    mainScope: y_2,
) : ElementPageViewModel(analyticsController,app,areaEditor,publicObjectActions,locationsDao,mapSourceManager,elevationLookupController,networkMonitor,subscriptionManager,customGpsProvider,photoController,rowDefinitionRegistry,trackDirectionDownloader,routingController,elementRepository,gaiaWeatherApiClient,networkOperatorProvider,rowAdapter,trackRecordingController,settingsController,settingsKeys,ioScope,mainScope) {
    override val rowDefinitions: List<*>
        get() {
            // A null source info gives a null key, and whether that finds a height depends only on
            // the registry's table. A value that is not an ElementType fails the cast.
            val classKey = sourceInfoLiveData.value as ElementType?
            val maxHeight = rowDefinitionRegistry.secondaryHeights[classKey]
                ?: throw IllegalArgumentException("Missing mapping for elementType $classKey")
            // The call differs from the primary list only in the height passed. The second RowInfo
            // value is the same 6.
            return rowDefinitionRegistry.expandRows(
                this, RowInfo(maxHeight, 6)
            )
        }
}
