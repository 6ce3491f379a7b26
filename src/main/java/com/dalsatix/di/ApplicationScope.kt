/*
 * Defines a runtime-retained scope annotation; ApplicationComponent carries it, so its scoped
 * bindings last as long as that component.
 */
package com.dalsatix.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
