/*
 * Unscoped child graph of ApplicationComponent that fills MapDeleteService's fields from the
 * parent's bindings.
 */
package com.dalsatix.services.di

import com.dalsatix.services.MapDeleteService
import dagger.Subcomponent

@Subcomponent(
    modules =
        [MapDeleteServiceModule::class]
)
interface MapDeleteServiceSubcomponent  {
    fun inject(mapDeleteService: MapDeleteService)
}
