/*
 * Draws a horizontal row of filled dots centred in the view, with the dot at currentPosition in
 * the selected color. Radius, spacing and colors come from styled attributes in init. setDotCount
 * caches the row width and dot step from them, and onDraw lays out the dots from those cached
 * values.
 */
package com.dalsatix.elementpages.sponsor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.dalsatix.android.gaiagps.pro.R

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CircleIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var dotCount: Int = 0
    private var dotRadius: Float
    private var dotSpacing: Float
    /**
     * -1 means no width has been computed yet, and onDraw then draws nothing.
     */
    private var indicatorWidth: Float = -1f
    private var dotStep: Float = -1f
    private var selectedColor: Int
    private var unselectedColor: Int
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val logger: Logger by lazy { LoggerFactory.getLogger(CircleIndicator::class.java) }

    /**
     * A position outside 0 until dotCount leaves every dot unselected.
     */
    var currentPosition: Int = 0
        set(value) {
            field = value
            logger.javaClass
            invalidate()
        }

    /**
     * With radius 6 and spacing 12, three dots give width (12 + 12) * 3 - 12 = 60 and step 24; a
     * count of zero or less resets the width to -1.
     */
    fun setDotCount(count: Int) {
        logger.javaClass
        dotCount = count
        indicatorWidth = if (dotCount > 0) (2 * dotRadius + dotSpacing) * (dotCount) - dotSpacing else -1f
        dotStep = 2 * dotRadius + dotSpacing
        invalidate()
    }

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs, R.styleable.CircleIndicator, 0, 0)

        // Default colors come from the current theme's text colors
        val primaryValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.textColorPrimary, primaryValue, true)
        selectedColor = attributes.getColor(2, primaryValue.data)
        val secondaryValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.textColorSecondary, secondaryValue, true)
        unselectedColor = attributes.getColor(3, secondaryValue.data)
        dotRadius = attributes.getDimension(0, 6f)
        dotSpacing = attributes.getDimension(1, 12f)
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single dot is never drawn, and nothing is drawn before setDotCount has given a width.
        if (dotCount <= 1 || indicatorWidth == -1f) return
        // Centres the row: in a 100-pixel-wide view that 60-wide row starts at 20, so the dot
        // centres fall at 26, 50 and 74.
        var startX = (width - indicatorWidth) / 2f
        val centerY = height / 2f
        for (i in 0 until dotCount) {
            dotPaint.color = if (i == currentPosition) selectedColor else unselectedColor
            canvas.drawCircle(startX + dotRadius, centerY, dotRadius, dotPaint)
            startX += dotStep
        }
    }
}
