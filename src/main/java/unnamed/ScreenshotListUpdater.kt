/*
 * Rebuilds the screenshot strip for each new URI list: a fresh ScreenshotIconAdapter, wired to a
 * ScreenshotIconCallback on the dialog, is stored on the dialog. The icon list then gets a new
 * horizontal LinearLayoutManager and reads that stored adapter back.
 */
package unnamed

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.settings.ScreenshotIconAdapter

class ScreenshotListUpdater(
    private val dialog: ContactSupportPreferenceDialog,
) : Function1<List<Uri>, Unit> {
    override fun invoke(screenshots: List<Uri>) {
        dialog.screenshotAdapter =
            ScreenshotIconAdapter(
                screenshots,
                ScreenshotIconCallback(dialog),
            )
        with(dialog.binding.contactScreenshotIconList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(false)
            adapter = dialog.screenshotAdapter
        }
    }
}
