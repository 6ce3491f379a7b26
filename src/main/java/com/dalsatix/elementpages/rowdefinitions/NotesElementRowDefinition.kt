/*
 * Declares the notes row (type 1026), which is shown when the element's syncable allows writes or
 * when the notes hold non-blank text. bind runs the base binding first, then keeps the text
 * current through an observer tied to the binding's lifecycle owner. It also shows the icon and
 * sets the click listener according to the same write check.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import app.databinding.InfoRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import unnamed.ElementClickListener
import unnamed.NotesTextBinder
import unnamed.ObserverWrapper

class NotesElementRowDefinition: ElementRowSingleDefinition() {
    override val rowType: Int get() { return 1026 }
    override val layoutResourceId: Int get() { return R.layout.notes_element_row }
    override fun isNeeded(data: Any?): Boolean {
        if (data is ElementViewModel) {
            val isEditEnabled = data.syncable.value?.isWriteAllowed() == true
            return isEditEnabled || !data.notes.value.isNullOrBlank()
        }
        return false
    }
    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        require(data is ElementViewModel && binding is InfoRowBinding)

        // Without a lifecycle owner no observer is registered, so the notes text is not updated by
        // this row.
        binding.lifecycleOwner?.also {
            data.notes.observe(
                it, ObserverWrapper(
                    3,
                    NotesTextBinder(binding)
                )
            )
        }

        // Write permission is read once at bind time, so a later change needs a rebind to update
        // the icon and the listener.
        val isEditEnabled = data.syncable.value?.isWriteAllowed() == true
        binding.icon.visibility = if (isEditEnabled) View.VISIBLE else View.GONE

        binding.root.setOnClickListener(
            ElementClickListener(binding, 0, data, isEditEnabled)
        )
    }
}
