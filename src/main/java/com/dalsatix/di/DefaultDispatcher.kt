package com.dalsatix.di

import javax.inject.Qualifier

/**
 * Picks the CoroutineDispatcher for CPU work.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
