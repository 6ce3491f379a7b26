/*
 * Defines a runtime-retained scope annotation; SearchFragmentSubcomponent carries it for instances
 * shared within that graph.
 */
package com.dalsatix.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
