package unnamed

import android.content.DialogInterface
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils

/**
 *
 * Merged dialog click listeners for MapDownloadCreationUtils; `mode` selects the values passed to the listener.
 */
internal class CheckCompleteClickListener(
    private val listener: MapDownloadCreationUtils.CheckCompleteListener,
    private val mode: Int,
) : DialogInterface.OnClickListener {
  /**
   * Mode 0 reports false, false and every other mode reports true, true; the clicked button index
   * is not used.
   */
  override fun onClick(dialog: DialogInterface, which: Int) {
    when (mode) {
      0 -> listener.checkComplete(false, false)
      else -> listener.checkComplete(true, true)
    }
  }
}
