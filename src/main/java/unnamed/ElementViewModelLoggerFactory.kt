/*
 * Shared lambda that fetches the ElementViewModel logger on every call.
 */
package unnamed

import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.util.LogUtil

object ElementViewModelLoggerFactory {
    val instance: () -> Any = { LogUtil.getLogger(ElementViewModel::class.java) }
}
