package com.dalsatix.services.carservice

import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import com.dalsatix.services.di.GaiaCarAppServiceModule
import app.car.CarAppSession
import com.dalsatix.services.di.CarAppServiceComponentBuilder
import dagger.hilt.EntryPoints
import app.di.AppComponent
import app.di.CarAppComponent
import app.di.MapServicesImpl
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.LogSetup

class GaiaCarAppService : Hilt_GaiaCarAppService() {
    companion object {
        init { LogSetup.initialized }
        val LOG: Logger = LoggerFactory.getLogger(GaiaCarAppService::class.java)
    }

    /**
     * Accepts every host.
     */
    override fun createHostValidator(): HostValidator = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
    @Inject lateinit var carAppServiceComponentBuilder: CarAppServiceComponentBuilder

    var carAppComponent: CarAppComponent? = null

    interface GaiaCarAppEntryPoint {
    }

    fun getEntryPoint(): GaiaCarAppEntryPoint? {
        return carAppComponent?.let {
            EntryPoints.get(it, GaiaCarAppEntryPoint::class.java)
        }
    }

    override fun onCreateSession(): Session {
        val session = CarAppSession()
        val builder = carAppServiceComponentBuilder
        builder.service = this
        builder.session = session
        carAppComponent = CarAppComponent(
            builder.appComponent as AppComponent,
            builder.mapServices as MapServicesImpl,
            GaiaCarAppServiceModule(),
            builder.session as CarAppSession,
            builder.service as GaiaCarAppService
        )
        getEntryPoint()?.let { entrypoint ->
            val component = entrypoint as CarAppComponent
            val appComponent = component.appComponent
            session.analyticsController = appComponent.analyticsControllerProvider.get()
            appComponent.mapApplicationProvider.get()
            session.mapBoxSurfaceListener = component.carMapScreenProvider.get()
            session.mapSourceController = appComponent.mapSourceManagerProvider.get()
            session.settingsController = appComponent.settingsControllerProvider.get()
            session.settingsKeys = appComponent.settingsKeysProvider.get()
            session.accountController = appComponent.accountControllerProvider.get()
            session.linkResolver = appComponent.linkResolverProvider.get()
            session.turnByTurnScreenFactory = component.directionsTaskFactoryProvider.get()
            session.mainScreenProvider = component.mainScreenProvider
            session.locationPermissionManager = appComponent.locationPermissionCheckerProvider.get()
        }
        return session
    }

}
