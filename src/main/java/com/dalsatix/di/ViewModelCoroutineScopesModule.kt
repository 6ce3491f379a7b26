/*
 * Supplies view models with three coroutine scopes through Hilt, one each for the default, IO and
 * main dispatchers, and each is picked by its own qualifier. Each scope pairs a fresh
 * SupervisorJob with the injected dispatcher, so a failed child coroutine does not cancel its
 * siblings.
 */
package com.dalsatix.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelCoroutineScopesModule {

    /**
     * ViewModelScoped means every injection within one view model's component shares this scope,
     * and a different view model gets its own.
     */
    @ViewModelScoped
    @Provides
    @ViewModelDefaultCoroutineScope
    fun provideViewModelDefaultCoroutineScope(@DefaultDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @ViewModelScoped
    @Provides
    @ViewModelIoCoroutineScope
    fun provideViewModelIoCoroutineScope(@IoDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @ViewModelScoped
    @Provides
    @ViewModelMainCoroutineScope
    fun provideViewModelMainCoroutineScope(@MainDispatcher dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

}
