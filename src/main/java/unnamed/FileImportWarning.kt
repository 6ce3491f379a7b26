/*
 * Shows a warning alert for the named imported file, filling the message with that name and a size
 * string built from a fixed byte count.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileImporter
import com.dalsatix.util.UnitUtils

public class FileImportWarning(
  private val importer: FileImporter,
  private val fileName: String,
) {
  public fun show() {
    // The size string may be null and is passed into the format as is.
    val fileSizeString: String? = UnitUtils.getFileSizeString(102400L)
    UIUtils.showAlert(importer.app.getString(R.string.warning_title),
        importer.app.getString(R.string.import_warning_not_syncable,
        fileName, fileSizeString))
  }
}
