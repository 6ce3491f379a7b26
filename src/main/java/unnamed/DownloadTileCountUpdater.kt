/*
 * Sets the download view's tile-count label: a known count shows a pluralized tiles message, null
 * shows the calculating text, and nothing happens while the label is null.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior

class DownloadTileCountUpdater(private val behavior: DownloadMapBehavior) : (Long?) -> Unit {

    override fun invoke(count: Long?) {
        behavior.tileCountLabel?.let { label ->
            label.setText(
                    if (count != null) {
                        // count.toInt() only picks the plural form; the full Long is the format
                        // argument.
                        behavior.app.resources.getQuantityString(R.plurals.download_status_y_tiles, count.toInt(), count)
                    } else {
                        behavior.app.getString(R.string.calculating)
                    }
            )
        }
    }
}
