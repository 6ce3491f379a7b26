/*
 * Supplies the primary element list's row definitions from the element type currently held by the
 * page's source info. Every read of rowDefinitions looks that type up in the registry's primary
 * height table. It then passes the result, with this view model, to the registry to expand into
 * rows. Nothing is cached, so a later change to the source info changes the next read. The class
 * adds no state of its own and passes every constructor argument unchanged to
 * ElementPageViewModel.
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

class ElementListPrimary(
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
) : ElementPageViewModel(analyticsController,app,areaEditor,publicObjectActions,locationsDao,mapSourceManager,elevationLookupController,networkMonitor,subscriptionManager,customGpsProvider,photoController,rowDefinitionRegistry,trackDirectionDownloader,routingController,elementRepository,gaiaWeatherApiClient,networkOperatorProvider,rowAdapter,trackRecordingController,settingsController, settingsKeys,ioScope,mainScope) {
    override val rowDefinitions: List<*>
        get() {
            // The cast accepts null, so an empty source info becomes a null key for the lookup
            // below. A value of another type throws ClassCastException instead.
            val elementType = sourceInfoLiveData.value as ElementType?
            val maxHeight = rowDefinitionRegistry.primaryHeights[elementType]
                ?: throw IllegalArgumentException("Missing mapping for elementType $elementType")
            // The registry builds the list from this view model plus a RowInfo made of the
            // looked-up height and a fixed 6.
            return rowDefinitionRegistry.expandRows(this, RowInfo(maxHeight, 6))
        }
}
