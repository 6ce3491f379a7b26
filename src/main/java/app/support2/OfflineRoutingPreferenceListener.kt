package app.support2

import androidx.preference.Preference
import com.dalsatix.settings.PreferenceOfflineRoutingFragment
import com.dalsatix.settings.ProgressPreference
import android.text.format.Formatter

class OfflineRoutingPreferenceListener(
    private val fragment: PreferenceOfflineRoutingFragment,
    private val selector: Int
) : Preference.OnPreferenceClickListener {

    // The controller calls back on a background thread; the rows are changed on the main thread.
    private fun onUiThread(action: () -> Unit): () -> Unit = {
        fragment.activity?.runOnUiThread { action() }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val downloadController = fragment.downloadController
        // Every branch casts to ProgressPreference, so this listener must only be attached to such
        // items.
        return when(selector) {
            0 -> {
                val pp = preference as ProgressPreference
                val callback = ProgressPreferenceAction(preference, 2)
                // A running deletion is cancelled before all tiles are deleted; the callback hides
                // the progress when done.
                downloadController.deleteAll(onUiThread(callback))
                // Progress is shown right away, before the launched work has run.
                pp.showProgress()
                true
            }
            1 -> {
                val pp = preference as ProgressPreference
                // Selectors 1 and 2 pass ProgressPreferenceAction selectors 0 and 1; branch 0 uses
                // 2.
                downloadController.deleteUnneeded(null, onUiThread(ProgressPreferenceAction(preference, 0)))
                pp.showProgress()
                true
            }
            2 -> {
                val pp = preference as ProgressPreference
                downloadController.startAllMissing(onUiThread(ProgressPreferenceAction(preference, 1)))
                pp.showProgress()
                true
            } else -> {
                val pp = preference as ProgressPreference
                // The size of the downloaded tiles is computed in the background and shown in the
                // row's right label on the main thread, only for subscribers (startIfSubscribed:
                // without premium nothing is launched).
                if (downloadController.subscriptionController.isPremium()) {
                    downloadController.calculateSizeOfDownloadedTiles { size ->
                        fragment.activity?.runOnUiThread {
                            pp.setRightLabel(Formatter.formatShortFileSize(pp.context, size))
                            pp.hideProgress()
                        }
                    }
                }
                pp.showProgress()
                true
            }
        }
    }
}
