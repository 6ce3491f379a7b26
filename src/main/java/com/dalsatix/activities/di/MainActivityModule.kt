/*
 * Provides the main map's activity-scoped objects: data providers for tracks, areas, routes,
 * waypoints, location and offline routing zones, the map context, a Valhalla router and the
 * waypoint interaction handler. Most providers construct the object and then, in also{}, pass it
 * to MapApplication.mainActivitySubcomponent().inject so its @Inject fields are set before Hilt
 * returns it. The area, temporary track, waypoint and main-map handler providers all receive the
 * same TemporaryMapItemRepository binding. The interaction-handler interface binding reuses the
 * concrete handler instance.
 */
package com.dalsatix.activities.di

import com.mapzen.valhalla.ValhallaRouter
import com.dalsatix.routing.CostingValhallaRouter
import com.dalsatix.GaiaKey
import com.dalsatix.MapApplication
import com.dalsatix.MapContext
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.AreaDataProvider
import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.routing.MapzenHttpHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
class MainActivityModule {

    @ActivityScoped
    @Provides
    fun provideActiveTrackDataProvider(): ActiveTrackDataProvider {
        return ActiveTrackDataProvider().also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideAreaDataProvider(temporaryMapItemRepository: TemporaryMapItemRepository): AreaDataProvider {
        return AreaDataProvider(temporaryMapItemRepository).also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideMainMapWaypointDataProviderMapInteractionHandler(temporaryMapItemRepository: TemporaryMapItemRepository): MainMapWaypointDataProviderMapInteractionHandler {
        return MainMapWaypointDataProviderMapInteractionHandler(temporaryMapItemRepository).also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    /**
     * There is no inject call here: the context is built only from its two constructor arguments,
     * and one instance is shared within the activity.
     */
    @ActivityScoped
    @Provides
    fun provideMapContext(): MapContext {
        return MapContext("main_map", "")
    }

    @ActivityScoped
    @Provides
    fun provideMyLocationDataProvider(): MyLocationDataProvider {
        return MyLocationDataProvider().also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideOfflineRoutingZoneDataProvider(): OfflineRoutingZoneDataProvider {
        return OfflineRoutingZoneDataProvider().also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideRouteDataProvider(): RouteDataProvider {
        return RouteDataProvider().also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideTemporaryTrackDataProvider(temporaryMapItemRepository: TemporaryMapItemRepository): TemporaryTrackDataProvider {
        return TemporaryTrackDataProvider(temporaryMapItemRepository).also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    @ActivityScoped
    @Provides
    fun provideTrackDataProvider(): TrackDataProvider {
        return TrackDataProvider().also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    // Unscoped: a new router is built for each injection
    @Provides
    fun provideValhallaRouter() : ValhallaRouter {
        // apply returns the CostingValhallaRouter itself, typed as ValhallaRouter. Its HTTP
        // handler and hiking-difficulty limit are set before any caller receives it, so every new
        // router starts with the same configuration.
        return CostingValhallaRouter().apply {
            setHttpHandler(MapzenHttpHandler(GaiaKey()))
            setMaxHikingDifficulty(6)
        }
    }

    @ActivityScoped
    @Provides
    fun provideWaypointDataProvider(temporaryMapItemRepository: TemporaryMapItemRepository): WaypointDataProvider {
        return WaypointDataProvider(temporaryMapItemRepository).also {
            MapApplication.mainActivitySubcomponent().inject(it)
        }
    }

    /**
     * No new object is created here: requesting the interface returns the scoped
     * MainMapWaypointDataProviderMapInteractionHandler, so both types give the same instance
     * within one activity. The method itself is unscoped, and that shared identity comes from the
     * scope of its argument.
     */
    @ActivityScoped
    @Provides
    fun provideWaypointDataProviderMapInteractionHandler(mainMapWaypointDataProviderMapInteractionHandler: MainMapWaypointDataProviderMapInteractionHandler): WaypointDataProviderMapInteractionHandler {
        return mainMapWaypointDataProviderMapInteractionHandler
    }
}
