/*
 * Provides three coroutine scopes for each activity, one on each of the default, IO and main
 * dispatchers, chosen by qualifier. Each scope has its own SupervisorJob, so a failing child does
 * not cancel its siblings. Because the providers are @ActivityScoped, every injection of the same
 * qualifier within one activity receives the same scope object.
 */
package com.dalsatix.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(ActivityComponent::class)
object ActivityCoroutineScopesModule {

    /**
     * One scope per activity, shared by all its injections.
     */
    @ActivityScoped
    @Provides
    @ActivityDefaultCoroutineScope
    fun provideActivityDefaultCoroutineScope(@DefaultDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @ActivityScoped
    @Provides
    @ActivityIoCoroutineScope
    fun provideActivityIoCoroutineScope(@IoDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @ActivityScoped
    @Provides
    @ActivityMainCoroutineScope
    fun provideActivityMainCoroutineScope(@MainDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}
