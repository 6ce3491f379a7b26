/*
 * Wraps a feature-flag client whose setup and user identity follow the account's subscription
 * state. A coroutine on the IO scope reacts to each subscription-state emission. On the first
 * emission it creates the client with a default user. After that it identifies the logged-in user
 * whenever both a customer id and an email are present. Flag lookups return the caller's default
 * while the client is still null, and isEnabled reads a string flag as ON or OFF.
 */
package com.dalsatix.experimentation

import android.app.Application
import android.content.Context

import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.dalsatix.MapApplication
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.subscription.AccountController

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.Future

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Deprecated(
    "This was built for LaunchDarkly",
    replaceWith = ReplaceWith("Use ExperimentManager", "com.dalsatix.experimentation.ExperimentManager")
)
@Singleton
class LaunchDarklyManager @Inject constructor(
    @ApplicationContext app: Context,
    accountController: AccountController,
    @AppIoCoroutineScope ioCoroutineScope: CoroutineScope
) {

    @Volatile
    private var client: LDClient? = null
    @Volatile
    private var user: LDUser? = null

    init {
        ioCoroutineScope.launch {
            accountController.subscriptionState.collect { state ->
                if (client == null) {
                    val defaultUser = LDUser.Builder("default")
                        .name("default")
                        .build()
                    val config = LDConfig.Builder()
                        .mobileKey(MapApplication.launchDarklyApiKey)
                        .build()

                    // The last argument is the startup wait in seconds for LDClient.init, and
                    // running in the IO scope keeps that wait off the caller's thread.
                    client = LDClient.init(
                        app as Application, config,
                        defaultUser, 5
                    )
                }

                val loggedInCustomerId = accountController.gaiaId
                val loggedInEmail = accountController.email
                // Logged-out or partial accounts keep the current user; return@collect skips only
                // this emission and collection goes on.
                if (loggedInCustomerId.isNullOrEmpty() || loggedInEmail.isNullOrEmpty()) {
                    return@collect
                }
                identify(loggedInEmail, loggedInCustomerId)
            }
        }
    }

    fun boolVariation(key: String, default: Boolean): Boolean =
        client?.boolVariation(key, default) ?: default

    /**
     * Synchronized so two callers cannot both compare against a stale user and identify twice.
     * Returns null when the email and key already match, or when the client is not ready; user is
     * updated only after identify is issued.
     */
    @Synchronized
    fun identify(email: String, userId: String): Future<Void>? =
        if (email == user?.email && userId == user?.key) {
            null
        } else {
            val newUser = LDUser.Builder(userId).email(email).build()
            client?.identify(newUser)?.also { user = newUser }
        }

    /**
     * For example, a flag value of "on" or "ON" gives true, while "OFF", any other string, or a
     * missing client (default "OFF") gives false.
     */
    fun isEnabled(key: String): Boolean =
        DefaultExperimentGroup.fromString(stringVariation(key, "OFF")) == DefaultExperimentGroup.ON

    fun jsonVariation(key: String, default: LDValue): LDValue =
        client?.jsonValueVariation(key, default) ?: default

    fun stringVariation(key: String, default: String): String =
        client?.stringVariation(key, default) ?: default

    enum class DefaultExperimentGroup {
        ON, OFF;

        companion object {
            /**
             * Matches constant names ignoring case, and any unrecognized string falls back to OFF.
             */
            fun fromString(value: String) = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OFF
        }
    }
}
