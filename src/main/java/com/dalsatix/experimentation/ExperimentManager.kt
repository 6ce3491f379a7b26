/*
 * Builds one feature-flag client when the singleton is created and answers flag lookups through
 * it. The first user comes from the account's email and id when both are present; otherwise it is
 * an anonymous user keyed by device id. identify later switches the client to a signed-in user,
 * and currentUser records the last user given to the client.
 */
package com.dalsatix.experimentation

import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.dalsatix.MapApplication
import com.dalsatix.subscription.AccountController
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExperimentManager @Inject constructor(
    app: MapApplication,
    accountController: AccountController
) {
    /**
     * Must stay declared above client: property initializers run in declaration order, so placing
     * it below would reset the user that the client block stores here.
     */
    private var currentUser: LDUser? = null

    private val client: LDClient = run {
        val config = LDConfig.Builder()
            .mobileKey(MOBILE_KEY)
            .build()
        val email: String?
        val userId: String?
        if (accountController.hasCredentials) {
            email = accountController.email
            userId = accountController.gaiaId
        } else {
            email = null
            userId = null
        }
        // Signed-in users are keyed by account, everyone else anonymously by device
        val user = if (!email.isNullOrEmpty() && !userId.isNullOrEmpty()) {
            LDUser.Builder(userId)
                .email(email)
                .build()
        } else {
            LDUser.Builder(accountController.getDeviceId())
                .anonymous(true)
                .build()
        }
        currentUser = user
        LDClient.init(app, config, user, 0)
    }

    fun boolVariation(key: String, fallback: Boolean): Boolean {
        return client.boolVariation(key, fallback)
    }

    fun stringVariation(key: String, default: String): String {
        return client.stringVariation(key, default)
    }

    fun identify(email: String, userId: String): Future<Void>? {
        // Matching needs both the key and the email, so an anonymous device user never matches; a
        // null return means no switch was made.
        if (email == currentUser?.email && userId == currentUser?.key) {
            // Already identified with this email/userId
            return null
        }
        val user = LDUser.Builder(userId)
            .email(email)
            .build()
        currentUser = user
        return client.identify(user)
    }

    companion object {
        private const val MOBILE_KEY = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
    }
}
