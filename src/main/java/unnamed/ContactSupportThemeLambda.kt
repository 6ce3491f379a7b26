/*
 * Restyles the contact-support dialog when its enabled state changes. Each call picks themed
 * colors through UIUtils for the flag it receives and writes them to the labels and the topic
 * spinner in the dialog's binding.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.uiUtil.UIUtils

class ContactSupportThemeLambda(private val dialog: ContactSupportPreferenceDialog) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Enabled labels get the secondary text color and disabled labels the hint color; all four
        // views below get this one value.
        val themedColor = UIUtils.getThemedColor(
            if (enabled) android.R.attr.textColorSecondary else android.R.attr.textColorHint
        )
        val binding = dialog.binding
        for (view in listOf<TextView>(
            binding.contactDescribeTitle,
            binding.contactScreenshotsTitle,
            binding.contactEmailTitle,
            binding.contactScreenshotsButton
        )) {
            view.setTextColor(themedColor)
        }
        // Unlike the other labels, the topic title gets the primary color when disabled, not the
        // hint color.
        binding.contactTopicTitle.setTextColor(
            if (enabled) {
                UIUtils.getThemedColor(android.R.attr.textColorSecondary)
            } else {
                UIUtils.getThemedColor(android.R.attr.textColorPrimary)
            }
        )
        // When disabled, the spinner background is tinted with the accent color in SRC_ATOP mode,
        // which paints over the drawable's opaque pixels. Enabling clears that filter so the
        // drawable's own colors show again.
        val background = binding.contactTopicSpinner.background
        if (enabled) {
            background.clearColorFilter()
        } else {
            background.setColorFilter(
                PorterDuffColorFilter(
                    UIUtils.getThemedColor(com.dalsatix.R.attr.colorAccent),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
    }
}
