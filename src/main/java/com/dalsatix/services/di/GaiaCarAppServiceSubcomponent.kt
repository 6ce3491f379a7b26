/*
 * A Dagger subcomponent carrying both the data provider scope and CarAppServiceScope, built with
 * the car module's bindings. Its inject methods fill injected members of the car session and of
 * six screen classes. Each object must be passed to its inject method before it reads those
 * members.
 */
package com.dalsatix.services.di

import com.dalsatix.di.DataProviderScope
import com.dalsatix.services.carservice.GaiaCarAppSession
import com.dalsatix.services.carservice.screen.MainScreen
import com.dalsatix.services.carservice.screen.MapScreen
import com.dalsatix.services.carservice.screen.RouteScreen
import com.dalsatix.services.carservice.screen.RouteSearchScreen
import com.dalsatix.services.carservice.screen.SettingScreen
import com.dalsatix.services.carservice.screen.TurnByTurnScreen
import dagger.Subcomponent

@DataProviderScope
@CarAppServiceScope
@Subcomponent(modules = [GaiaCarAppServiceModule::class])
interface GaiaCarAppServiceSubcomponent {
    fun inject(gaiaCarAppSession: GaiaCarAppSession)
    fun inject(mainScreen: MainScreen)
    fun inject(mapScreen: MapScreen)
    fun inject(routeScreen: RouteScreen)
    fun inject(routeSearchScreen: RouteSearchScreen)
    fun inject(settingScreen: SettingScreen)
    fun inject(turnByTurnScreen: TurnByTurnScreen)
}
