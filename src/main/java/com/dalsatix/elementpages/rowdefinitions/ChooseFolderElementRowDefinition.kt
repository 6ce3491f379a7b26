/*
 * Defines the row that shows an element's folder name and opens a folder picker when tapped. bind
 * checks that the data is an ElementViewModel and the binding has the expected type; on a mismatch
 * it only logs a warning and returns. isNeeded decides whether the row appears at all.
 */
package com.dalsatix.elementpages.rowdefinitions

import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.ChooseFolderElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

class ChooseFolderElementRowDefinition : ElementRowSingleDefinition() {
    private val rowTypeId = 1027
    private val layoutId = R.layout.choose_folder_element_row
    private val logger: Logger by lazy { LogUtil.getLogger(ChooseFolderElementRowDefinition::class.java) }
    override val rowType: Int get() = rowTypeId

    override val layoutResourceId: Int get() = layoutId

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        val viewModel = data as? ElementViewModel
        if (viewModel == null || binding !is ChooseFolderElementRowBinding) {
            logger.warn("data type or binding is wrong, should be ElementViewModel")
            return
        }
        val lifecycleOwner = binding.lifecycleOwner
        // Without a lifecycle owner, the folder name field is never set.
        if (lifecycleOwner != null) {
            viewModel.folderName.observe(lifecycleOwner) { binding.folderNameField.text = it }
        }

        binding.root.setOnClickListener {
            // Passes the whole binding to the view model, which opens the picker from it.
            viewModel.openFolderPicker(binding)
        }
    }


    /**
     * The row appears when writing is allowed, or when a read-only element has a non-blank folder.
     * A null syncable counts as read-only and a null name counts as blank. For example, read-only
     * with "Trips" shows the row, but read-only with no name hides it.
     */
    override fun isNeeded(data: Any?): Boolean {
        val model = data as? ElementViewModel ?: return false
        val writeAllowed = model.syncable.value?.isWriteAllowed() ?: false
        return writeAllowed || !(model.folderName.value?.isBlank() ?: true)
    }
}
