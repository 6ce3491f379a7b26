/*
 * Rebuilds the jar's in-memory cookie store from the "RequestKeys" preferences and copies each
 * restored cookie into the WebView cookie manager. Each preference key is a URL and each value is
 * a semicolon-separated cookie string.
 */
package unnamed

import android.content.Context
import android.webkit.CookieManager
import com.dalsatix.util.http.SharedCookieJar
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieRestorer(val jar: SharedCookieJar, val context: Context) {
    fun restore() {
        // The preferences are attached to the jar before reading, so the jar holds them from this
        // point on.
        jar.sharedPrefs = context.getSharedPreferences("RequestKeys", Context.MODE_PRIVATE)
        val webkitCookieManager = CookieManager.getInstance()

        jar.log.v { "restore" }

        // Holding the cookieStore lock keeps other users of the store waiting until every entry
        // has been replaced.
        synchronized(jar.cookieStore) {
            jar.sharedPrefs.all.forEach {
                val key = it.key
                val value = it.value
                // Keys that are empty, hold non-String values or are not valid URLs are skipped
                // silently.
                if (key.isEmpty() || value !is String) return@forEach
                val baseUrl = key.toHttpUrlOrNull() ?: return@forEach
                // For a value "a=1; b=2", splitting gives "a=1" and " b=2", trimming yields two
                // cookies, and any piece Cookie.parse rejects is dropped.
                val newCookies =
                    value
                        .split(";")
                        .mapNotNull { Cookie.parse(baseUrl, it.trim()) }

                // The entry for this key is replaced rather than merged.
                jar.cookieStore[key] = newCookies.toMutableSet()

                newCookies.forEach { cookie ->
                    val httpUrl = "${baseUrl.scheme}://${cookie.domain}".toHttpUrlOrNull() ?: return@forEach
                    webkitCookieManager.setCookie(httpUrl.toString(), cookie.toString())
                }
            }
        }
    }
}
