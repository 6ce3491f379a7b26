/*
 * Supplies, on each call, the logger that LogUtil.getLogger returns for the HikeSearchUriHandler
 * class.
 */
package unnamed

import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.util.LogUtil

object LoggerProvider : () -> Any {
    override fun invoke() = LogUtil.getLogger(HikeSearchUriHandler::class.java)
}
