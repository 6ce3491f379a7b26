/*
 * Clears the in-memory cookie store, then wipes the persisted cookie preferences.
 */
package unnamed

import com.dalsatix.util.http.SharedCookieJar

class SharedCookieJarClearer(private val cookieJar: SharedCookieJar) {
    suspend fun clear() {
        cookieJar.cookieStore.clear()
        // apply writes asynchronously, so the persisted data may still be present briefly.
        cookieJar.sharedPrefs.edit().clear().apply()
    }
}
