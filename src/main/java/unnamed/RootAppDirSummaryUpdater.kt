/*
 * Sets the root path preference's summary to an error message or to the app directory's location,
 * then attaches a click listener. Every step does nothing when the preference is null.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.PreferenceStorageFragment
import java.io.File

class RootAppDirSummaryUpdater(
    private val storageFragment: PreferenceStorageFragment,
    private val rootDir: File?,
) {

    fun update() {
        if (!storageFragment.app.validAppDir) {
            storageFragment.rootPathPreference?.setSummary(R.string.error_invalid_root_path)
        } else {
            if (rootDir != null) {
                // Shows the parent of rootDir, not rootDir itself.
                storageFragment.rootPathPreference?.summary = storageFragment.fileUtil.prettyName(rootDir.parentFile)
            } else {
                storageFragment.rootPathPreference?.setSummary(R.string.error_sd_not_available)
            }
        }
        // Set in every branch, including the error ones.
        storageFragment.rootPathPreference?.onPreferenceClickListener =
            MultiCallbackDispatcher(storageFragment, 20)
    }
}
