/*
 * Fills the trail guide text row with a vehicle warning derived from the view model's subtitle and
 * a description from the first description section model. isNeeded returns true for any data, so
 * bind handles missing data itself. Each path that finds nothing to show blanks the text views and
 * hides the description, so no text from an earlier bind stays visible.
 */
package com.dalsatix.elementpages.toyota

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.TrailGuideTextElementRowBinding
import com.dalsatix.elementpages.rowdefinitions.ElementRowSingleDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import org.slf4j.LoggerFactory

// custom row for setting the description and warning text
class TrailGuideTextElementRow : ElementRowSingleDefinition() {
    private val logger by lazy { LoggerFactory.getLogger(this::class.java) }
    private val layoutResId = R.layout.trail_guide_text_element_row
    override fun isNeeded(data: Any?): Boolean {
        return true
    }

    override val rowType: Int = 1034

    override val layoutResourceId: Int get() {
        return layoutResId
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        if (binding !is TrailGuideTextElementRowBinding) {
            logger.error("got the wrong layout, returning early")
            return
        }
        if (data !is ElementViewModel) {
            logger.error(
                "data must be of type SponsoredRouteElementModel, early return"
            )
            // Wrong data type: both text views are cleared and the description hidden before
            // returning.
            val descriptionSectionModel = binding.trailGuideDescriptionMarkdown
            descriptionSectionModel.visibility = View.GONE
            descriptionSectionModel.text = ""
            binding.trailGuideWarningText.text = ""
            return
        }
        // attempt to set the vehicle requirement
        data.subtitle.value?.let {
            // Only the subtitle picks the warning: "4WD" or "4wd" gives the four-by-four string,
            // any other non-empty value such as "high" gives the clearance string, and an empty
            // one gives blank text.
            val warningViewData = if (it.isEmpty()) {
                logger.error("vehicles field is empty in sponsored route")
                ""
            } else {
                if (it.equals("4wd", ignoreCase = true)) {
                    binding.root.context.getString(R.string.recommend_four_by_four)
                } else {
                    binding.root.context.getString(R.string.clearance_required)
                }
            }
            binding.trailGuideWarningText.text = warningViewData
        } ?: run {
            // A null subtitle also blanks the warning rather than keeping earlier text.
            binding.trailGuideWarningText.text = ""
            logger.error("vehicles field is null in sponsored route")
        }
        // Set only when the list is non-null and has a first item; later items are ignored.
        var isDescriptionSet = false
        data.elementDescriptionSectionModels.value?.let {
            // if there's a first element in the list, set the description section data
            it.firstOrNull()?.let { descriptionSectionModel ->
                isDescriptionSet = true
                binding.trailGuideDescriptionMarkdown.apply {
                    // check if 'body' variable is null or empty
                    val body = if (descriptionSectionModel.body.isNullOrEmpty()) {
                        logger.warn("Trail guide description is empty")
                        visibility = View.GONE
                        ""
                    } else {
                        visibility = View.VISIBLE
                        descriptionSectionModel.body
                    }
                    text = body
                }
            }
        }
        if (!isDescriptionSet) {
            logger.error("description section models list is empty in sponsored route")
            val descriptionSectionModel = binding.trailGuideDescriptionMarkdown
            descriptionSectionModel.visibility = View.GONE
            descriptionSectionModel.text = ""
        }
    }
}
