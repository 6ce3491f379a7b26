package com.dalsatix.di

import javax.inject.Qualifier

/**
 * Picks the application-wide CoroutineScope built on the default dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppDefaultCoroutineScope
