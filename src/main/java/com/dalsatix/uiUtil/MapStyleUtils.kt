package com.dalsatix.uiUtil

import android.content.Context
import app.waypoint.util.IconUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.annotation.ColorRes

import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.LogUtil

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility for styling Mapbox map features.
 */
@Singleton
class MapStyleUtils @Inject constructor(
        private val settingsController: SettingsController,
        private val settingsKeys: SettingsKeys,
        private val dataProvidersObjectCache: DataProvidersObjectCache,
) {
    /**
     * Zero means no width was set; the getters then read settings. resetTrackStyle puts both back
     * to zero.
     */
    internal var recordingTrackWidth = 0.0
    internal var trackWidth = 0.0

    /**
     * Get the track width for the current recording, or default width if one is not found in settings.
     */
    fun getRecordingTrackWidth(): Double {
        var width = recordingTrackWidth
        // Because zero is the "unset" marker, setting a width of 0.0 is the same as clearing it.
        if (width == 0.0) {
            // Returned if reading settings throws; it matches the default passed to getFloat.
            width = 0.16
            try {
                // The value read is not stored, so settings are read again on every call until a
                // nonzero width is set.
                width = settingsController.getFloat(settingsKeys.KEY_TRACK_ACTIVE_WIDTH, 0.16F)
                        .toDouble()
            }
            catch (e: Exception) {
            }
        }
        return width
    }

    fun setRecordingTrackWidth(width: Double) {
        recordingTrackWidth = width
    }

    /**
     * Get the track width, or default width if one is not found in settings.
     */
    fun getTrackWidth(): Double {
        var width = trackWidth
        if (width == 0.0) {
            // Same fallback scheme as the recording width, with 0.11 as the default.
            width = .11
            try {
                width = settingsController.getFloat(settingsKeys.KEY_TRACK_WIDTH, 0.11F).toDouble()
            }
            catch (e: Exception) {
            }
        }
        return width
    }

    fun setTrackWidth(width: Double) {
        trackWidth = width
    }

    /**
     * The waypoint color open to users without premium privileges: the default marker color
     * (WaypointIcon.defaultColorResId, the red pin).
     */
    fun getFreeWaypointColor(): Int = UIUtils.getColorInt(WaypointIcon.defaultColorResId)

    /**
     * Same 8.0 width as the turn-by-turn lines; only the color differs.
     */
    fun getGuidancePolylineOptions(): PolylineAnnotationOptions {
        return PolylineAnnotationOptions()
                .withLineWidth(8.0)
                .withLineColor(UIUtils.getColorInt(R.color.guidance_line_color))
    }

    fun getTurnByTurnCurrentManeuverPolylineOptions(): PolylineAnnotationOptions {
        return MapStyleUtils.createPolylineOptions(
            R.color.turn_by_turn_current_maneuver_line_color
        )
    }

    fun getTurnByTurnPolylineOptions(): PolylineAnnotationOptions {
        return MapStyleUtils.createPolylineOptions(
            R.color.turn_by_turn_line_color
        )
    }

    fun getTurnByTurnSelectedManeuverPolylineOptions(): PolylineAnnotationOptions {
        return MapStyleUtils.createPolylineOptions(
            R.color.turn_by_turn_selected_maneuver_line_color
        )
    }

    /**
     * Create a bitmap for use as the image in a [PointAnnotationOptions], for the given icon as a String. If
     * [showRing] is `true`, the marker will include a small accent-colored ring around the map icon.
     */
    fun createPointAnnotationBitmap(
            iconString: String?,
            showRing: Boolean,
            context: Context = MapApplication.getInstance().themedContext,
    ): Bitmap? {
        var bitmap = IconUtils.renderIconBitmap(
                iconString,
                R.attr.mapStyleWaypointMarkerStroke,
                R.attr.mapStyleLowContrastWaypointMarkerColor,
                R.attr.mapStyleWaypointMarkerInternalStrokeColor,
                R.attr.mapStyleColorOnBackground,
                context,
        )
        // Without a ring, the icon bitmap is returned as is, including null.
        if (bitmap != null && showRing) {
            // Create a new Bitmap, then draw a circle on it with an accent color
            // and draw the original bitmap on top of the circle
            val circleBitmapSize = UIUtils.getPixelValue(200)
            val targetBitmap = Bitmap.createBitmap(circleBitmapSize, circleBitmapSize, Bitmap.Config.ARGB_8888)

            // Set the point offset based on the bitmap's dimensions
            val width = bitmap.width
            val height = bitmap.height

            // Create a new Paint object for the circle
            val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = UIUtils.getPixelValue(1.5).toFloat()
            circlePaint.color = UIUtils.getThemedColor(R.attr.mapStyleColorAccent)

            // The marker's bottom center sits on the canvas center, so its tip stays on the anchor
            // point. With a 200 px canvas and a 40 x 60 icon, the rectangle is (80, 40) to (120,
            // 100).
            val xOffset = width / 2f
            val yOffset = height.toFloat()
            // Draw the map-styled marker on top, using the destination rectangle
            val destinationRect =
                    RectF(
                            circleBitmapSize / 2f - xOffset,
                            circleBitmapSize / 2f - yOffset,
                            circleBitmapSize / 2f + xOffset,
                            circleBitmapSize / 2f)

            // Draw the circle on the new Bitmap
            val canvas = Canvas(targetBitmap)
            // The radius is a third of the canvas. The center is raised by half the icon height,
            // so the ring surrounds the marker's body. With a 200 px canvas and a 60 px icon, the
            // center is (100, 70) and the radius is about 66.7.
            val circleRadius = circleBitmapSize / 3f
            canvas.drawCircle(
                circleBitmapSize / 2f,
                circleBitmapSize / 2f - yOffset / 2f,
                circleRadius,
                circlePaint
            )
            // Drawn after the circle, so the marker covers the ring where they overlap.
            canvas.drawBitmap(bitmap, null, destinationRect, null)
            bitmap = targetBitmap
        }
        return bitmap
    }

    /**
     * Resets the track widths and evicts the cached tracks.
     */
    fun resetTrackStyle() {
        recordingTrackWidth = 0.0
        trackWidth = 0.0
        dataProvidersObjectCache.evictTracks()
    }

    companion object {
        private val logger = LogUtil.getLogger(MapStyleUtils::class.java)
        const val POLYGON_STROKE_WIDTH = .05
        const val WAYPOINT_ICON_PREFIX = "wp-icon-"

        /**
         * Returns the first non-empty id in layersToCheck that exists in the style, so argument
         * order sets priority. Returns null if none match, style is null, or the lookup throws.
         */
        fun getBelowLabelLayerId(style: Style?, vararg layersToCheck: String?): String? {
            if (style == null)
                return null
            try {
                for (layerId in layersToCheck)
                    if (!layerId.isNullOrEmpty() && style.styleLayerExists(layerId))
                        return layerId
            } catch (e: Exception) {
                // The error is logged and swallowed, so callers get null instead of an exception.
                logger.error("Failed to calculate belowLabelLayerId, catching error to avoid crashing Mapbox.")
            }
            return null
        }

        private fun createPolylineOptions(
            @ColorRes lineColor: Int,
        ): PolylineAnnotationOptions {
            return PolylineAnnotationOptions()
                .withLineWidth(8.0)
                .withLineColor(UIUtils.getColorInt(lineColor))
        }
    }
}
