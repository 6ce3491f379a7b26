/*
 * Turns a change on a search-filter checkbox into an updated search options model and hands it to
 * the fragment's applyFilterChange, with a label and the names of the selected values. A kind of 0
 * handles the activity-type boxes, and any other kind handles the difficulty boxes, which are
 * forced into one unbroken run of ordinals. Neither branch lets the last box be cleared. The
 * difficulty branch marks boxes through their tag while it rewrites them, so that its own updates
 * are ignored.
 */
package app.search4

import android.widget.CompoundButton
import app.waypoint.util.Range
import com.dalsatix.activities.search.SearchFiltersFragment
import difficulty.Difficulty
import results.ResultType
import java.util.EnumSet
import kotlin.math.max
import kotlin.math.min

class FilterCheckListener(private val fragment: SearchFiltersFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The selection is rebuilt from every activity box, not only the toggled one, and
                // a type with no box counts as unchecked. Re-checking the last box re-enters this
                // listener, which then applies a filter holding just that type.
                val activities = EnumSet.noneOf(ResultType::class.java)
                val selectedValues = mutableListOf<String>()
                for (type in ResultType.values()) {
                    val checkBox = fragment.activityTypeCheckBoxes[type]
                    if (checkBox?.isChecked == true) {
                        activities.add(type)
                        selectedValues.add(type.name)
                    }
                }
                // At least one activity type must stay selected
                if (activities.isEmpty()) button.isChecked = true
                else fragment.applyFilterChange(
                    "activity",
                    fragment.searchOptionsModel.copy(resultTypes = activities),
                    *selectedValues.toTypedArray()
                )
                return
            }
            else -> {
                // checkBoxes maps each Difficulty to its box; the loops below read it by key and
                // by entry.
                val checkBoxes = fragment.difficultyCheckBoxes
                // Tag is set while the boxes are updated programmatically below
                if (button.tag == true) return
                else {
                    var minIndex: Int? = null
                    var maxIndex: Int? = null
                    // The scan runs in ordinal order and keeps the lowest and highest checked
                    // ordinal.
                    for (difficulty in Difficulty.values()) {
                        var checkBox = checkBoxes[difficulty]
                        if (checkBox?.isChecked == true) {
                            minIndex = if (minIndex == null) difficulty.ordinal else min(minIndex, difficulty.ordinal)
                            maxIndex = if (maxIndex == null) difficulty.ordinal else max(maxIndex, difficulty.ordinal)
                        }
                        else if (button == checkBox && !button.isChecked) {
                            // Stopping here drops the checked boxes above a box that was just
                            // unchecked: with 0–3 checked and 2 unchecked, the scan stops at 2 and
                            // the range becomes 0..1. Unchecking the lowest box never breaks,
                            // because nothing has been recorded yet, so unchecking 0 gives 1..3.
                            if (minIndex != null && maxIndex != null) break
                        }
                    }

                    if (minIndex == null || maxIndex == null) {
                        // Re-checking fires this listener again with an untagged button, and that
                        // call selects the single difficulty.
                        button.isChecked = true
                        return
                    }
                    else {
                        // Select every difficulty between the lowest and highest checked one
                        val range = Range(minIndex, maxIndex)
                        val selectedValues = mutableListOf<String>()
                        for ((difficulty, checkBox) in checkBoxes) {
                            // The tag makes the listener calls set off by the isChecked writes
                            // below return at once.
                            checkBox.tag = true
                            // With 0 and 3 checked, 1 and 2 are checked here as well.
                            if (difficulty.ordinal in range) {
                                selectedValues.add(difficulty.name)
                                checkBox.isChecked = true
                            }
                            else checkBox.isChecked = false
                            checkBox.tag = null
                        }
                        fragment.applyFilterChange(
                            "hike difficulty",
                            fragment.searchOptionsModel.copy(hikeDifficulty = range),
                            *selectedValues.toTypedArray()
                        )
                        return
                    }
                }
            }
        }
    }
}
