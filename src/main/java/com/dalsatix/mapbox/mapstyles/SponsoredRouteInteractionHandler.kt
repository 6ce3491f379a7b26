/*
 * Turns map features that carry a "sponsor" property into sponsored-route element models, but only
 * while the sponsored-routes setting is enabled. canHandleFeature claims those features as
 * HANDLED_HIGH_PRIORITY, and convertFeature reads their properties into a
 * SponsoredRouteElementModel. getFeatureName supplies a title with a localized fallback. The
 * template map is never filled within this class, so getDetailsTemplates returns an empty map.
 */
package com.dalsatix.mapbox.mapstyles

import android.content.Context
import android.location.Location
import android.net.Uri
import com.mapbox.geojson.Feature
import com.dalsatix.R
import com.dalsatix.elementpages.toyota.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.mapbox.interaction.MapInteractionHandler.FeatureHandlingType
import com.dalsatix.settings.SponsoredRoutesFeature
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class SponsoredRouteInteractionHandler @Inject constructor(
    private val sponsoredRoutesFeature: SponsoredRoutesFeature,
    @ApplicationContext
    private val context: Context
) : MapInteractionHandler {

    private var detailsTemplates: Map<String, FeatureDetailsTemplate> = mutableMapOf()

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = detailsTemplates

    override var interactionLayerIds: Set<String> = mutableSetOf()

    private val logger by lazy { LogUtil.getLogger(SponsoredRouteInteractionHandler::class.java) }

    companion object {
        const val SPONSOR = "sponsor"

        /**
         * Each comma-separated entry is trimmed and placed into a fixed URL pattern with a .webp
         * suffix, so "a, b" gives two URLs ending in a.webp and b.webp.
         */
        internal fun parsePhotoUrls(photoUrls: String): ArrayList<String> =
            photoUrls.split(",")
                .map { "https://static.maps.example/sponsor/partner-2025-q1/${it.trim()}.webp" }
                as ArrayList<String>
    }

    /**
     * Expects longitude first, then latitude, so "-123.1,49.3" gives latitude 49.3 and longitude
     * -123.1. Parts that fail to parse are logged and dropped, and any count other than two
     * numbers gives null. As a result, "1,x,2" still yields a location with longitude 1 and
     * latitude 2.
     */
    private fun parseLocation(location: String): Location? = location
        .split(",")
        .mapNotNull {
            try {
                it.toDouble()
            } catch (nfe: NumberFormatException) {
                logger.error("Error converting location value for feature: $it")
                null
            }
        }
        .let {
            if (it.size == 2) {
                GeometryUtil.createLocation(
                    latitude = it[1],
                    longitude = it[0]
                )
            } else {
                null
            }
        }

    override fun canHandleFeature(feature: Feature): FeatureHandlingType {
        // The setting is checked before anything else, so turning it off makes this handler
        // decline every feature.
        if (!sponsoredRoutesFeature.isEnabled) {
            return FeatureHandlingType.NOT_HANDLED
        }
        if (feature.properties() == null || feature.properties()?.size() == 0) {
            return FeatureHandlingType.NOT_HANDLED
        }
        return if (feature.hasProperty(SPONSOR)) {
            FeatureHandlingType.HANDLED_HIGH_PRIORITY
        } else {
            FeatureHandlingType.NOT_HANDLED
        }
    }

    /**
     * Every field is read directly from a feature property; distance is read as a number, while
     * highpoint is read as a string and converted with toFloat. If any read throws
     * ClassCastException or NullPointerException, the whole conversion returns null rather than a
     * partial model.
     */
    override suspend fun convertFeature(
        feature: Feature
    ): ElementModel? {
        return try {
            SponsoredRouteElementModel(
                elementDescriptionSectionModels = mutableListOf(
                    ElementDescriptionSectionModel(feature.getStringProperty("description"), null)
                ),
                karmaUri = feature.getStringProperty("karma")
                    ?.let { Uri.parse(it) }
                    ?: run {
                        // Reached only when the karma property is absent; any string that is
                        // present is passed to Uri.parse as it is.
                        logger.error("Unparseable karma URL, defaulting to high level donation URL")
                        Uri.parse("https://www.trailforks.com/karma/")
                    },
                trackGuid = feature.getStringProperty("id"),
                association = feature.getStringProperty("association"),
                difficulty = feature.getStringProperty("difficulty"),
                distanceMeters = feature.getNumberProperty("distance").toDouble(),
                duration = feature.getStringProperty("eta"),
                highpointMeters = feature.getStringProperty("highpoint").toFloat(),
                location = feature.getStringProperty("location")
                    .let { parseLocation(it) },
                media = feature.getStringProperty("media"),
                title = feature.getStringProperty("name"),
                photoUris = parsePhotoUrls(feature.getStringProperty("photo")),
                state = feature.getStringProperty("state"),
                vehicles = feature.getStringProperty("vehicle")
            )
        } catch (e: ClassCastException) {
            logger.error("ClassCastException when parsing sponsored route feature", e)
            null
        } catch (e: NullPointerException) {
            logger.error("NullPointerException when parsing sponsored route feature", e)
            null
        }
    }

    /**
     * A missing or empty name falls back to the localized unnamed-object string built with the
     * track label, so the result is never null.
     */
    override fun getFeatureName(feature: Feature): String = feature.getStringProperty("name")
        .takeIf { !it.isNullOrEmpty() }
            ?: context.getString(
                R.string.map_unnamed_object,
                context.getString(R.string.track)
            )
}
