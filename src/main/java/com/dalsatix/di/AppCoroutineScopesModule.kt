/*
 * Provides three process-wide coroutine scopes, on the default, IO and main dispatchers. Each
 * provider is @Singleton, so every injection of one qualifier shares one scope and one job for the
 * life of the component.
 */
package com.dalsatix.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppCoroutineScopesModule {

    /**
     * One scope for the whole process. SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    @Singleton
    @Provides
    @AppDefaultCoroutineScope
    fun provideAppDefaultCoroutineScope(@DefaultDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * ApplicationModule also calls this function directly for its cookie jar. That direct call
     * builds a separate scope with its own job, not the singleton one.
     */
    @Singleton
    @Provides
    @AppIoCoroutineScope
    fun provideAppIoCoroutineScope(@IoDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Singleton
    @Provides
    @AppMainCoroutineScope
    fun provideAppMainCoroutineScope(@MainDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}
