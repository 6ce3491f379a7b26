/*
 * Runnable that reports a contact-support event through Itly: mode 0 sends the view event, and any
 * other mode sends the submit event.
 */
package unnamed

import com.dalsatix.settings.ContactSupportPreferenceDialog
import ly.iterative.itly.Itly

class ContactSupportFormTask(private val dialog: ContactSupportPreferenceDialog, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            // A null eventSource passes null as the event properties.
            0 -> Itly.viewContactSupportForm(
                dialog.eventSource?.forViewContactSupportForm(),
            )
            else -> Itly.submitContactSupportForm(
                dialog.eventSource?.forSubmitContactSupportForm(),
            )
        }
    }
}
