/*
 * Toggles an overlay of public tracks that draws nothing itself: when enabled it asks the main map
 * to show the underlying "publictracks" source at 0.3 opacity, and each toggle re-applies the
 * layers on every main map. Between onStart and onStop it is registered with the interaction
 * controller. It claims taps on the two track layers when the feature has a non-empty id, names
 * tapped features, and turns them into element models that carry a localized type label.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class PublicTrackDataProvider
    @Inject
    constructor() :
    ToggleableGeometryDataProvider(),
    DataProviderMapInteractionHandler {
        @Inject
        lateinit var app: MapApplication

        @Inject
        lateinit var mapInteractionController: MapInteractionController

        @Inject lateinit var mapStyleUtils: MapStyleUtils

        // These ids are the same strings matched in canHandleFeature.
        override val interactionLayerIds = setOf("publictracks__publictracks.line", "publictracks__publictracks.case")
        override val preferenceEnabledKey = "publictrack-data-provider.enabled"
        override val analyticsName = "public_tracks"
        override val enabledByDefault: Boolean = false
        // Returning null while disabled means no underlying source is asked for, so the tracks
        // disappear.
        override fun getUnderlyingMapSourceKey(): String? = if (isEnabled) "publictracks" else null
        override fun getUnderlyingMapSourceOpacity(): Float = 0.3f

        // Nothing is cached here, since no tiles of its own are produced.
        override fun invalidate() {
        }

        // No base layer, because the tracks live in the underlying map style.
        override val baseLayerId: String?
            get() = null

        override fun onCreate() {
            super.onCreate()
            // The stored toggle is read with a default of false, matching enabledByDefault.
            isEnabled = settingsController.getBoolean(preferenceEnabledKey, false)
        }

        override fun onEnabledChanged(newEnabledValue: Boolean) {
            super.onEnabledChanged(newEnabledValue)
            // ensureMainMapReady defers setLayers until each map is ready, so the changed source
            // key takes effect there.
            mainMapProvider.maps.forEach {
                it.ensureMainMapReady { it.setLayers() }
            }
        }

        override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? {
            return null
        }

        override fun getFeatureName(feature: Feature): String {
            if (feature.hasProperty(PROPERTY_NAME)) {
                val name = feature.getStringProperty(PROPERTY_NAME)
                if (!name.isNullOrEmpty()) {
                    return name
                }
            }
            // Without a non-empty name, the fallback wraps the singular form (quantity 1) of the
            // public track type label.
            return app.getString(
                R.string.map_unnamed_object,
                app.getResources().getQuantityString(R.plurals.element_type_public_tracks, 1),
            )
        }

        override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
            // Tracks are drawn from the underlying map source.
            return mutableListOf()
        }

        override suspend fun convertFeature(feature: Feature): PublicTrackElementModel? {
            // ifEmpty turns an empty id into null, so a missing or empty id yields no model.
            val id = feature.getStringProperty(PROPERTY_ID)?.ifEmpty { null } ?: return null
            // The name may be null here, since no fallback is applied as in getFeatureName.
            val name = feature.getStringProperty(PROPERTY_NAME)
            val type = app.getResources().getQuantityString(R.plurals.element_type_public_tracks, 1)

            return PublicTrackElementModel(
                title = name,
                id = id,
                source = type,
            )
        }

        override fun getMarkerCategories(): List<MarkerCategory> {
            return listOf(
                MarkerCategory(
                    MarkerCategoryType.PUBLIC_TRACKS,
                    preferenceEnabledKey,
                    enabledByDefault,
                ),
            )
        }

        override fun onStart(style: Style?) {
            super.onStart(style)
            registerMapInteractionHandler()
        }

        override fun onStop(style: Style?) {
            // Unregistering happens before the parent stops, the reverse of the order used in
            // onStart.
            unregisterMapInteractionHandler()
            super.onStop(style)
        }

        // A feature with id "42" tapped on the ".case" layer gets high priority, while the same
        // feature from any other layer, or one with no or an empty id, is not handled; the layer
        // id property is read from the feature.
        override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
            if (feature.hasProperty(PROPERTY_ID)) {
                val rootId = feature.getStringProperty(PROPERTY_ID)
                if (!rootId.isNullOrEmpty()) {
                    val layerId =
                        feature.getStringProperty("MapInteractionController::layerId")
                    return when (layerId) {
                        "publictracks__publictracks.line" -> MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
                        "publictracks__publictracks.case" -> MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
                        else -> MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
                    }
                }
            }
            return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }

        override fun registerMapInteractionHandler() {
            mapInteractionController.registerHandler(this)
        }

        override fun unregisterMapInteractionHandler() {
            mapInteractionController.unregisterHandler(this)
        }

        companion object {
            val logger = LogUtil.getLogger(PublicTrackDataProvider::class.java)
            const val PROPERTY_COLOR = "color"
            const val PROPERTY_ID = "id"
            const val PROPERTY_NAME = "name"
        }
    }
