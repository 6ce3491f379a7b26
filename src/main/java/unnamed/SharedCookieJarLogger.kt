/*
 * Supplies a logger named for SharedCookieJar, fetched from LogUtil on each call.
 */
package unnamed

import com.dalsatix.util.LogUtil
import com.dalsatix.util.http.SharedCookieJar

import org.slf4j.Logger

object SharedCookieJarLogger : () -> Logger {
    override fun invoke(): Logger = LogUtil.getLogger(SharedCookieJar::class.java)
}
