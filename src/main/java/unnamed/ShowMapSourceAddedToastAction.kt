/*
 * Suspending action that shows the default toast saying a map source was added.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

class ShowMapSourceAddedToastAction {
    suspend operator fun invoke() {
        UIUtils.showDefaultToast(R.string.toast_map_source_added)
    }
}
