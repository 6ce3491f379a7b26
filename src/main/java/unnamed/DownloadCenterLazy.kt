/*
 * Two shared no-argument factories chosen by kind: kind 0 builds a new empty ArrayList on each
 * call, and any other kind returns the DownloadCenterFragment logger.
 */
package unnamed

import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.util.LogUtil

class DownloadCenterLazy(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ArrayList<Any>()
        else -> LogUtil.getLogger(DownloadCenterFragment::class.java)
    }

    companion object {
        val listFactory = DownloadCenterLazy(0)
        val loggerFactory = DownloadCenterLazy(1)
    }
}
