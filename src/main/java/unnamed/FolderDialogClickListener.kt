/*
 * Applies a change to a folder when a dialog button is clicked, launching the work on the folder's
 * ioCoroutineScope so the click handler returns at once.
 */
package unnamed

import android.content.DialogInterface
import com.dalsatix.locations.Folder
import kotlinx.coroutines.launch

internal class FolderDialogClickListener(
    private val folder: Folder,
    private val callback: Runnable?,
    private val recursive: Boolean,
    private val mode: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    // Mode 0 passes true to applyFolderChange; any other mode passes false.
    when (mode) {
      0 -> {
        folder.ioCoroutineScope.launch {
          folder.applyFolderChange(true, recursive, callback)
        }
      }
      else -> {
        folder.ioCoroutineScope.launch {
          folder.applyFolderChange(false, recursive, callback)
        }
      }
    }
  }
}
