/*
 * Keeps OkHttp cookies in memory, keyed by cookie domain, and mirrors each domain's set into
 * SharedPreferences as a semicolon-joined name=value string. On construction a background
 * coroutine reloads those strings and merges them into the map. Requests made before it finishes
 * see only cookies saved in this process. Lookups try the exact host and a two-label root domain.
 */
package net.valsarex

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.ConcurrentHashMap

class PersistentCookieJar(ctx: Context, private val appIoCoroutineScope: CoroutineScope) : CookieJar {

    val cookieStore = ConcurrentHashMap<String, Set<Cookie>>()

    val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ctx.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    }

    init {
        // Restore the persisted cookies in the background
        appIoCoroutineScope.launch {
            val prefs: SharedPreferences = prefsLazy.value

            for ((key, value) in prefs.all) {
                if (key.isEmpty() || value !is String)
                    continue

                // The key becomes an HttpUrl for Cookie.parse, and a key that is not a valid host
                // is skipped. Pieces that fail to parse are dropped.
                val urlHost = "https://$key".toHttpUrlOrNull() ?: continue

                val cookies = value
                    .split(";")
                    .mapNotNull { Cookie.parse(urlHost, it.trim()) }
                // Cookies already held in memory win over restored ones with the same name and path.
                cookieStore.merge(key, cookies.toSet()) { current, restored ->
                    current + restored.filter { r -> current.none { it.name == r.name && it.path == r.path } }
                }
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // For host a.shop.example the candidates are a.shop.example and shop.example. A two-label
        // host yields a single candidate.
        val hostCandidates = setOf(url.host, toRootDomain(url.host))
        val cookies = hostCandidates
            .mapNotNull { cookieStore[it] }
            .flatMap { hostCookies ->
                hostCookies.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
            }

        // The exact host's cookies come first in the set's order, so they win over root-domain
        // cookies with the same name and path.
        return cookies.distinctBy { it.name + it.path }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Stored before returning, so the next request sends them; apply() writes to disk later.
        for (cookie in cookies) {
            // compute is atomic per domain key, so concurrent saves to one domain keep each
            // other's cookies. A new cookie replaces the one with the same name and path.
            cookieStore.compute(cookie.domain) { _, current ->
                val updated = (current.orEmpty()
                    .filterNot { it.name == cookie.name && it.path == cookie.path } + cookie).toSet()
                prefsLazy.value.edit()
                    .putString(cookie.domain, updated.joinToString(";") { "${it.name}=${it.value}" })
                    .apply()
                updated
            }
        }
    }

    companion object {
        // crude, but usable
        private fun toRootDomain(domain: String): String {
            val parts = domain.split(".")
            return if (parts.size > 2) parts.subList(parts.size - 2, parts.size).joinToString(".") else domain
        }
    }

}
