/*
 * Coroutine block that shows the default toast confirming a map source was added.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope

val mapSourceAddedCallback: suspend CoroutineScope.() -> Unit = { UIUtils.showDefaultToast(R.string.toast_map_source_added) }
