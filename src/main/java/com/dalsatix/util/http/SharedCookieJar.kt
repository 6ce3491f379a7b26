package com.dalsatix.util.http

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.dalsatix.di.AppIoCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A [CookieJar] implementation that keeps its own cookies, persisted in [SharedPreferences],
 * and also returns the cookies the CookieManager holds for a url.
 *
 * For any HttpUrl, also looks up the top level domain of the host, so for example cookies
 * stored for example.com are returned when we look up cookies for sub.example.com.
 */
@Singleton
class SharedCookieJar @Inject constructor(
    @ApplicationContext ctx: Context,
    @AppIoCoroutineScope appIoCoroutineScope: CoroutineScope,
) : CookieJar {
    private val scope = appIoCoroutineScope
    private val log: Logger by lazy { LoggerFactory.getLogger(SharedCookieJar::class.java) }
    /**
     * Keyed by the value topLevelDomainOf returns. Every access synchronizes on this map.
     */
    private val cookieStore = HashMap<String, MutableSet<Cookie>>()
    /**
     * Set on the background coroutine in init. Saves that run before it is set only update memory,
     * until a later save writes the whole store.
     */
    private lateinit var prefs: SharedPreferences

    init {
        // Restore the persisted cookies in the background
        scope.launch {
            prefs = ctx.getSharedPreferences("cookie_jar", Context.MODE_PRIVATE)
            val restored = HashMap<String, MutableSet<Cookie>>()
            for ((domain, value) in prefs.all) {
                // Cookie.parse needs a url, so one is built from the stored domain key, the cookies'
                // own domain. Entries that fail to parse are dropped.
                val domainUrl = HttpUrl.Builder().scheme("https").host(domain).build()
                val domainCookies = (value as? Set<*>).orEmpty().mapNotNull {
                    Cookie.parse(domainUrl, it.toString())
                }
                restored.getOrPut(topLevelDomainOf(domain)) { mutableSetOf() }.addAll(domainCookies)
            }
            synchronized(cookieStore) {
                // Cookies already held in memory win over restored ones with the same name and path.
                for ((domain, restoredCookies) in restored) {
                    val current = cookieStore.getOrPut(domain) { mutableSetOf() }
                    current.addAll(restoredCookies.filter { r ->
                        current.none { it.name == r.name && it.path == r.path }
                    })
                }
            }
            log.debug("Restored cookies for {} domains", restored.size)
        }
    }

    /**
     * A helper function to find the top level domain from a string like "vw.runkeeper.com".
     * If the domain has at most two levels, returns the string as is.
     */
    private fun topLevelDomainOf(host: String): String {
        // For example "vw.runkeeper.com" splits into three parts and becomes "runkeeper.com".
        val domains = host.split(".")
        return if (domains.size > 2) {
            domains.takeLast(2).joinToString(".")
        } else {
            host
        }
    }

    fun clear() {
        // Runs asynchronously, so a load right after this call may still return old cookies.
        // CookieManager cookies are not touched.
        scope.launch {
            synchronized(cookieStore) {
                cookieStore.clear()
            }
            if (::prefs.isInitialized) {
                prefs.edit().clear().apply()
            }
            log.debug("Cleared stored cookies")
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()
        val host = url.host
        // The set means a host that is already its own top-level domain is looked up only once.
        val domains = setOf(host, topLevelDomainOf(host))

        for (domain in domains) {
            synchronized(cookieStore) {
                val cookieList = cookieStore[domain]
                if (cookieList != null) {
                    val filtered = cookieList.filter {
                        it.expiresAt > System.currentTimeMillis() && it.matches(url)
                    }
                    cookies.addAll(filtered)
                }
            }
        }

        // Add webview cookies if any
        val webviewCookiesStr = CookieManager.getInstance().getCookie(url.toString())
        if (!webviewCookiesStr.isNullOrEmpty()) {
            // CookieManager returns a "name=value; name2=value2" string. Each part is parsed
            // against the request url, and unparseable parts are dropped.
            val webviewCookies = webviewCookiesStr.split(";").mapNotNull {
                Cookie.parse(url, it.trim())
            }
            cookies.addAll(webviewCookies)
        }

        // Remove duplicates by name and path, keeping the first occurrence
        val unique = mutableSetOf<String>()
        // Jar cookies are added before webview cookies, so the jar's cookie wins on a name and
        // path clash.
        return cookies.filter { unique.add("${it.name}${it.path}") }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(cookieStore) {
            for (cookie in cookies) {
                // The key comes from the cookie's domain attribute, not from the request url.
                val domain = topLevelDomainOf(cookie.domain)
                val domainCookies = cookieStore.getOrPut(domain) { mutableSetOf() }
                // A cookie replaces any stored one with the same name and path.
                domainCookies.removeAll { it.name == cookie.name && it.path == cookie.path }
                domainCookies.add(cookie)
            }
        }
        scope.launch {
            synchronized(cookieStore) {
                if (::prefs.isInitialized) {
                    // The whole store is rewritten on each save, not only the domains touched here,
                    // each cookie under its own domain, which a host-only cookie's text leaves out.
                    val editor = prefs.edit().clear()
                    for ((domain, domainCookies) in cookieStore.values.flatten().groupBy { it.domain }) {
                        editor.putStringSet(domain, domainCookies.map { it.toString() }.toSet())
                    }
                    editor.apply()
                }
            }
            log.debug("Saved {} cookies", cookies.size)
        }
    }
}
