/*
 * A runtime-retained scope annotation; a binding marked with it gets one instance per component
 * carrying the same scope.
 */
package com.dalsatix.services.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CarAppServiceScope
