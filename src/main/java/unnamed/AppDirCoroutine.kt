package unnamed

import com.dalsatix.settings.PreferenceStorageFragment
import kotlinx.coroutines.withContext

/**
 * The directory is read in the calling context; only the summary update runs on mainDispatcher.
 */
private suspend fun PreferenceStorageFragment.getAppDir() {
    val appDir = fileUtil.appDir
    // The app directory is handed on to the main thread
    withContext(mainDispatcher) { RootAppDirSummaryUpdater(this@getAppDir, appDir).update() }
}
