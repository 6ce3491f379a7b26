/*
 * Creates a CarAppServiceComponent after binding the car app service and session as instances, so
 * installed modules can take either as a parameter. Each setter returns the builder for chaining.
 */
package com.dalsatix.services.di

import com.dalsatix.services.carservice.GaiaCarAppService
import com.dalsatix.services.carservice.GaiaCarAppSession
import dagger.BindsInstance
import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface CarAppServiceComponentBuilder {
    fun service(@BindsInstance carAppService : GaiaCarAppService) : CarAppServiceComponentBuilder

    fun session(@BindsInstance carAppSession : GaiaCarAppSession) : CarAppServiceComponentBuilder

    fun build() : CarAppServiceComponent
}
