/*
 * Rewrites each outgoing OkHttp request before passing it on. It adds a User-Agent to every
 * request. For HTTPS calls to the listed hosts it also sets a bearer token and then hands the
 * request builder to the auth state's fresh-token action. The rebuilt request goes down the chain
 * once, at the end.
 */
package net.valsarex

import account.AccountController
import app.auth.browser.AppAuthController
import auth.FreshTokensAction
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response
import app.util3.DeviceInfo

class AuthInterceptor(
    private val accountControllerProvider: Provider<AccountController>,
    private val appAuthController: AppAuthController,
    deviceUtils: DeviceInfo
) : Interceptor {

    /**
     * Built on first use, then reused for every later request.
     */
    private val userAgent by lazy {
        deviceUtils.buildUserAgent("")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Add user-agent to all requests
        requestBuilder.addHeader("User-Agent", userAgent)

        val url = request.url
        val host = url.host

        // Add bearer token to requests to our own servers
        if (url.isHttps && (host == "www.mapservice.example" ||
            host == "mediagroup.example" || host.endsWith(".mediagroup.example"))) {
            // The provider is resolved on each request. header() replaces any existing
            // Authorization header, and nothing is set when the token is null.
            accountControllerProvider.get().accessToken?.let {
                requestBuilder.header("Authorization", "Bearer $it")
            }

            // Run the fresh-token action only once the user has authorized
            val authState = appAuthController.authState
            if (authState.isAuthorized) {
                val accessToken = authState.accessToken
                authState.performActionWithFreshTokens(
                    appAuthController.authService,
                    FreshTokensAction(accessToken, appAuthController, requestBuilder)
                )
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
