/*
 * Renders an element's metadata list as a two-column table, built in code inside a
 * ConstraintLayout bound through the metadataTable data binding attribute. setMetadataTable clears
 * the layout and adds a vertical guideline at a quarter of the width. For each item it adds a bold
 * title left of the guideline, an info text right of it, and a bottom barrier over both, while
 * addDivider draws a thin line above the first row and below each row. All constraints collect in
 * one ConstraintSet that is applied once at the end, and a null or empty list hides the layout.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementMetadataModel
import com.dalsatix.uiUtil.UIUtils

@Suppress("unused")
class MetadataTableElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int get() { return 1029 }
    override val layoutResourceId: Int get() { return R.layout.metadata_table_element_row }
    /**
     * The row is needed only when the metadata list is non-null and non-empty, the same test the
     * 400 group uses to add it.
     */
    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel && !data.metadata.value.isNullOrEmpty()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("metadataTable")
        fun setMetadataTable(constraintLayout: ConstraintLayout, metadata: List<ElementMetadataModel>?) {
            // Views from a previous binding are removed first, so rebinding replaces the table
            // instead of appending to it, and the hidden case is left empty.
            constraintLayout.removeAllViews()
            metadata?.takeIf { it.isNotEmpty() }?.let {
                constraintLayout.visibility = View.VISIBLE

                val set = ConstraintSet()
                var prevDividerId: Int // aligning top edge of this
                var prevRowViewAnchorId: Int // aligning text to this

                val guideline = Guideline(constraintLayout.context)
                guideline.id = View.generateViewId()
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)
                // At 0.25 the guideline splits the width one to three: on a layout about 400 px
                // wide, titles get roughly x 0 to 100 and info texts 100 to 400.
                layoutParams.guidePercent = 0.25f
                layoutParams.orientation = ConstraintLayout.LayoutParams.VERTICAL
                guideline.layoutParams = layoutParams
                constraintLayout.addView(guideline)

                // The first divider hangs from the parent's top, and each later one hangs from the
                // previous row's barrier, so the dividers chain down the layout.
                prevDividerId = addDivider(constraintLayout, set, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                val paddingPixels = UIUtils.getPixelValue(5)
                for (metadataItem in it) {
                    // Both text views of a row take their top from the divider just above, so the
                    // two columns start level.
                    prevRowViewAnchorId = prevDividerId
                    val barrierIds = mutableSetOf<Int>() // first, second row views - line before next divider
                    val firstTextView = TextView(constraintLayout.context).apply {
                        id = View.generateViewId()
                        text = metadataItem.metadata["title"]?.toString()
                        setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)
                        setTextColor(UIUtils.getThemedColor(android.R.attr.textColorPrimary))
                        textSize = 16f
                        setTypeface(null, Typeface.BOLD)
                    }
                    constraintLayout.addView(firstTextView)
                    // MATCH_CONSTRAINT, with start and end connections, makes the title fill the
                    // space from the parent's start to the guideline and wrap long text onto more
                    // lines.
                    set.constrainWidth(firstTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                    set.constrainHeight(firstTextView.id, ConstraintSet.WRAP_CONTENT)
                    set.connect(
                        firstTextView.id,
                        ConstraintSet.TOP,
                        prevRowViewAnchorId,
                        ConstraintSet.BOTTOM
                    )
                    set.connect(
                        firstTextView.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    set.connect(
                        firstTextView.id,
                        ConstraintSet.END,
                        guideline.id,
                        ConstraintSet.START
                    )
                    barrierIds.add(firstTextView.id)
                    val secondTextView = TextView(constraintLayout.context).apply {
                        id = View.generateViewId()
                        text = metadataItem.metadata["info"]?.toString()
                        setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels)
                        setTextColor(UIUtils.getThemedColor(android.R.attr.textColorSecondary))
                        textSize = 16f
                    }
                    constraintLayout.addView(secondTextView)
                    set.constrainWidth(secondTextView.id, ConstraintSet.MATCH_CONSTRAINT)
                    set.constrainHeight(secondTextView.id, ConstraintSet.WRAP_CONTENT)
                    set.connect(
                        secondTextView.id,
                        ConstraintSet.TOP,
                        prevRowViewAnchorId,
                        ConstraintSet.BOTTOM
                    )
                    set.connect(
                        secondTextView.id,
                        ConstraintSet.START,
                        guideline.id,
                        ConstraintSet.END
                    )
                    set.connect(
                        secondTextView.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    barrierIds.add(secondTextView.id)
                    // The barrier sits at the bottom of whichever text view is taller, so a title
                    // wrapped to three lines beside a one-line info pushes the next divider below
                    // the third line.
                    val currBarrierId = View.generateViewId()
                    set.createBarrier(
                        currBarrierId,
                        Barrier.BOTTOM,
                        0,
                        *barrierIds.toIntArray()
                    )
                    prevDividerId = addDivider(
                        constraintLayout,
                        set,
                        currBarrierId,
                        ConstraintSet.BOTTOM
                    )
                }
                // The set is applied only after every view it refers to is in the layout; with two
                // items, that is the guideline, three dividers and four text views.
                set.applyTo(constraintLayout)
            } ?: { constraintLayout.visibility = View.GONE }()
        }

        /**
         * Adds a full-width divider whose top attaches to the given side of anchorId and returns
         * its generated id, which the caller uses as the next row's top anchor; its constraints
         * take effect only when the caller's set is applied.
         */
        fun addDivider(constraintLayout: ConstraintLayout, set: ConstraintSet, anchorId: Int, anchorSide: Int): Int {
            val view = View(constraintLayout.context).apply {
                val viewId = View.generateViewId()
                setBackgroundColor(UIUtils.getThemedColor(R.attr.tableHeaderColor))
                // The id has to be set before the calls below, because each one records its
                // constraint under the view's id.
                id = viewId
                set.constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                set.constrainHeight(id, UIUtils.getPixelValue(1))
                set.connect(id, ConstraintSet.TOP, anchorId, anchorSide)
                set.connect(
                    id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START)
                set.connect(
                    id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END)
            }
            constraintLayout.addView(view)
            return view.id
        }
    }
}
