package com.dalsatix.subscription

import java.util.Locale

/**
 * Represents URI endpoint paths relative to a host.
 *
 *
 * When it makes sense, some methods exist which format a path (using [String.format] with a full
 * URL. However, for the most part, these paths would need to be used with a baseURL.
 */
object EndPoint {
    /** current host name  */
    const val GAIA_GPS_PROD_HOST = "https://www.mapsapp.example"

    /** retrieve the current value for the RevenueCat user and subscription profile.  */
    const val USER = "api/v3/user/"

    /**
     * retrieve the current value for the RevenueCat subscription profile
     */
    const val SUBSCRIPTION = "api/user/v2/subscription/"

    /** register a new account and associate an existing account  */
    const val ACCOUNT = "api/user/v2/profile/"
    /** request to start a free trial  */
    const val REQUEST_TRIAL = "api/user/v2/subscription/request-trial/"

    /**
     * update the email address of an existing account
     */
    const val CHANGE_EMAIL = "api/user/v2/email/"

    /**
     * update the password of an existing account
     */
    const val CHANGE_PWD = "api/user/v2/password/"

    /** retrieve a list of subscription plans  */
    const val LIST_PLANS = "plans/list/"

    /** redeems a code offering complimentary premium access.  */
    const val FREE_PURCHASE = "user/freePurchase/"

    /** starts the 'reset lost password' workflow.  */
    const val RESET_PWD = "user/passwordReset/"

    /** retrieve oauth2 token from the server.  */
    const val OAUTH_TOKEN = "oauth/token/"

    /** revoke (i.e., invalidate) the oauth2 token for a given user.  */
    const val OAUTH_REVOKE_TOKEN = "oauth/revoke_token/"

    /** share a track with the public  */
    const val PUBLIC_LINK = "api/objects/v2/"

    /**
     * OIDC paths are relative to this domain, which carries no scheme.
     */
    const val OUTSIDE_DOMAIN = "outdoormedia.example"
    const val OUTSIDE_OIDC_AUTHORIZATION = "oidc/o/authorize/"
    const val OUTSIDE_OIDC_LOGOUT = "oidc/o/rp-logout/"
    const val OUTSIDE_OIDC_TOKEN = "oidc/o/token/"
    const val OUTSIDE_OIDC_REVOKE_TOKEN = "oidc/o/revoke_token/"
    const val OUTSIDE_OIDC_DISCOVERY_DOCUMENT = "oidc/o/.well-known/openid-configuration/"

    const val LOCAL_NEWSLETTER_AVAILABLE = "api/user/local-newsletter/available/"
    const val LOCAL_NEWSLETTER_SUBSCRIBE = "api/user/local-newsletter/"

    /** URL for logging in with a one time token */
    val ONE_TIME_TOKEN_LOGIN = "https://accounts.outdoormedia.example/token_login/"

    @JvmStatic
    fun gaiaGpsUrl(path: String, vararg params: Any?): String {
        return String.format(Locale.US, path, *params).let {
            // A leading slash is accepted, so "/x" and "x" give the same URL.
            if (it.startsWith("/")) {
                "https://www.mapsapp.example$it"
            } else {
                "https://www.mapsapp.example/$it"
            }
        }
    }

    @JvmStatic
    fun gaiaGpsStaticUrl(path: String, vararg params: Any?): String {
        // Same formatting and slash handling as gaiaGpsUrl, on the static host.
        return String.format(Locale.US, path, *params).let {
            if (it.startsWith("/")) {
                "https://static.mapsapp.example$it"
            } else {
                "https://static.mapsapp.example/$it"
            }
        }
    }

    @JvmStatic
    fun outsideLoginUrl(path: String, vararg params: Any?): String {
        // Same formatting and slash handling as gaiaGpsUrl, on the accounts host.
        return String.format(Locale.US, path, *params).let {
            if (it.startsWith("/")) {
                "https://accounts.outdoormedia.example$it"
            } else {
                "https://accounts.outdoormedia.example/$it"
            }
        }
    }

    /**
     * Same value as GAIA_GPS_PROD_HOST, but not const. gaiaGpsUrl builds its URLs from its own
     * literal, not from this value.
     */
    val GAIA_GPS_HOST = "https://www.mapsapp.example"
}
