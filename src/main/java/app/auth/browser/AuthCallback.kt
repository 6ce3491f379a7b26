package app.auth.browser

import net.openid.appauth.AuthorizationException

/**
 * Told the outcome of a sign-in through the browser: navigate on, or show why it failed.
 */
interface AuthCallback {
    fun finishAndNavigate(loggedIn: Boolean)

    fun showLoginError(e: AuthorizationException?)
}
