/*
 * Defines a Hilt component below the service component; bindings marked with CarAppServiceScope
 * get one instance per component.
 */
package com.dalsatix.services.di

import dagger.hilt.DefineComponent
import dagger.hilt.android.components.ServiceComponent

@CarAppServiceScope
@DefineComponent(parent = ServiceComponent::class)
interface CarAppServiceComponent {
}
