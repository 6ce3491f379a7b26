/*
 * Builds the car app service, which checks which hosts may connect and starts a new session for
 * each host connection. Each session gets its own Dagger component, built from the injected
 * builder with this service and that session. An entry point on the current component then fills
 * in the session, and the map data providers can be filled the same way. Until the first session
 * exists there is no component, so `entryPoint` is null.
 */
package com.dalsatix.services.carservice

import android.content.pm.ApplicationInfo
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.services.di.CarAppServiceComponent
import com.dalsatix.services.di.CarAppServiceComponentBuilder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.LogSetup

class GaiaCarAppService : Hilt_GaiaCarAppService() {
    companion object {
        /**
         * Reading LogSetup.initialized forces LogSetup to load before the logger below is created.
         */
        init { LogSetup.initialized }
        val LOG: Logger = LoggerFactory.getLogger(GaiaCarAppService::class.java)
    }

    /**
     * Accepts every host in debuggable builds, otherwise only the known car app hosts.
     */
    override fun createHostValidator(): HostValidator =
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // When the debuggable flag bit is set in the application flags, any host may bind.
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            HostValidator.Builder(applicationContext)
                .addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample)
                .build()
        }
    /**
     * Set by the Hilt base class through field injection, so it must not be read before the
     * service is created.
     */
    @Inject lateinit var carAppServiceComponentBuilder: CarAppServiceComponentBuilder

    /**
     * Replaced by each call to onCreateSession, so it always belongs to the most recent session.
     */
    var carAppComponent: CarAppServiceComponent? = null

    /**
     * Fills the objects the car module creates itself: the session and the map data providers.
     */
    @EntryPoint
    @InstallIn(CarAppServiceComponent::class)
    interface GaiaCarAppEntryPoint {
        fun inject(activeTrackDataProvider: ActiveTrackDataProvider)
        fun inject(myLocationDataProvider: MyLocationDataProvider)
        fun inject(offlineRoutingZoneDataProvider: OfflineRoutingZoneDataProvider)
        fun inject(routeDataProvider: RouteDataProvider)
        fun inject(trackDataProvider: TrackDataProvider)
        fun inject(turnByTurnRouteDataProvider: TurnByTurnRouteDataProvider)
        fun inject(waypointDataProvider: WaypointDataProvider)
        fun inject(gaiaCarAppSession: GaiaCarAppSession)
    }

    /**
     * Looked up from the current component on every read, so a newer session's component is picked
     * up automatically.
     */
    val entryPoint: GaiaCarAppEntryPoint?
        get() = carAppComponent?.let {
            EntryPoints.get(it, GaiaCarAppEntryPoint::class.java)
        }

    /**
     * The session is created first because the component builder needs it as a bound instance.
     */
    override fun onCreateSession(): Session {
        val session = GaiaCarAppSession()
        carAppComponent = carAppServiceComponentBuilder
            .service(this)
            .session(session)
            .build()
        // Only runs after the component is built; before that, `entryPoint` would be null and the
        // session would stay uninjected.
        entryPoint?.inject(session)
        return session
    }

}
