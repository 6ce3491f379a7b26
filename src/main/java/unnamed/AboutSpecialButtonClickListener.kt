/*
 * Handles a click on one of the about screen's three special buttons. It first offers the click to
 * the listener held in LibsConfiguration. Only if that listener is absent or returns false does it
 * fall back to the matching description from the header item's libsBuilder, which it shows as an
 * HTML dialog with clickable links.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.HeaderItem

internal class AboutSpecialButtonClickListener(
    private val headerItem: HeaderItem,
    private val context: Context,
    private val callbackType: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    // Type 0 maps to SPECIAL1, 1 to SPECIAL2, and any other value, negative included, to SPECIAL3.
    val specialButton = when (callbackType) {
      0 -> Libs.SpecialButton.SPECIAL1
      1 -> Libs.SpecialButton.SPECIAL2
      else -> Libs.SpecialButton.SPECIAL3
    }

    /*
     * If onExtraClicked is implemented, use it. If not, show
     * the aboutAppSpecialDescription if available.
     */
    val libsConfiguration = LibsConfiguration
    val libsListener = libsConfiguration.listener
    if (libsListener != null) {
      // A true result means the listener handled the click, so no dialog appears.
      if (libsListener.onExtraClicked(v, specialButton)) {
        return
      }
    }

    val description: String? = when (callbackType) {
      0 -> headerItem.libsBuilder.aboutAppSpecial1Description
      1 -> headerItem.libsBuilder.aboutAppSpecial2Description
      else -> headerItem.libsBuilder.aboutAppSpecial3Description
    }

    // A null or empty description shows nothing.
    if (!TextUtils.isEmpty(description)) {
      try {
        val builder = AlertDialog.Builder(context).setMessage(Html.fromHtml(description)).create()
        builder.show()

        val messageTextView = builder.findViewById<View>(android.R.id.message) as TextView?
        if (messageTextView != null) {
          messageTextView.setMovementMethod(LinkMovementMethod.getInstance())
        }
      } catch (ignored: Exception) {
        // A failure to show the dialog is ignored.
      }

    }
  }
}
