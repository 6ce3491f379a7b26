/*
 * Handles taps in the contact-support dialog, where type picks the action: 0 resets the form, 1
 * validates and submits it, and any other value starts picking an image attachment. Submission
 * checks the description first, then the email format. It then shows the progress container,
 * starts the view model's request on its IO dispatcher and records an analytics event. Image
 * picking checks permissions only below Android 13 and asks for them when some are missing.
 */
package app.support2

import android.content.pm.PackageManager
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.SubmitContactSupportForm
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import dialogs.DialogClickListener
import kotlinx.coroutines.launch

class SupportClickListener(
    private val controller: ContactSupportDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = when (type) {
        0 -> {
            controller.resetForm(false, false)
            Unit
        }

        1 -> {
            val email = controller.viewModel.contactEmail.value
            val description = controller.viewModel.description.value

            // The description is checked first, so a form with an empty description and a bad
            // email shows only the description error.
            if (description.isNullOrEmpty()) {
                MaterialAlertDialogBuilder(controller.requireActivity(), 0)
                    .setTitle(R.string.contact_invalid_description_title)
                    .setMessage(R.string.contact_invalid_description_message)
                    .setNeutralButton(R.string.ok, DialogClickListener(14))
                    .create()
                    .show()
            } else if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                controller.binding.container.visibility = View.VISIBLE
                val viewModel = controller.viewModel
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.submitRequest()
                }
                // eventSource is mapped to the event enum through its string form. A null
                // eventSource passes null, and a string with no matching constant makes valueOf
                // throw.
                ampli.submitContactSupportForm(
                    controller.eventSource?.let {
                        SubmitContactSupportForm.EventSource.valueOf(it.toString())
                    }
                )
            } else {
                MaterialAlertDialogBuilder(controller.requireActivity(), 0)
                    .setTitle(R.string.contact_invalid_email_address_title)
                    .setMessage(R.string.contact_invalid_email_address_message)
                    .setNeutralButton(R.string.ok, DialogClickListener(15))
                    .create()
                    .show()
            }
            Unit
        }

        else -> {
            // With a null result here the tap does nothing.
            val act = d4_2.u(controller)

            if (act != null) {
                // On Android 13 and later the picker opens directly. Below that, every returned
                // entry not yet granted is collected. For example, one missing entry sends a
                // one-element array to documentLauncher instead of opening the picker.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Request any missing permissions before picking an image
                    val mPermissions = arrayListOf<String>()
                    for (permission in d4_2.y(act)) {
                        if (ContextCompat.checkSelfPermission(
                                view.context,
                                permission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            mPermissions.add(permission)
                        }
                    }
                    if (mPermissions.isEmpty()) {
                        controller.photoLauncher.launch("image/*")
                    }
                    else {
                        controller.documentLauncher.launch(
                            mPermissions.toTypedArray()
                        )
                    }
                } else {
                    controller.photoLauncher.launch(
                        "image/*"
                    )
                }

            }
            Unit
        }
    }

}
