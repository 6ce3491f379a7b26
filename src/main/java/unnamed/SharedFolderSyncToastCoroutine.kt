/*
 * Shows the shared-folder sync toast on the main activity, skipping it when there is no activity
 * or it is finishing.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.util.showDefaultToast

fun SharedFolderSyncToastCoroutine(loader: ElementModelLoader) {
    if (loader.app.mainActivity != null
        && !loader.app.mainActivity.isFinishing) {
        loader.app.mainActivity.showDefaultToast(
            R.string.shared_folder_will_sync,
        )
    }
}
