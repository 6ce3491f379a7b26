/*
 * Supplies car-side objects to the components that include this module. Every binding is scoped to
 * CarAppServiceScope, so one instance is made per component. The car context, the plain Context
 * and the lifecycle owner all come from the injected session. The map data providers are
 * constructed here and then member-injected through the service's entry point. The map style
 * manager combines the session's car context with app-wide dependencies.
 */
package com.dalsatix.services.di

import android.content.Context
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import com.dalsatix.MapContext
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.CarMapWaypointDataProviderMapInteractionHandler
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.services.carservice.GaiaCarAppService
import com.dalsatix.services.carservice.GaiaCarAppSession
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.DeviceUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(CarAppServiceComponent::class)
class GaiaCarAppServiceModule {

    @CarAppServiceScope
    @Provides
    fun provideActiveTrackDataProvider(service: GaiaCarAppService) = ActiveTrackDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideCarContext(carAppSession: GaiaCarAppSession): CarContext = carAppSession.carContext

    @CarAppServiceScope
    @Provides
    fun provideContext(carAppSession: GaiaCarAppSession): Context = carAppSession.carContext

    @CarAppServiceScope
    @Provides
    fun provideLifecycle(carAppSession: GaiaCarAppSession): LifecycleOwner = carAppSession

    @CarAppServiceScope
    @Provides
    fun provideMapContext() = MapContext("car_map", "car_map.")

    @CarAppServiceScope
    @Provides
    fun provideMapStyleManager(carAppSession: GaiaCarAppSession, deviceUtils: DeviceUtils, mapStyleController: MapStyleController, mapSourceController: MapSourceController, settingsController: SettingsController, settingsKeys: SettingsKeys, @AppIoCoroutineScope appIoCoroutineScope : CoroutineScope) =
        MapStyleManager(carAppSession.carContext, deviceUtils, mapStyleController, mapSourceController, settingsController, settingsKeys, appIoCoroutineScope)

    @CarAppServiceScope
    @Provides
    fun provideMyLocationDataProvider(service: GaiaCarAppService) = MyLocationDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideOfflineRoutingZoneDataProvider(service: GaiaCarAppService) = OfflineRoutingZoneDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideRouteDataProvider(service: GaiaCarAppService) = RouteDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideTrackDataProvider(service: GaiaCarAppService) = TrackDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideTurnByTurnRouteDataProvider(service: GaiaCarAppService) = TurnByTurnRouteDataProvider().apply {
        service.entryPoint?.inject(this)
    }

    @CarAppServiceScope
    @Provides
    fun provideWaypointDataProvider(service: GaiaCarAppService) = WaypointDataProvider(null).apply {
        service.entryPoint?.inject(this)
    }

    /**
     * Binds the interface to the car map implementation, so a request for
     * WaypointDataProviderMapInteractionHandler here yields
     * CarMapWaypointDataProviderMapInteractionHandler.
     */
    @CarAppServiceScope
    @Provides
    fun provideWaypointDataProviderMapInteractionHandler(
        carMapWaypointDataProviderMapInteractionHandler: CarMapWaypointDataProviderMapInteractionHandler
    ): WaypointDataProviderMapInteractionHandler =
        carMapWaypointDataProviderMapInteractionHandler
}
