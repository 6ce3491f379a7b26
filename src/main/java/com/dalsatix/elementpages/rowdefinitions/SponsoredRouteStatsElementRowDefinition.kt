/*
 * Binds the sponsored route stats row, type 1032, which shows a difficulty label with an indicator
 * image and a day or multiday time label taken from an ElementViewModel. isNeeded and bind return
 * quietly on other data types rather than throwing. bind writes every view in both branches, so a
 * reused binding never keeps text or an indicator from an earlier element.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.SponsoredRouteStatsElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.HikeDifficulty

class SponsoredRouteStatsElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1032
    override val layoutResourceId: Int = R.layout.sponsored_route_stats_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) return false

        val elementViewModel = data as? ElementViewModel

        // True when at least one of ascent, length or hike difficulty is set; for example, a model
        // with only a length gives true.
        return elementViewModel?.ascent?.value != null
                || elementViewModel?.length?.value != null
                || elementViewModel?.hikeDifficulty?.value != null
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        if (data !is ElementViewModel || binding !is SponsoredRouteStatsElementRowBinding) {
            return
        }
        val elementViewModel = data as? ElementViewModel

        val difficulty = elementViewModel?.hikeDifficulty?.value
        if (difficulty != null) {
            binding.run {
                // Set difficulty text and indicator
                difficultyText.setText(difficulty.toLocalizedString())
                difficultyIndicator.visibility = View.VISIBLE
                // The when is an expression over the three HikeDifficulty values, so adding a
                // value stops compilation until that value gets a drawable.
                difficultyIndicator.setImageResource(
                    when (difficulty) {
                        HikeDifficulty.EASY -> R.drawable.sponsored_route_easy_difficulty_circle
                        HikeDifficulty.MODERATE -> R.drawable.sponsored_route_moderate_difficulty_circle
                        HikeDifficulty.DIFFICULT -> R.drawable.sponsored_route_difficult_difficulty_circle
                    }
                )
            }
        } else {
            binding.run {
                // Set default difficulty text and indicator
                difficultyText.setText(R.string.unknown_word)
                difficultyIndicator.visibility = View.GONE
                // The indicator is hidden with GONE, so it takes no layout space while no
                // difficulty is known.
                difficultyIndicator.setImageDrawable(null)
            }
        }

        // For time set day or multiday
        val totalTime = elementViewModel?.totalTime?.value
        // A null totalTime shows the unknown word. Any value other than "day" or "multiday"
        // shows the unknown word.
        if (totalTime != null) {
            // Matching is exact and case sensitive: "day" gives the day label, while "Day" or "2h"
            // falls through to the unknown word.
            when (totalTime) {
                "day" -> {
                    binding.timeText.setText(R.string.sponsored_route_time_day)
                }

                "multiday" -> {
                    binding.timeText.setText(R.string.sponsored_route_time_multiday)
                }

                else -> {
                    binding.timeText.setText(R.string.unknown_word)
                }
            }
        } else {
            binding.timeText.setText(R.string.unknown_word)
        }
    }
}
