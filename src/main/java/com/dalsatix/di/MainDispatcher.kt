package com.dalsatix.di

import javax.inject.Qualifier

/**
 * Picks the CoroutineDispatcher of the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
