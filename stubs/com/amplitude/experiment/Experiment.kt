// Stand-in for the Amplitude Experiment Android client (not served here): no experiment server is reached, so the client knows no variants and answers each lookup with its fallback.
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

data class Variant @JvmOverloads constructor(val value: String? = null, val payload: Any? = null)

class ExperimentUser private constructor(val deviceId: String?, val userId: String?, val userProperties: Map<String, Any?>?) {
    class Builder {
        private var deviceId: String? = null; private var userId: String? = null; private var userProperties: Map<String, Any?>? = null
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun userId(userId: String?) = apply { this.userId = userId }
        fun userProperties(userProperties: Map<String, Any?>?) = apply { this.userProperties = userProperties }
        fun build() = ExperimentUser(deviceId, userId, userProperties)
    }
}

interface ExperimentClient {
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
    fun variant(key: String, fallback: Variant? = null): Variant
    fun all(): Map<String, Variant>
    fun clear()
}

/** Holds the variants it was given for the user last fetched; none are served here. */
class LocalExperimentClient : ExperimentClient {
    private val variants = HashMap<String, Variant>()
    var user: ExperimentUser? = null; private set
    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> { this.user = user; return CompletableFuture.completedFuture(this) }
    override fun variant(key: String, fallback: Variant?): Variant = variants[key] ?: fallback ?: Variant()
    override fun all(): Map<String, Variant> = HashMap(variants)
    override fun clear() = variants.clear()
}

object Experiment {
    @JvmStatic fun initialize(application: Application, apiKey: String): ExperimentClient = LocalExperimentClient()
}
