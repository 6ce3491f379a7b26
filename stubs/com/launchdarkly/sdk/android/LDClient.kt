// Stand-in for the LaunchDarkly Android client (not served here): no flag service is reached, so every variation answers its fallback.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.LDValue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class LDConfig private constructor(val mobileKey: String?) {
    class Builder {
        private var mobileKey: String? = null
        fun mobileKey(key: String?) = apply { mobileKey = key }
        fun build() = LDConfig(mobileKey)
    }
}

class LDClient private constructor(val config: LDConfig, user: LDUser) {
    var user: LDUser = user; private set
    /**
     * Only stores the user and returns an already completed future; no flag values are fetched for
     * the new user.
     */
    fun identify(user: LDUser): Future<Void> { this.user = user; return CompletableFuture<Void>().apply { complete(null) } }
    fun boolVariation(key: String, fallback: Boolean): Boolean = fallback
    fun stringVariation(key: String, fallback: String): String = fallback
    fun jsonValueVariation(key: String, fallback: LDValue): LDValue = fallback

    companion object {
        @JvmStatic fun init(application: Application, config: LDConfig, user: LDUser, startWaitSeconds: Int): LDClient = LDClient(config, user)
    }
}
