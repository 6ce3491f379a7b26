/*
 * Puts SearchViewModel into a Dagger map multibinding keyed by its class, where a ViewModel
 * factory can look it up.
 */
package com.dalsatix.search.di

import androidx.lifecycle.ViewModel
import com.dalsatix.di.ViewModelKey
import com.dalsatix.search.viewmodels.SearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SearchFragmentBindingsModule {

    /*
    ViewModel
     */
    @Binds
    @[IntoMap ViewModelKey(SearchViewModel::class)]
    /**
     * Binds needs SearchViewModel itself to be available in the graph.
     */
    abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
}
