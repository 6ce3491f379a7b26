/*
 * Declares no bindings; ApplicationComponent takes an instance of it to create the map-delete
 * subcomponent.
 */
package com.dalsatix.services.di

import dagger.Module

@Module
class MapDeleteServiceModule
