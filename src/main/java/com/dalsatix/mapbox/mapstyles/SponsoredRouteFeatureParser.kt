/*
 * Recognises map features that carry a "sponsor" property and turns their properties into a
 * SponsoredRouteElementModel for display. getFeatureHandling decides whether this handler claims a
 * feature. loadRoutes then reads each property by key, converting the location and photo strings
 * through parseLocation and splitPhotoUrls. getFeatureTitle supplies the feature's name or a
 * localized fallback. Parsing failures are logged and produce null instead of propagating.
 */
package com.dalsatix.mapbox.mapstyles

import android.content.Context
import android.location.Location
import android.net.Uri
import com.mapbox.geojson.Feature
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import app.support2.SponsoredRoutesConfig
import app.linedraw.FeatureHandler
import app.linedraw.FeatureHandling
import org.slf4j.LoggerFactory

internal class SponsoredRouteFeatureParser(
  private val sponsoredRoutesFeature: SponsoredRoutesConfig,
  private val context: Context,
) : FeatureHandler {

  override val supportedIds = mutableSetOf<Any>()

  private val supportedEnumeratedStyleValues = mutableMapOf<String, Any>()

  override fun getFeatureHandling(mapboxFeature: Feature): FeatureHandling {
    return when {
      // This is checked first, so no feature is claimed while the routes setting is off, whatever
      // its properties.
      !sponsoredRoutesFeature.routesSettingsLazy.value -> FeatureHandling.NOT_HANDLED

      (mapboxFeature.properties()?.size() ?: 0) == 0 -> FeatureHandling.NOT_HANDLED

      !mapboxFeature.hasProperty("sponsor") -> FeatureHandling.NOT_HANDLED

      else -> FeatureHandling.HANDLED_HIGH_PRIORITY
    }
  }

  /**
   * Returns null when reading any property throws ClassCastException or NullPointerException, so
   * one malformed property drops the whole route. Other exceptions propagate to the caller.
   */
  override suspend fun loadRoutes(mapboxFeature: Feature) =
    try {
      val description =
        listOf(
          ElementDescriptionSectionModel(
            mapboxFeature.getStringProperty("description"),
            null,
          )
        )

      // highpoint arrives as a string and is converted to a float, whereas distance is read
      // directly as a number property.
      val route =
        SponsoredRouteElementModel(
          description = description,
          karmaUrl =
            mapboxFeature.getStringProperty("karma")?.let { karma ->
              Uri.parse(karma)
            } ?: Uri.parse("https://www.trailforks.com/karma/").also {
              // Uri.parse returns a Uri for any non-null string, so this default donation Uri is
              // used only when "karma" reads as null.
              logger.error("Unparseable karma URL, defaulting to high level donation URL")
            },
          id = mapboxFeature.getStringProperty("id"),
          association =
            mapboxFeature.getStringProperty("association"),
          difficulty =
            mapboxFeature.getStringProperty("difficulty"),
          distanceMiles =
            mapboxFeature.getNumberProperty("distance").toDouble(),
          eta = mapboxFeature.getStringProperty("eta"),
          highPointFt =
            mapboxFeature.getStringProperty("highpoint").toFloat(),
          location =
            parseLocation(mapboxFeature.getStringProperty("location")),
          media = mapboxFeature.getStringProperty("media"),
          name = mapboxFeature.getStringProperty("name"),
          photoUrls =
            splitPhotoUrls(mapboxFeature.getStringProperty("photo")),
          state = mapboxFeature.getStringProperty("state"),
          vehicle = mapboxFeature.getStringProperty("vehicle"),
        )

      route
    } catch (cce: ClassCastException) {
      logger.error("ClassCastException when parsing sponsored route feature", cce)
      null
    } catch (npe: NullPointerException) {
      logger.error("NullPointerException when parsing sponsored route feature", npe)
      null
    }

  override fun getFeatureTitle(mapboxFeature: Feature): String? {
    // An empty name counts as missing and gives the localized unnamed-object text with the track
    // label filled in.
    return mapboxFeature.getStringProperty("name")?.ifEmpty {
      null
    }
      ?: context.getString(
        R.string.map_unnamed_object,
        context.getString(R.string.track),
      )
  }

  /**
   * Returns null unless exactly two values parse. Parts that are not numbers are logged and
   * skipped, so "-105.2,x,40.0" still yields longitude -105.2 and latitude 40.0, while "1,2,3"
   * yields null.
   */
  private fun parseLocation(locationStr: String): Location? {
    val parsedLocation = mutableListOf<Double>()

    // parse the string into a lon/lat pair
    val locationArray = locationStr.split(",")
    locationArray.forEach { latlon ->
      try {
        parsedLocation.add(latlon.toDouble())
      } catch (e: NumberFormatException) {
        logger.error("Error converting location value for feature: ${latlon}", e)
      }
    }

    // The location string lists longitude first
    if (parsedLocation.size == 2) {
      return Location("fieldmaps").apply {
        latitude = parsedLocation[1]
        longitude = parsedLocation[0]
      }
    }

    return null
  }

  /**
   * Each comma-separated photo id is trimmed and inserted into the fixed URL template, so "a, b"
   * gives two URLs ending in a.webp and b.webp.
   */
  private fun splitPhotoUrls(photoUrlStr: String): List<String> {
    val photoUrls =
      photoUrlStr
        .split(",")
        .map { photoId ->
          "https://static.fieldmaps.example/sponsor/partner-2025-q1/${photoId.trim()}.webp"
        }

    return photoUrls
  }

  private val logger by lazy { LoggerFactory.getLogger(SponsoredRouteFeatureParser::class.java) }
}
