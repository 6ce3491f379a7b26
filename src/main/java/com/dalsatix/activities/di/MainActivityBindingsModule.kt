/*
 * Adds three element view models to a Dagger map of ViewModel entries, each keyed by its own class
 * through ViewModelKey. @Binds only exposes the injected instance as ViewModel, so each concrete
 * class must itself be providable by the graph.
 */
package com.dalsatix.activities.di

import androidx.lifecycle.ViewModel

import com.dalsatix.di.ViewModelKey
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel
import com.dalsatix.elementpages.viewmodels.ElementViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class MainActivityBindingsModule{
    @Binds
    @IntoMap
    @ViewModelKey(ElementViewModel::class)
    abstract fun bindElementViewModel(click: ElementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ElementPageViewModel::class)
    abstract fun bindElementPageViewModel(click: ElementPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ElementStatsViewModel::class)
    abstract fun bindElementStatsViewModel(click: ElementStatsViewModel): ViewModel

}
