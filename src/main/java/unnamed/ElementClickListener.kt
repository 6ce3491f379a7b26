/*
 * Handles two clicks on an element page, chosen by action. Action 0 treats source as an
 * InfoRowBinding and target as an ElementViewModel, and opens a text-entry dialog for notes. Any
 * other action treats source as the view model and target as a HikeElementModel, and opens its
 * stats. In both cases nothing happens unless selected is true.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.R
import app.databinding.InfoRowBinding
import com.dalsatix.elementpages.ui.ElementStatsFragment
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.HikeElementModel

class ElementClickListener(
    private val source: Any,
    private val action: Int,
    private val target: Any,
    private val selected: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val binding = source as ViewDataBinding
                if (selected) {
                    val b = binding as InfoRowBinding
                    val viewModel = target as ElementViewModel
                    // OK is handled by DialogPositiveListener with the view model, and Cancel by
                    // ButtonClickAction(14).
                    val dialog = MaterialAlertDialogBuilder(b.root.context)
                        .setView(R.layout.dialog_enter_text)
                        .setPositiveButton(R.string.ok, DialogPositiveListener(target, 8))
                        .setNegativeButton(R.string.cancel, ButtonClickAction(14))
                        .show()

                    val notes = viewModel.notes.value as String?
                    if(!notes.isNullOrBlank()) {
                        // The field is looked up after show(), once the dialog's layout exists. It
                        // is prefilled only when the current notes are not blank.
                        dialog.findViewById<EditText>(R.id.text_input)?.setText(notes)
                    }
                }
            }
            else -> {
                val viewModel = source as ElementViewModel
                val element = target as HikeElementModel
                if (selected) {
                    val analytics = viewModel.analyticsController
                    analytics.track(
                        "Select Element Stats",
                        analytics.createElementModelProperties(element).toMutableMap()
                    )

                    ElementStatsFragment.launchElementModel(element, viewModel.drawerId)
                }
            }
        }
    }
}
