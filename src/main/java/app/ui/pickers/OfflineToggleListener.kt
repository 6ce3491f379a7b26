/*
 * Handles a map source row's switch. Only while the shared flag is set, it clears the flag, stores
 * the new state in the row and passes the row to the download view model.
 */
package app.ui.pickers

import android.widget.CompoundButton
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import app.fragments.SaveItemType
import kotlin.jvm.internal.Ref

class OfflineToggleListener(
    private val flag: Ref.BooleanRef,
    private val viewModel: MapDownloadAdapter,
    private val holder: MapDownloadViewHolder,
    private val item: MapSourceRowInfo
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The flag is used up here, so a later callback finds it false and is ignored. The
        // setChecked(true) revert below is one such case.
        if (flag.element) {
            flag.element = false

            // Prevent the user from disabling the last enabled item in the list
            if (viewModel.saveItemType == SaveItemType.MAPDOWNLOAD && !isChecked) {
                val enabledRows = viewModel.currentList.filter { it.enabled }
                // For example, if this is the only enabled row and the user turns it off, the
                // switch flips back on and the row stays enabled.
                if (enabledRows.size == 1) {
                    holder.selectedSwitch.setChecked(true)
                    return
                }
            }

            item.enabled = isChecked
            (viewModel.changeListener as MapDownloadViewModel).updateDownloadInfo(item)
        }
    }
}
