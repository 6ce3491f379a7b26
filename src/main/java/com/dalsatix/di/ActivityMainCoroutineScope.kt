package com.dalsatix.di

import javax.inject.Qualifier

/**
 * Picks the activity-scoped CoroutineScope built on the main dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityMainCoroutineScope
