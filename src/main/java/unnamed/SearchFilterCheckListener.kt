/*
 * Reacts to changes on the search filter checkboxes. Type 0 handles the result type boxes, and any
 * other type handles the hike difficulty boxes. Each branch gathers the checked boxes and refuses
 * a selection with none checked by re-checking the clicked box. Otherwise it builds new options
 * from the fragment's current searchOptionsModel and passes them to updateSearchOptionsModel,
 * together with a label and the selected names. A difficulty selection is always widened to one
 * range between the lowest and highest checked ordinal.
 */
package unnamed

import android.widget.CompoundButton
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.elements.HikeDifficulty
import com.dalsatix.util.Range
import java.util.EnumSet

class SearchFilterCheckListener(private val fragment: SearchFiltersFragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val selectedTypes = EnumSet.noneOf(DiscoverOptionsModel.ResultType::class.java)
                val selectedNames = mutableListOf<String>()
                DiscoverOptionsModel.ResultType.values().forEach {
                    val typeCheckBox = fragment.resultTypeCheckBoxes[it]
                    if (typeCheckBox?.isChecked == true) {
                        selectedTypes.add(it)
                        selectedNames.add(it.name)
                    }
                }
                // If the last checked type is unchecked, the box is checked again so that at least
                // one type stays selected. Re-checking fires this listener again, which then finds
                // that box checked.
                if (selectedTypes.isEmpty()) {
                    buttonView.isChecked = true
                } else {
                    val newOptions =
                        DiscoverOptionsModel.Builder(fragment.searchOptionsModel)
                            .setResultTypes(selectedTypes).build()
                    fragment.updateSearchOptionsModel(
                        "activity",
                        newOptions,
                        *selectedNames.toTypedArray()
                    )
                }
            }
            else -> {
                // the tag is set while the checkboxes are updated below, so those changes are ignored
                if (buttonView.tag != true) {
                    // values() runs in ordinal order, so these end up as the lowest and highest
                    // checked difficulty ordinals. Example: with ordinals 1 and 3 checked, the
                    // bounds are 1 and 3, and the box for 2 gets checked below.
                    var startIdx: Int? = null
                    var endIdx: Int? = null
                    for (difficulty in HikeDifficulty.values()) {
                        val checkbox = fragment.difficultyCheckBoxes[difficulty]
                        if (checkbox?.isChecked == true) {
                            if (startIdx == null || difficulty.ordinal < startIdx!!) {
                                startIdx = difficulty.ordinal
                            }
                            if (endIdx == null || difficulty.ordinal > endIdx!!) {
                                endIdx = difficulty.ordinal
                            }
                        } else if (buttonView == checkbox && !buttonView.isChecked && startIdx != null && endIdx != null) {
                            break
                        }
                    }
                    // Both bounds stay null only when no difficulty box is checked.
                    if (startIdx != null && endIdx != null) {
                        val range =
                            Range(startIdx!!, endIdx!!)
                        val selectedNames = mutableListOf<String>()
                        fragment.difficultyCheckBoxes.forEach {
                            it.value.tag = true
                            if (range.contains(it.key.ordinal)) {
                                selectedNames.add(it.key.name)
                                it.value.isChecked = true
                            } else {
                                it.value.isChecked = false
                            }
                            // Clearing the tag lets later clicks by the user on this box go
                            // through the range logic again.
                            it.value.tag = null
                        }
                        val newOptions =
                            DiscoverOptionsModel.Builder(fragment.searchOptionsModel)
                                .setHikeDifficulty(range).build()
                        fragment.updateSearchOptionsModel(
                            "hike difficulty",
                            newOptions,
                            *selectedNames.toTypedArray()
                        )
                    } else {
                        // Unchecking the only checked difficulty is undone, so a difficulty always
                        // stays selected.
                        buttonView.isChecked = true
                    }
                }
            }
        }
    }

}
