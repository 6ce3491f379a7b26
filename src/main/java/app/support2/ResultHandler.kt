package app.support2

import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R

class ResultHandler(
    private val owner: ContactSupportDialog,
    private val kind: Int): h.a_2<Any> {

    override fun a(arg: Any?) {
        when (kind) {
            0 -> {
                val uris = arg as List<*>?
                if (uris != null) {
                    val viewModel = owner.viewModel
                    val screenshots = viewModel.screenshots

                    // An empty list changes nothing and shows no message.
                    if (!uris.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val currentAttachments = (screenshots.value as MutableList<Any?>?) ?: ArrayList()
                        currentAttachments.addAll(uris)

                        d4_2.S(
                            R.string.contact_added_screenshot,
                            viewModel.app,
                            false
                        )

                        screenshots.value = currentAttachments
                    }
                }
            }
            else -> {
                // Any argument other than a Map throws here.
                val permissionResults = arg as Map<*, *>
                // One granted entry is enough: for {A=false, B=true} the launcher is called.
                if (permissionResults.entries.find { (_, isGranted) -> isGranted as Boolean } != null) {
                    owner.photoLauncher.a("image/*")
                } else {
                    owner.context?.let { d4_2.S(R.string.screenshot_without_storage, it, false) }
                    ContactSupportDialog.LOG.warn("storage permission denied to send screenshots")
                }
            }
        }
    }
}
