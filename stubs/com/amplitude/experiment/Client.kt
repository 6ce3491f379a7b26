// Stand-in for the Amplitude Experiment Android client (not served here): the client, its config and fetch options; no server is reached, so a fetch keeps the user and finds no variants.
package com.amplitude.experiment

import java.util.concurrent.Future

class ExperimentConfig @JvmOverloads constructor(@JvmField val fetchTimeoutMillis: Long = 10000L, @JvmField val retryFetchOnFailure: Boolean = true)

class FetchOptions @JvmOverloads constructor(@JvmField val flagKeys: List<String>? = null)

class DefaultExperimentClient @JvmOverloads constructor(@JvmField val config: ExperimentConfig = ExperimentConfig(),
    private val local: LocalExperimentClient = LocalExperimentClient()) : ExperimentClient by local {
    var flagsFetched = 0; private set
    fun fetch(): Future<ExperimentClient> = local.fetch(local.user)
    fun doFlags() { flagsFetched++ }
    fun fetchInternal(user: ExperimentUser?, timeoutMillis: Long, retry: Boolean, options: FetchOptions?): Variant? { local.fetch(user); return null }
}
