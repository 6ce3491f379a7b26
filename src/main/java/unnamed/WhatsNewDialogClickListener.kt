/*
 * A click handler for the what's-new dialog: option 0 shows the bundled release notes in an alert,
 * option 1 opens a web page in a browser, and any other option dismisses the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalsatix.R
import com.dalsatix.dialogs.WhatsNewDialog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class WhatsNewDialogClickListener(private val dialog: WhatsNewDialog, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                val alertDialogBuilder = AlertDialog.Builder(dialog.activity)
                val versionName = dialog.deviceUtils.versionName
                // The title is set only when a version name is known; otherwise the alert has no
                // title.
                if (!versionName.isNullOrEmpty()) {
                    alertDialogBuilder.setTitle(
                        dialog.getString(
                            R.string.release_notes_for_version,
                            versionName
                        )
                    )
                }
                val instream = dialog.resources.openRawResource(R.raw.release_notes)
                val reader = BufferedReader(InputStreamReader(instream))
                val rawNoteText = StringBuilder()
                try {
                    // Each line is re-appended with a newline, because readLine strips line
                    // terminators.
                    while (true) {
                        val line = reader.readLine() ?: break
                        rawNoteText.append(line)
                        rawNoteText.append('\n')
                    }
                } catch (e: IOException) {
                    // After a read error is logged, the alert still shows whatever text was read
                    // so far, which may be empty.
                    WhatsNewDialog.logger.error("Unable to read release notes text file")
                } finally {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        WhatsNewDialog.logger.error("Unable to close release notes text file")
                    }
                }
                alertDialogBuilder.setMessage(rawNoteText.toString())
                alertDialogBuilder.setNegativeButton(
                    R.string.close,
                    DialogClickListener(13)
                )
                alertDialogBuilder.show()
            }

            1 -> {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.outdoor-app.example"))
                // Opens the page in whatever activity handles ACTION_VIEW for that URI.
                dialog.startActivity(browserIntent)
            }

            else -> dialog.dismiss()
        }
    }
}
