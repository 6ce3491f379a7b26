/*
 * Function object that builds a new OkHttpClient on each invoke, sharing the given cookie jar and
 * the authentication interceptor from HttpUtils.
 */
package unnamed

import com.dalsatix.util.HttpUtils
import com.dalsatix.util.http.SharedCookieJar
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class OkHttpClientFactory(private val cookieJar: SharedCookieJar, private val httpUtils: HttpUtils) :
    () -> OkHttpClient {
    override fun invoke(): OkHttpClient =
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(httpUtils.authenticationInterceptor)
            .dispatcher(Dispatcher().apply { maxRequestsPerHost = 64; maxRequests = 64 })
            .followRedirects(true)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()
}
