/*
 * Routes single-argument callbacks from the contact-support dialog to the matching UI update. The
 * type fixed at construction chooses the handler, and the argument is cast to that handler's type.
 * The icon-list handler builds an IconListAdapter whose item taps come back through a type 0
 * instance, which asks before deleting an attachment. Other handlers show the submit result, set
 * the note text, recolor the form for its enabled state and drop a pending attached message when
 * the topic changes.
 */
package app.support2

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import dialogs.DialogClickListener
import app.sections.ViewUtils

class SupportFormCallback(
    private val owner: ContactSupportDialog,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A wrong argument type for the chosen handler fails the cast with ClassCastException.
        // Type 5 and any unlisted value are treated as a list of Uris.
        when (type) {
            0 -> onDeleteIcon(p1 as Uri)

            1 -> onTopicSelected(p1 as String?)

            2 -> onEnabledChanged(p1 as Boolean)

            3 -> onNoteChanged(p1 as String?)

            4 -> onSubmitResult(p1 as Boolean?)

            else -> onIconsLoaded(p1 as List<Uri>)
        }
    }

    private fun onIconsLoaded(list: List<Uri>) {
        // The adapter is stored on owner.helper before it is attached, so the dialog keeps a
        // reference to the current list.
        owner.helper = IconListAdapter(list, SupportFormCallback(owner, 0))
        with(owner.binding.listView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(false)
            adapter = owner.helper
        }
    }

    private fun onSubmitResult(bool: Boolean?) {
        // A null result is ignored. Both outcomes hide the progress container, but only success
        // resets the form, so after a failure the entered text stays in place.
        bool?.let { successful ->
            if (successful) {
                owner.binding.container.visibility = View.GONE
                MaterialAlertDialogBuilder(owner.requireActivity(), 0)
                    .setTitle(R.string.contact_thank_you)
                    .setMessage(R.string.contact_success_message)
                    .setNeutralButton(R.string.ok, DialogClickListener(16))
                    .create()
                    .show()
                // When the request is flagged as a callback, a browser view intent is started
                // after the thank-you dialog is shown.
                if (owner.viewModel.isCallback) {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://calendly.com/support-callbacks/30min")
                    )
                    owner.startActivity(browserIntent)
                }
                owner.resetForm(false, false)
            } else {
                owner.binding.container.visibility = View.GONE
                MaterialAlertDialogBuilder(owner.requireActivity(), 0)
                    .setTitle(R.string.contact_failure_title)
                    .setMessage(R.string.contact_failure_message)
                    .setNeutralButton(R.string.ok, DialogClickListener(17))
                    .create()
                    .show()
            }
        }
    }

    private fun onNoteChanged(message: String?) {
        owner.binding.noteText.setText(message)
    }

    private fun onEnabledChanged(enabled: Boolean) {
        val binding = owner.binding
        val textColor = if (enabled) {
            ViewUtils.getThemeColor(android.R.attr.textColorSecondary)
        } else {
            ViewUtils.getThemeColor(android.R.attr.textColorHint)
        }

        listOf(
            binding.nameLabel,
            binding.titleText,
            binding.emailLabel,
            binding.cancelButton
        ).forEach {
            it.setTextColor(textColor)
        }

        // When disabled, the hint uses the primary color, unlike the labels above, which use the
        // hint color.
        binding.hintText.setTextColor(
            if (enabled) {
                ViewUtils.getThemeColor(android.R.attr.textColorSecondary)
            } else {
                ViewUtils.getThemeColor(android.R.attr.textColorPrimary)
            }
        )

        val background = binding.spinner.background
        if (enabled) {
            // Clear the color filter
            background.clearColorFilter()
        } else {
            // Tint the background with the accent color
            background.setColorFilter(
                PorterDuffColorFilter(
                    ViewUtils.getThemeColor(R.attr.colorAccent),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
    }

    private fun onTopicSelected(topic: String?) {
        val viewModel = owner.viewModel
        viewModel.attachments?.let { attachments ->
            if (attachments[0] == viewModel.pendingAttachedMessage && topic != viewModel.pendingAttachedMessage) {
                attachments.removeAt(0)
                owner.setupTopicSpinner()
                viewModel.isLoading.value = true
            }
        }
    }

    private fun onDeleteIcon(uri: Uri) {
        MaterialAlertDialogBuilder(owner.requireActivity(), 0)
            .setTitle(owner.getString(R.string.contact_delete_confirmation))
            .setMessage(owner.getString(R.string.contact_delete_message))
            .setPositiveButton(R.string.delete) { _, _ ->
                if (owner.viewModel.isLoading.value.not()) {
                    owner.viewModel.isLoading.value = true
                    owner.viewModel.removePicture(uri)
                }
            }
            .setNegativeButton(R.string.cancel, DialogClickListener(18))
            .create()
            .show()
    }

}
