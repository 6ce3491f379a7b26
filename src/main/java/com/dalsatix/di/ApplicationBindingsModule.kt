/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory, so injection sites ask only for the
 * interface type.
 */
package com.dalsatix.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ApplicationBindingsModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory):
            ViewModelProvider.Factory
}
