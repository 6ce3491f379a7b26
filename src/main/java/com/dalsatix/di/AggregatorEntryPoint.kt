/*
 * Declares members-injection methods on the singleton component for objects that Hilt does not
 * create, such as location models, map sources, view models and an HTTP service. A caller gets
 * this entry point from the application component and calls the inject overload for the object's
 * type. That fills the object's @Inject fields from singleton bindings.
 */
package com.dalsatix.di

import com.dalsatix.data.MapPresetSyncable
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Report
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.SharedFolder
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel
import com.dalsatix.notifications.GaiaCloudFolderShareNotification
import com.dalsatix.routing.TurnByTurnRoutingViewModel
import com.mapbox.common.module.okhttp.GaiaOkHttpService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton entry point that fills the fields of objects Hilt does not construct itself.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AggregatorEntryPoint {
    fun inject(instance: GaiaOkHttpService)
    fun inject(instance: MapPresetSyncable)
    fun inject(instance: Folder)
    fun inject(instance: Photo)
    /**
     * Two overloads take classes named Photo from different packages. The compiler picks one by
     * the argument's static type.
     */
    fun inject(instance: app.data.Photo)
    fun inject(instance: Report)
    fun inject(instance: SavedItem)
    fun inject(instance: SharedFolder)
    fun inject(instance: Track)
    fun inject(instance: Waypoint)
    fun inject(instance: MapDownload)
    fun inject(instance: MapSource)
    fun inject(instance: AreaPlanningBehaviorViewModel)
    fun inject(instance: GaiaCloudFolderShareNotification)
    fun inject(instance: TurnByTurnRoutingViewModel)
}
