/*
 * Draws a horizontal heading strip: a rounded background, then ticks and labels stepping one
 * degree per density-pixel outward from the centre, then the border and a centre marker on top.
 * Bearings reach the view through setBearing once startListening has registered it with the
 * compass provider, and each one schedules a redraw. stopListening unregisters it. Until the first
 * bearing arrives, only the empty frame and centre line are drawn.
 */
package com.dalsatix.mapviews.overlays

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.gps.CompassListener
import com.dalsatix.gps.CompassProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import app.sections.ViewUtils

/** Strip compass view that shows a horizontal band of heading ticks and labels around the current bearing. */
@AndroidEntryPoint
class StripCompassView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : Hilt_StripCompassView(context, attrs), CompassListener {
  @Inject lateinit var compassProvider: CompassProvider
  private val bounds: RectF = RectF()
  // Stays null until the first setBearing call, and onDraw skips all ticks and labels while it is
  // null.
  private var bearing: Double? = null

  val app: MapApplication = MapApplication.getInstance()
  // One degree of heading spans this many pixels, because the loops in onDraw move x by density
  // for each degree.
  private val density: Float
  private val cornerRadius: Float
  private val textOffsetY: Float
  private val tickOffset: Float
  private val northLabel: String
  private val eastLabel: String
  private val southLabel: String
  private val westLabel: String
  private val textPaint: Paint
  private val innerPaint: Paint
  private val borderPaint: Paint

  init {
    val res = app.resources
    density = res.displayMetrics.density
    cornerRadius = res.getDimension(R.dimen.compassview_corner_radius)
    val tickStrokeWidth = res.getDimension(R.dimen.compassview_stroke_width)
    val labelTextSize = res.getDimension(R.dimen.compassview_text_size)
    textOffsetY = res.getDimension(R.dimen.compassview_text_offset_y)
    tickOffset = res.getDimension(R.dimen.compassview_tick_offset)
    northLabel = res.getString(R.string.north_abbreviation)
    eastLabel = res.getString(R.string.east_abbreviation)
    southLabel = res.getString(R.string.south_abbreviation)
    westLabel = res.getString(R.string.west_abbreviation)

    textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
          isAntiAlias = true
          color = ViewUtils.getThemeColor(android.R.attr.textColorPrimary)
          alpha = 225 // [0,255] where 0 is clear and 255 is opaque
          strokeCap = Paint.Cap.ROUND
          textSize = labelTextSize
          strokeWidth = tickStrokeWidth
          typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
        }

    innerPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
          color = ViewUtils.getThemeColor(android.R.attr.colorBackground)
          alpha = 225 // [0,255] where 0 is clear, and 255 is opaque
        }

    borderPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
          color = ViewUtils.getThemeColor(R.attr.colorPrimary)
          isAntiAlias = true
          strokeWidth = tickStrokeWidth
          strokeCap = Paint.Cap.ROUND
          style = Paint.Style.STROKE
        }
  }

  override fun onDraw(canvas: Canvas) {
    val width = measuredWidth.toFloat()
    val center = width / 2f
    val height = measuredHeight.toFloat()
    bounds.set(1f, 1f, width - 1f, height - 1f)
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, innerPaint)

    // Draw ticks etc if we have a bearing
    bearing?.let { bearing ->
      // Normalize the bearing to a whole heading in [0, 360)
      Math.rint(((bearing % 360.0) + 360.0) % 360.0).toInt().let { heading ->
        // Ticks to the left of the center
        var x = center
        // h starts at the heading under the centre line and counts down as x moves left. For
        // example, a bearing of -10.4 normalizes to 349.6 and rounds to 350, so the left side
        // walks through 350, 349 and so on.
        var h: Int = heading
        while (x >= 0) {
          // The checks run from the most to the least divisible case. A multiple of 90 gets a
          // letter, another multiple of 30 gets a number, and another multiple of 10 gets a short
          // tick. All other degrees draw nothing.
          when {
            h % 90 == 0 -> drawCardinalLabel(canvas, x, h)
            h % 30 == 0 -> drawNumberTick(canvas, x, h)
            h % 10 == 0 -> drawTick(canvas, x, 1)
          }
          // Wrapping at -1 keeps h within 0 to 359, so the modulo checks and labels stay valid
          // past north.
          if (--h < 0) h = 359
          x -= density
        }

        // Ticks to the right of center
        h = (((heading + 1.0) % 360.0 + 360.0) % 360.0).toInt()
        // The right side starts one degree and one step past the centre, so the centre degree is
        // not drawn twice. With heading 359, h begins at 0 here and draws the north label.
        x = center + density
        while (x <= width) {
          when {
            h % 90 == 0 -> drawCardinalLabel(canvas, x, h)
            h % 30 == 0 -> drawNumberTick(canvas, x, h)
            h % 10 == 0 -> drawTick(canvas, x, 1)
          }
          if (++h >= 360) h = 0
          x += density
        }
      }
    }
    // The border and the centre line are drawn after the ticks so that they stay on top of them.
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
    canvas.drawLine(center, 0f, center, height, borderPaint)
  }

  private fun drawTick(canvas: Canvas, x: Float, heightDp: Int) {
    // Each tick is drawn twice as mirrored lines, hanging down from the top and rising from the
    // bottom, each inset by tickOffset.
    val h = ViewUtils.dpToPx(heightDp).toFloat()
    canvas.drawLine(x, tickOffset, x, tickOffset + h, textPaint)
    canvas.drawLine(x, (height - tickOffset), x, (height - tickOffset) - h, textPaint)
  }

  private fun drawCardinalLabel(canvas: Canvas, x: Float, i: Int) {
    drawTick(canvas, x, 3)
    val label =
        when (abs(i)) {
          0 -> northLabel
          90 -> eastLabel
          180 -> southLabel
          270 -> westLabel
          else -> northLabel
        }
    // Shifting left by half the measured width centres the label on its tick, and textOffsetY sets
    // its baseline.
    val textWidth = textPaint.measureText(label, 0, label.length)
    canvas.drawText(label, x - textWidth / 2f, textOffsetY, textPaint)
  }

  private fun drawNumberTick(canvas: Canvas, x: Float, i: Int) {
    drawTick(canvas, x, 3)
    val label = abs(i).toString()
    val textWidth = textPaint.measureText(label, 0, label.length)
    canvas.drawText(label, x - textWidth / 2f, textOffsetY, textPaint)
  }

  fun startListening() {
    // Registers this view for bearing updates. Call stopListening to pair with it.
    compassProvider.addListener(this)
  }

  fun stopListening() {
    compassProvider.removeListener(this)
  }

  override fun setBearing(bearing: Double) {
    // Storing the value and invalidating makes the next onDraw read the new bearing.
    this.bearing = bearing
    invalidate()
  }
}
