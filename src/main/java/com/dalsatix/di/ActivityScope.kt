/*
 * Defines a runtime-retained javax.inject scope annotation for sharing instances within one
 * component.
 */
package com.dalsatix.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
