/*
 * Adds a User-Agent header to every outgoing request and, for urls on the app host or the partner
 * domain, adds a bearer token from the account controller when one exists plus the app auth
 * controller's header. It then sends the rebuilt request down the chain.
 */
package com.dalsatix.util.http

import com.dalsatix.auth.AppAuthController
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.EndPoint
import javax.inject.Provider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(
    private val accountControllerProvider: Provider<AccountController>,
    private val appAuthController: AppAuthController,
    private val userAgent: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val reqBuilder = request.newBuilder()
        reqBuilder.addHeader("User-Agent", userAgent)
        // Credentials are only attached for the app's own hosts
        if (isAppHost(request.url) || isPartnerHost(request.url.host)) {
            val token = accountControllerProvider.get().oauthToken
            if (token != null) reqBuilder.header("Authorization", "Bearer $token")
            appAuthController.applyHeader(reqBuilder)
        }
        val req = reqBuilder.build()
        return chain.proceed(req)
    }

    private fun isAppHost(url: HttpUrl): Boolean {
        // The text prefix alone would also accept a longer host sharing the same start, so the
        // parsed hosts must match too; if the constant does not parse, the prefix match decides.
        if (!url.toString().startsWith(EndPoint.GAIA_GPS_HOST)) return false
        val base = EndPoint.GAIA_GPS_HOST.toHttpUrlOrNull() ?: return true
        return url.host == base.host
    }

    private fun isPartnerHost(host: String): Boolean {
        val partnerDomain = "partner.example"
        // Matches the domain itself or any subdomain, such as api.partner.example, but not
        // notpartner.example.
        return host == partnerDomain || host.endsWith(".$partnerDomain")
    }
}
