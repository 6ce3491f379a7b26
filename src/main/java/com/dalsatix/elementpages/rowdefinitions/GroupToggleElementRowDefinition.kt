/*
 * Builds a segmented row of radio buttons, one per related-hike type, and feeds the user's choice
 * back to the ElementViewModel. isNeeded requires an active type and more than one type. bind
 * rebuilds the buttons from relatedHikeTypes on every call, checks the one equal to
 * relatedHikeActiveType, and records each generated view id against its type. A private listener
 * looks up the checked id in that map and calls setRelatedHikeActiveType. Both isNeeded and bind
 * throw IllegalArgumentException for data or a binding of the wrong type.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.graphics.drawable.StateListDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.GroupToggleElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel

/**
 * Row for displaying a row of toggle buttons controlling how some hike data is presented
 */
class GroupToggleElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType = ElementRowType.GROUP_TOGGLE
    override val layoutResourceId = R.layout.group_toggle_element_row

    override fun isNeeded(data: Any?): Boolean {
        require(data is ElementViewModel) {
            "data should be of type ElementViewModel"
        }
        val relatedHikeActiveType = data.relatedHikeActiveType.value
        val relatedHikeTypes = data.relatedHikeTypes.value
        // A single type leaves nothing to toggle, so the row needs at least two types.
        return relatedHikeActiveType != null && relatedHikeTypes != null && relatedHikeTypes.size > 1
    }

    override fun bind(
        binding: ViewDataBinding,
        data: Any?,
    ) {
        require(binding is GroupToggleElementRowBinding) {
            "binding should be of type GroupToggleElementRowBinding"
        }
        require(data is ElementViewModel) {
            "data should be of type ElementViewModel"
        }
        val activeButton = data.relatedHikeActiveType.value
        val relatedHikeTypes = data.relatedHikeTypes.value

        if (activeButton != null && relatedHikeTypes != null) {
            val context = binding.radioGroupToggleElementRow.context
            val colorStateList = AppCompatResources.getColorStateList(context, R.color.radio_button_color_selector)
            val padding = context.resources.getDimensionPixelSize(R.dimen.search_padding_xsmall)
            val radioButtonTypeMap = SparseArray<ElementRelationType>(relatedHikeTypes.size)
            // Old buttons are removed first, because a reused row would otherwise keep the buttons
            // from an earlier bind.
            binding.radioGroupToggleElementRow.removeAllViews()

            for (i in relatedHikeTypes.indices) {
                // Ids are generated fresh on each bind, so the map filled alongside is the only
                // link from a checked id back to its type.
                val radioButtonId = View.generateViewId()
                val radioButtonsType = relatedHikeTypes[i]
                radioButtonTypeMap.put(radioButtonId, radioButtonsType)

                var radioButtonBackgroundDrawableResource: Int

                // setup background drawable
                when (i) {
                    // Index 0 always takes the left shape, and the range branch catches the final
                    // index. With three types, indices 0, 1 and 2 get left, middle and right.
                    0 -> {
                        // first radio button background
                        radioButtonBackgroundDrawableResource = R.drawable.radio_button_left_selector
                    }
                    in relatedHikeTypes.size - 1..Int.MAX_VALUE -> {
                        // last radio button background
                        radioButtonBackgroundDrawableResource = R.drawable.radio_button_right_selector
                    }
                    else -> {
                        // middle radio button background
                        radioButtonBackgroundDrawableResource = R.drawable.radio_button_middle_selector
                    }
                }

                // The empty StateListDrawable set below removes the radio circle, so only the
                // background shape and the text color show the checked state.
                val radioButton = RadioButton(context)
                radioButton.setBackgroundResource(radioButtonBackgroundDrawableResource)

                // set RadioButton circle icon to an empty drawable
                radioButton.buttonDrawable = StateListDrawable()

                radioButton.isChecked = radioButtonsType == activeButton
                radioButton.gravity = Gravity.CENTER
                radioButton.id = radioButtonId
                radioButton.setPadding(padding, padding, padding, padding)
                radioButton.setText(radioButtonsType.stringResId)
                radioButton.setTextColor(colorStateList)

                // A width of 0 with weight 1 gives every button an equal share of the row's width.
                binding.radioGroupToggleElementRow.addView(
                    radioButton,
                    RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f),
                )
            }

            // The listener is replaced on every bind, so it uses this bind's id map and view
            // model.
            binding.radioGroupToggleElementRow.setOnCheckedChangeListener(
                RadioButtonCheckedChangeListener(
                    radioButtonTypeMap,
                    data,
                ),
            )
        }
    }

    /**
     * Holds the id-to-type map from a single bind and forwards the type of a newly checked button
     * to the view model.
     */
    private class RadioButtonCheckedChangeListener(
        private val radioButtonTypeDrawableMap: SparseArray<ElementRelationType>,
        private val viewModel: ElementViewModel,
    ) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(
            group: RadioGroup?,
            checkedId: Int,
        ) {
            // SparseArray.get returns null for an id not in the map, such as -1 when the group is
            // cleared, and that change is ignored.
            val afterCheckedChangeRelationType = radioButtonTypeDrawableMap.get(checkedId)

            if (afterCheckedChangeRelationType != null) {
                viewModel.setRelatedHikeActiveType(afterCheckedChangeRelationType)
            }
        }
    }
}
