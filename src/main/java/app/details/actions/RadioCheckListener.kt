/*
 * Radio group listener whose target and behavior depend on kind. Kind 0 writes the checked
 * button's position into an IntRef. Other kinds update the resolution on a
 * MapDownloadOptionsFragment's view model and recount its tiles.
 */
package app.details.actions

import android.view.View
import android.widget.RadioGroup
import com.dalsatix.saveObjectFragments.utils.MapsResolution
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import kotlin.jvm.internal.Ref

class RadioCheckListener(
    private val target: Any,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a target that is not
                // an IntRef.
                val selection = target as Ref.IntRef
                val radioButton = group.findViewById<View>(checkedId)
                // The index counts every child of the group, so the third child gives 2, and any
                // non-radio views before a button shift it.
                selection.element = group.indexOfChild(radioButton)
            }
            else -> {
                val fragment = target as MapDownloadOptionsFragment
                fragment.viewModel.apply {
                    // Marks that the user changed the resolution before it is reassigned.
                    changedRes = true
                    // Any id other than the low or mid radio, including the high one, selects
                    // HIGH.
                    resolution =
                        if (checkedId == fragment.binding.lowResButton.id) {
                            MapsResolution.LOW
                        } else if (checkedId == fragment.binding.midResButton.id) {
                            MapsResolution.MID
                        } else {
                            MapsResolution.HIGH
                        }

                    // Runs after resolution is assigned, so the counts reflect the new choice.
                    updateTileAndSizeCounts()
                }
            }
        }
    }
}
