package unnamed

import com.dalsatix.util.http.SharedCookieJar
import okhttp3.Cookie

class PersistCookiesAction(
    private val cookies: List<Cookie>,
    private val cookieJar: SharedCookieJar
) {
    fun persist() {
        cookies.forEach { savedCookie ->
            // Transform: hostOnly=true: use savedCookie.domain() host url as key
            // hostOnly=false: need to match the value in the cookie jar to appropriate domain key
            val domainKey = if(savedCookie.hostOnly) {
                savedCookie.domain
            } else {
                cookieJar.getTopLevelDomain(savedCookie.domain)
            }

            synchronized(cookieJar.store) {
                cookieJar.store[domainKey] = cookieJar.store[domainKey].orEmpty().toMutableSet().apply {
                    // Drops any stored cookie with the same name and path before adding, so a
                    // re-saved cookie with a changed value or attributes replaces the old one.
                    removeIf { it.name == savedCookie.name && it.path == savedCookie.path }
                    add(savedCookie)
                }
            }

            with (cookieJar.prefs) {
                synchronized(this) {
                    // Overwrites the whole saved string for this key with every cookie in its set,
                    // joined by "; ".
                    edit().putString(
                        domainKey,
                        cookieJar.store[domainKey]?.joinToString(separator = "; ") { it.toString() }
                    ).apply()
                }
            }
        }
    }
}
