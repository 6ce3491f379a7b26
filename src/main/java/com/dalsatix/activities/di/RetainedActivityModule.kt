/*
 * Provides map objects in Hilt's activity-retained component, which keeps one instance per scoped
 * binding across configuration changes of the same activity. Four bindings carry
 * @Named("Details"), which keeps them apart from any unqualified annotation plugin, gesture
 * plugin, style manager or camera. MapStyleManager is unqualified and is assembled from settings,
 * style, source and device helpers.
 */
package com.dalsatix.activities.di

import android.content.Context

import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomGesturePlugin
import com.dalsatix.mapbox.annotations.GlobalStyleManager
import com.dalsatix.mapbox.annotations.MapCamera
import com.dalsatix.mapbox.annotations.MapboxMapCamera
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.DeviceUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped

import javax.inject.Named

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(ActivityRetainedComponent::class)
class RetainedActivityModule {

    @ActivityRetainedScoped
    @Provides
    @Named("Details")
    fun provideDetailsAnnotationPlugin(): CustomAnnotationPlugin {
        return CustomAnnotationPlugin()
    }

    @ActivityRetainedScoped
    @Provides
    @Named("Details")
    fun provideDetailsGesturesPlugin(): CustomGesturePlugin {
        return CustomGesturePlugin()
    }

    /**
     * Takes the application context, not an activity context, because the retained instance can
     * outlive a recreated activity.
     */
    @ActivityRetainedScoped
    @Provides
    @Named("Details")
    fun provideDetailsGlobalStyleManager(@ApplicationContext context: Context): GlobalStyleManager {
        return GlobalStyleManager(context)
    }

    /**
     * Bound to the MapCamera interface, so consumers depend on MapCamera and receive a
     * MapboxMapCamera.
     */
    @ActivityRetainedScoped
    @Provides
    @Named("Details")
    fun provideDetailsMapCamera(): MapCamera {
        return MapboxMapCamera()
    }

    @ActivityRetainedScoped
    @Provides
    fun provideMapStyleManager(@ApplicationContext context: Context,
                               deviceUtils: DeviceUtils,
                               mapStyleController: MapStyleController,
                               mapSourceController: MapSourceController,
                               settingsController: SettingsController,
                               settingsKeys: SettingsKeys,
                               @AppIoCoroutineScope appIoCoroutineScope: CoroutineScope
    ): MapStyleManager {
        return MapStyleManager(
            context,
            deviceUtils,
            mapStyleController,
            mapSourceController,
            settingsController,
            settingsKeys,
            appIoCoroutineScope
        )
    }

}
