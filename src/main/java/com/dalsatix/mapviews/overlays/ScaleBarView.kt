package com.dalsatix.mapviews.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import app.sections.ViewUtils
import app.support2.SettingsStore

/**
 * A view that displays a map scale measurement.
 */
@AndroidEntryPoint
class ScaleBarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : Hilt_ScaleBarView(context, attrs, 0, 0) {
  @Inject lateinit var app: MapApplication
  @Inject lateinit var settingsController: SettingsStore

  private val borderPaint by lazy {
    Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = 2f
      color = ViewUtils.getThemeColor(R.attr.mapStyleColorSecondary)
    }
  }

  private val textPaint: Paint by lazy {
    Paint().apply {
      isAntiAlias = true
      color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary)
      alpha = 225
      textSize = MapApplication.getInstance().resources.getDimension(R.dimen.text_extra_small)
      strokeWidth = 5f
      style = Paint.Style.FILL
    }
  }

  private val textOutlinePaint: Paint by lazy {
    // Copies textPaint so the outline shares its size, antialiasing and alpha; only the style,
    // stroke width and colour differ.
    Paint(textPaint).apply {
      style = Paint.Style.STROKE
      strokeWidth = 2f
      color = ViewUtils.getThemeColor(R.attr.mapStyleColorSecondary)
    }
  }

  private val innerPaint by lazy {
    Paint().apply {
      color = ViewUtils.getThemeColor(android.R.attr.colorBackground)
      alpha = 225
      style = Paint.Style.FILL
    }
  }

  // Picks a unit, a count of that unit and the bar width in pixels from the current camera.
  // Example: width 1000, 2 m per pixel, metric: kilometres, 500 px per km, scale 1, so a 500 px
  // bar labelled 1 km.
  override fun onDraw(canvas: Canvas) {
    val width = width
    val camera =
        app.mainActivity.mapView.getMapboxMap().let {
          val metersPerPixel =
              it.getMetersPerPixelAtLatitude(it.cameraState.center.latitude()) /
                  it.getMapOptions().pixelRatio

          // Find a metric to represent the scale bar on screen
          // Just a hardcoded association of scales and range distances
          val piValue: Double
          val measureStringId: Int
          // The small unit is kept while the whole view spans under 1000 m (metric) or 1609 m, or
          // under 1852 m in developer mode; beyond that, developer mode uses nautical miles
          // instead of kilometres or miles.
          if (settingsController.isDeveloperModeEnabled()) {
            if (settingsController.isMetricUnits()) {
              if (metersPerPixel < 1852.0 / width) {
                piValue = 1.0
                measureStringId = R.string.unit_meter_abbreviation
              } else {
                piValue = 1852.0
                measureStringId = R.string.unit_nautical_mile_abbreviation
              }
            } else if (metersPerPixel < 1852.0 / width) {
              piValue = 0.3048
              measureStringId = R.string.unit_feet_abbreviation
            } else {
              piValue = 1852.0
              measureStringId = R.string.unit_nautical_mile_abbreviation
            }
          } else if (!settingsController.isMetricUnits()) {
            if (metersPerPixel < 1609.0 / width) {
              piValue = 0.3048
              measureStringId = R.string.unit_feet_abbreviation
            } else {
              piValue = 1609.344
              measureStringId = R.string.unit_mile_abbreviation
            }
          } else if (metersPerPixel < 1000.0 / width) {
            piValue = 1.0
            measureStringId = R.string.unit_meter_abbreviation
          } else {
            piValue = 1000.0
            measureStringId = R.string.unit_kilometer_abbreviation
          }
          // This is the number of pixels one unit covers. A power of ten is only chosen when one
          // unit fits inside the view.
          val measureLength = piValue / metersPerPixel

          // Scale the unit length by a power of 10 so the bar ends up near half of the
          // view width: round log_10 of (width / 2) over the unit length in pixels and
          // raise 10 to it.
          var scaleUnits = 1.0
          val targetLength: Double
          if (measureLength < width) {
            // Here measureLength < width, so the ratio exceeds 0.5 and the rounded exponent is at
            // least 0. That keeps scaleUnits a power of ten no smaller than 1.
            scaleUnits =
                Math.pow(10.0, Math.log10(width / 2.0 / measureLength).roundToInt().toDouble())
            targetLength = measureLength * scaleUnits
          } else {
            targetLength = measureLength
          }

          // Apply some hand-coded heuristics to clean up the value chosen for the
          // scale bar length, then set the final display width of the scale bar.
          if (targetLength < width / 5) {
            scaleUnits *= 5f
          } else if (targetLength < width / 2) {
            scaleUnits *= 2f
          } else if (targetLength > width && scaleUnits > 1) {
            scaleUnits /= 2f
          }
          // Holds the bar width in pixels, the whole unit count for the label, and the unit's
          // string resource.
          Triple(
              (piValue * scaleUnits / metersPerPixel).toInt(),
              scaleUnits.toInt(),
              measureStringId,
          )
        }
    val scaleWidth = camera.first
    val scaleInt = camera.second

    // Create the text to be displayed
    val scaleMeasureUnits = MapApplication.getInstance().getString(camera.third)

    // Paint to canvas
    drawScaleBar(canvas, scaleWidth.toFloat(), scaleInt, scaleMeasureUnits)
  }

  private fun drawScaleBar(
      canvas: Canvas,
      width: Float,
      measurement: Int,
      units: String,
      xPos: Float = 0f,
      yPos: Float = 0f
  ) {
    val scaleHeight = 12f
    val xRight = width + xPos
    val yTop = scaleHeight + yPos

    // draw vertical lines on left, middle, and right
    canvas.drawLine(xPos, yPos, xPos, yTop, borderPaint)
    canvas.drawLine(xPos, yPos, xPos, yTop, innerPaint)
    // The middle tick is half the height of the end ticks.
    canvas.drawLine((xRight - xPos) / 2f + xPos, yPos, (xRight - xPos) / 2f + xPos, yPos + 6f, borderPaint)
    canvas.drawLine((xRight - xPos) / 2f + xPos, yPos, (xRight - xPos) / 2f + xPos, yPos + 6f, innerPaint)
    canvas.drawLine(xRight, yPos, xRight, yTop, borderPaint)
    canvas.drawLine(xRight, yPos, xRight, yTop, innerPaint)

    // draw the horizontal line, then the label below its right end
    canvas.drawLine(xPos, yPos, xRight, yPos, borderPaint)
    canvas.drawLine(xPos, yPos, xRight, yPos, innerPaint)
    // The outline pass must come before the fill pass so the filled glyphs sit on top of their
    // outline.
    ViewUtils.drawRightAlignedText(
        canvas,
        xRight - 2f,
        (yPos + 6f) + 2f,
        "$measurement $units",
        textOutlinePaint,
    )
    ViewUtils.drawRightAlignedText(
        canvas,
        xRight - 2f,
        (yPos + 6f) + 2f,
        "$measurement $units",
        textPaint,
    )
  }
}
