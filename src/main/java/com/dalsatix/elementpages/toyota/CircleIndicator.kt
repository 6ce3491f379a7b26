/*
 * Draws a horizontally centred row of filled dots as a position indicator, with the dot at
 * currentPosition in the selected color. Setting dotCount recomputes the total width and the step
 * between dots from dotRadius and dotSpacing. Either setter then triggers a redraw. Colors and
 * sizes are read from the CircleIndicator attributes in init, falling back to the theme's text
 * colors.
 */
package com.dalsatix.elementpages.toyota

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.dalsatix.R

import org.slf4j.Logger

import app.lazy.LazyFactory
import unnamed.circleIndicatorLogger

class CircleIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val log: Logger by LazyFactory.lazy(circleIndicatorLogger)

    var dotCount = 0
        set(count) {
            log.debug("setting count to $count")
            field = count
            // Example: radius 6 and spacing 12 with 3 dots gives 12*3 + 12*2 = 60. A zero or
            // negative count stores -1, which onDraw treats as nothing to draw.
            totalWidth = if (count > 0) {
                (dotRadius * 2) * count + (dotSpacing * (count - 1))
            } else -1f
            dotStep = (dotRadius * 2) + dotSpacing
            invalidate()
        }
    /**
     * The position is not range-checked. A value outside 0 until dotCount leaves every dot in the
     * unselected color.
     */
    var currentPosition = 0
        set(position) {
            field = position
            log.debug("setting position to $position")
            invalidate()
        }

    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val selectedColor: Int
    val unselectedColor: Int
    /**
     * totalWidth and dotStep are only recomputed in the dotCount setter, so changing the radius or
     * spacing afterwards takes effect only once dotCount is set again.
     */
    var dotRadius = 6f
    var dotSpacing = 12f
    private var totalWidth = -1f
    private var dotStep = -1f


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single dot, or a count that was never set, draws nothing.
        if (dotCount <= 1 || totalWidth == -1f) return
        // Example: a 100-pixel-wide view with totalWidth 60 starts at 20, so with step 24 the dot
        // centres fall at 26, 50 and 74.
        var startX = (width - totalWidth) / 2f
        val centerY = height / 2f

        for (i in 0 until dotCount) {
            dotPaint.color =
                if (i == currentPosition) selectedColor else unselectedColor
            canvas.drawCircle(startX + dotRadius, centerY, dotRadius, dotPaint)
            startX += dotStep
        }
    }

    /**
     * Returns a literal color value as is and resolves a color resource to its default color. When
     * there is no resource id, it falls back to the raw data.
     */
    private fun themeColor(context: Context, value: TypedValue): Int {
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) return value.data
        if (value.resourceId == 0) return value.data
        @Suppress("DEPRECATION")
        return context.resources.getColorStateList(value.resourceId).defaultColor
    }

    init {
        dotPaint.style = Paint.Style.FILL
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, 0, 0)
        // The theme's primary text color is only the default; an explicit selectedColor attribute
        // takes precedence, and unselectedColor works the same way with the secondary color.
        selectedColor = run {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.textColorPrimary,
                typedValue,
                true
            )
            ta.getColor(
                R.styleable.CircleIndicator_selectedColor, themeColor(context, typedValue)
            )
        }
        unselectedColor = run {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.textColorSecondary,
                typedValue,
                true
            )
            ta.getColor(
                R.styleable.CircleIndicator_unselectedColor, themeColor(context, typedValue)
            )
        }
        // The property initialisers above run before this block, so 6 and 12 are the fallbacks
        // when the dimension attributes are absent.
        dotRadius =
            ta.getDimension(R.styleable.CircleIndicator_dotRadius, dotRadius)
        dotSpacing =
            ta.getDimension(R.styleable.CircleIndicator_dotSpacing, dotSpacing)
        // Every attribute is read before the array is recycled, since it must not be used
        // afterwards.
        ta.recycle()
    }
}
