package com.dalsatix.di

import javax.inject.Qualifier

/**
 * Picks the CoroutineDispatcher for blocking IO.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
