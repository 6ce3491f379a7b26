/*
 * Runnable that records an app-opened-URL event through Itly, passing the stored source and the
 * URI as a string, with the other three arguments left null.
 */
package unnamed

import android.net.Uri
import ly.iterative.itly.Itly

class AppOpenedUrlRunnable(private val source: String?, private val uri: Uri, private val mode: Int) : Runnable {
    override fun run() {
        // Every mode value makes the same call.
        when (mode) {
            0 -> {
                Itly.appOpenedUrl(
                    null,
                    source,
                    null,
                    null,
                    uri.toString()
                )
            }
            else -> {
                Itly.appOpenedUrl(
                    null,
                    source,
                    null,
                    null,
                    uri.toString()
                )
            }
        }
    }
}
