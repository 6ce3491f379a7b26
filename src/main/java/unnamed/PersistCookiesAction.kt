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
                    // Drops any stored cookie with the same name and value before adding, so a
                    // re-saved cookie with changed attributes replaces the old one.
                    removeIf { it.name == savedCookie.name && it.value == savedCookie.value }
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
